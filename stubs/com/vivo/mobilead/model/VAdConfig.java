/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.model;

/**
 * The SDK's init settings. The stand-in has no debug output, so it keeps only the media id.
 */
public class VAdConfig {
    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
