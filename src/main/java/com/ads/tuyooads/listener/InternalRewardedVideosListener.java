/*
 * Callback interface for one rewarded video: load success or failure, then display started or a
 * display error, and after a started show completion, reward, click and close. The tests expect
 * completion before reward and one success per load.
 */
package com.ads.tuyooads.listener;

import com.ads.tuyooads.model.InternalAd;

/**
 * Told of a rewarded video's load, show and reward.
 */
public interface InternalRewardedVideosListener {
    void onInternalRewardedVideoLoadSuccess(InternalAd ad);

    void onInternalRewardedVideoLoadFailure(InternalAd ad, String message, int code);

    void onInternalRewardedVideoDisplayStarted(InternalAd ad);

    void onInternalRewardedVideoDisplayError(InternalAd ad, String message, int code);

    void onInternalRewardedVideoDisplayCompleted(InternalAd ad);

    void onInternalRewardedVideoRewarded(InternalAd ad);

    void onInternalRewardedVideoClicked(InternalAd ad);

    void onInternalRewardedVideoClosed(InternalAd ad);
}
