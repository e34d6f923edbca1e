/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdPlaceholder;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Hands its view to the listener, which places it; the view reports its show once on screen.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private AdPlaceholder view;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = params.positionError();
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = new AdPlaceholder(activity, "Close", () -> {
            if (!destroyed) {
                listener.onAdClick();
            }
        }, () -> {
            if (!destroyed) {
                listener.onAdClose();
            }
        });
        view.onFirstAttach(() -> {
            if (!destroyed) {
                listener.onAdShow();
            }
        });
        listener.onAdReady(view);
    }

    /**
     * Takes the view off the screen; no callback comes after this.
     */
    public void destroy() {
        destroyed = true;
        if (view != null) {
            view.remove();
        }
    }
}
