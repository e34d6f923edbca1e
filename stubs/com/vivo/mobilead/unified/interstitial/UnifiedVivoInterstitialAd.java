/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdPlaceholder;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * A good load can be shown once, full screen over the activity it was made for.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean loaded;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        // onAdReady or onAdFailed runs before loadAd returns here, while the vivo SDK calls back
        // later, once its network request ends.
        VivoAdError error = params.positionError();
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        loaded = true;
        listener.onAdReady();
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new AdPlaceholder(activity, "Close", listener::onAdClick, listener::onAdClose).showOver(activity);
        listener.onAdShow();
    }
}
