/*
 * An immutable slot id holder that accepts null or empty; the tests expect an empty id to fail a
 * load with "position id is empty".
 */
package com.ads.tuyooads.channel.config;

/**
 * One ad request: the slot (the network's position id) that it is loaded for.
 */
public class InternalAdConfig {
    private final String slotId;

    public InternalAdConfig(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
