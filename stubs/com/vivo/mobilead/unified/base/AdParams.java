/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.unified.base;

/**
 * An ad request. The stand-in fetches nothing and lays its ads out one way, so it keeps only the
 * position id of what it is given.
 */
public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    /**
     * The error that a load with these params fails with, or null where they can load.
     */
    public VivoAdError positionError() {
        if (positionId == null || positionId.isEmpty()) {
            return new VivoAdError(VivoAdError.NO_POSITION_ID, "position id is empty");
        }
        return null;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setWxAppid(String wxAppid) {
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
