/*
 * An immutable description of the ad a callback concerns, built through the nested Builder. Each
 * with-method sets one field and returns the builder for chaining, and build copies the current
 * values into a new InternalAd, so later builder changes do not reach ads already built. Fields
 * left unset stay null, and one builder can be reused for several ads.
 */
package com.ads.tuyooads.model;

import com.ads.tuyooads.channel.TuYooChannel;

/**
 * The ad that a callback is about, as the internal listeners get it.
 */
public class InternalAd {
    private final String soltId;
    private final TuYooChannel channel;
    private final String networkName;

    private InternalAd(Builder builder) {
        soltId = builder.soltId;
        channel = builder.channel;
        networkName = builder.networkName;
    }

    public String getSoltId() {
        return soltId;
    }

    public TuYooChannel getChannel() {
        return channel;
    }

    public String getNetworkName() {
        return networkName;
    }

    public static class Builder {
        private String soltId;
        private TuYooChannel channel;
        private String networkName;

        public Builder withSoltId(String soltId) {
            this.soltId = soltId;
            return this;
        }

        public Builder withChannel(TuYooChannel channel) {
            this.channel = channel;
            return this;
        }

        public Builder withNetworkName(String networkName) {
            this.networkName = networkName;
            return this;
        }

        public InternalAd build() {
            return new InternalAd(this);
        }
    }
}
