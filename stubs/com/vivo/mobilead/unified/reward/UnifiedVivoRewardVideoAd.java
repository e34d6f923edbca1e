/*
 * Stand-in for the vivo ad SDK (com.vivo.mobilead), an outside ad service that no registry here
 * serves. Written from the adapter's calls alone; no ad is fetched.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdPlaceholder;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A good load can be shown once; its video has no length, so it plays to its end at once and
 * earns the reward.
 */
public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        // Both callbacks run before loadAd returns, and onVideoCached follows onAdReady at once
        // with nothing downloaded, while the vivo SDK answers only after its network request.
        VivoAdError error = params.positionError();
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        loaded = true;
        listener.onAdReady();
        mediaListener.onVideoCached();
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            mediaListener.onVideoError(new VivoAdError(VivoAdError.NOT_LOADED, "no video is loaded"));
            return;
        }
        loaded = false;
        new AdPlaceholder(activity, "Close", listener::onAdClick, listener::onAdClose).showOver(activity);
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
    }
}
