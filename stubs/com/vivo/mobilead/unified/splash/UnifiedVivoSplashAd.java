/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdPlaceholder;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Hands its view to the listener; once on screen it counts down on the main looper to its time
 * over, unless skipped first.
 */
public class UnifiedVivoSplashAd {
    static final long COUNTDOWN_MILLIS = 5000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        this.timeOver = listener::onAdTimeOver;
    }

    public void loadAd() {
        // onAdReady or onAdFailed runs before loadAd returns here, while the vivo SDK calls back
        // only after fetching the ad over the network.
        VivoAdError error = params.positionError();
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        AdPlaceholder view = new AdPlaceholder(activity, "Skip", listener::onAdClick, () -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.onFirstAttach(() -> {
            listener.onAdShow();
            handler.postDelayed(timeOver, COUNTDOWN_MILLIS);
        });
        listener.onAdReady(view);
    }

    public void destroy() {
        handler.removeCallbacks(timeOver);
    }
}
