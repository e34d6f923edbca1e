/*
 * Callback interface for one interstitial: the load ends in success or failure, and a show gives
 * display started or a display error, then click and close; the tests expect a show before success
 * to give the error.
 */
package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.InternalAd;

/**
 * Told of an interstitial's load and show.
 */
public interface InternalInterstitialListener {
    void onInternalInterstitialLoadSuccess(InternalAd ad);

    void onInternalInterstitialLoadFailure(InternalAd ad, String message, int code);

    void onInternalInterstitialDisplayStarted(InternalAd ad);

    void onInternalInterstitialDisplayError(InternalAd ad, String message, int code);

    void onInternalInterstitialClicked(InternalAd ad);

    void onInternalInterstitialClosed(InternalAd ad);
}
