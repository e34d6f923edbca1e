/*
 * An immutable debug flag; the example passes true, and the init test passes both values.
 */
package com.ads.tuyooads.channel.config;

/**
 * What a channel is initialised with.
 */
public class ProviderConfig {
    private final boolean debug;

    public ProviderConfig(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
