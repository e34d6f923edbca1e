/*
 * Callback interface for one splash: show and click while on screen, then skip or time-over, which
 * the tests see followed by dismiss; errors carry message and code.
 */
package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.InternalAd;

/**
 * Told of a splash from its show to its end.
 */
public interface InternalSplashListener {
    void onInternalSplashShow(InternalAd ad);

    void onInternalSplashClick(InternalAd ad);

    void onInternalSplashSkip(InternalAd ad);

    void onInternalSplashTimeOver(InternalAd ad);

    void onInternalSplashDismiss(InternalAd ad);

    void onInternalSplashError(InternalAd ad, String message, int code);
}
