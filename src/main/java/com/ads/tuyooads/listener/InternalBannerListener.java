/*
 * Callback interface for one banner: a load succeeds with the view, which the caller must place,
 * or fails with message and code; the tests see impression once the placed view is idled.
 */
package com.ads.tuyooads.listener;

import android.view.View;

import com.ads.tuyooads.model.InternalAd;

/**
 * Told of a banner's load and of what happens to it once shown.
 */
public interface InternalBannerListener {
    void onInternalBannerLoadSuccess(InternalAd ad, View view);

    void onInternalBannerLoadFailure(InternalAd ad, String message, int code);

    void onInternalBannerImpression(InternalAd ad);

    void onInternalBannerClicked(InternalAd ad);

    void onInternalBannerClosed(InternalAd ad);
}
