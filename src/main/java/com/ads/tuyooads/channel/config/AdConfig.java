/*
 * An immutable holder for the banner refresh interval, fixed at construction; no range check is
 * made, so zero or negative values pass through unchanged.
 */
package com.ads.tuyooads.channel.config;

/**
 * Settings shared by the ad requests of a channel.
 */
public class AdConfig {
    /**
     * Seconds between two banner refreshes.
     */
    private final int bannerIntervalTime;

    public AdConfig(int bannerIntervalTime) {
        this.bannerIntervalTime = bannerIntervalTime;
    }

    public int getBannerIntervalTime() {
        return bannerIntervalTime;
    }
}
