/*
 * An enum with the single constant VIVO, whose SDK and adapter version strings are mutable and
 * shared by every user of the constant, so readers see whatever was set last; both start null.
 */
package com.ads.tuyooads.channel;

/**
 * The ad channels. Each adapter sets the versions of its channel at init, so the caller can read
 * which SDK and adapter it runs on.
 */
public enum TuYooChannel {
    VIVO;

    private String sdkVersion;
    private String adapterVersion;

    public String getSDKVersion() {
        return sdkVersion;
    }

    public void setSDKVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }

    public void setAdapterVersion(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }
}
