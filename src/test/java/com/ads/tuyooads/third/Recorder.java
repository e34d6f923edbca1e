/*
 * A test double implementing every callback interface a channel reports to, turning each call into
 * one text line appended to calls and printed too when print is true. Ad lines are the callback's
 * short name, the slot id, then code and message for failures, so a test can compare the whole
 * sequence with List.of. Init lines carry the channel instead and, on success, its SDK and adapter
 * versions. The last banner view received is kept in bannerView so the caller can attach it.
 */
package com.ads.tuyooads.third;

import android.view.View;

import com.ads.tuyooads.channel.TuYooChannel;
import com.ads.tuyooads.listener.InternalBannerListener;
import com.ads.tuyooads.listener.InternalInterstitialListener;
import com.ads.tuyooads.listener.InternalNativeFeedListener;
import com.ads.tuyooads.listener.InternalRewardedVideosListener;
import com.ads.tuyooads.listener.InternalSplashListener;
import com.ads.tuyooads.model.InternalAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of every listener that Vvo calls: each callback becomes a line of its name, the
 * slot id, and the code and message where there is one. The example prints them as they come.
 */
class Recorder implements ThirdSDKManager.HInitListener, InternalBannerListener, InternalInterstitialListener,
        InternalRewardedVideosListener, InternalSplashListener, InternalNativeFeedListener {
    /**
     * Package-visible and mutable: VvoTest's drain copies and clears it, so each assertion sees
     * only the calls since the previous drain.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Overwritten on each banner load success and never cleared, so after a failed load it still
     * holds the previous banner's view, or null if none came.
     */
    View bannerView;
    /**
     * True in VvoExample, where the lines go to standard output; false in VvoTest, which only
     * inspects calls.
     */
    private final boolean print;

    Recorder(boolean print) {
        this.print = print;
    }

    private void add(String line) {
        calls.add(line);
        if (print) {
            System.out.println(line);
        }
    }

    /**
     * ad must not be null, as getSoltId is called on it unconditionally; a null slot id prints as
     * "null".
     */
    private void add(String name, InternalAd ad) {
        add(name + " " + ad.getSoltId());
    }

    /**
     * The message goes last since it may hold spaces; an empty slot id gives two spaces, e.g.
     * "bannerLoadFailure  40201 position id is empty".
     */
    private void add(String name, InternalAd ad, String message, int code) {
        add(name + " " + ad.getSoltId() + " " + code + " " + message);
    }

    @Override
    public void onInitializationSuccess(TuYooChannel channel) {
        // The versions are read when the callback arrives, so the line shows what the enum holds
        // at that moment; unset ones print as null.
        add("initSuccess " + channel + " " + channel.getSDKVersion() + " " + channel.getAdapterVersion());
    }

    @Override
    public void onInitializationFailed(int code, String message, TuYooChannel channel) {
        // Code comes before message, the same layout as the ad failure lines.
        add("initFailed " + channel + " " + code + " " + message);
    }

    @Override
    public void onInternalBannerLoadSuccess(InternalAd ad, View view) {
        // Kept for placement: VvoExample adds it to the Activity and VvoTest to the content view
        // before idling.
        bannerView = view;
        add("bannerLoadSuccess", ad);
    }

    @Override
    public void onInternalBannerLoadFailure(InternalAd ad, String message, int code) {
        add("bannerLoadFailure", ad, message, code);
    }

    @Override
    public void onInternalBannerImpression(InternalAd ad) {
        add("bannerImpression", ad);
    }

    @Override
    public void onInternalBannerClicked(InternalAd ad) {
        add("bannerClicked", ad);
    }

    @Override
    public void onInternalBannerClosed(InternalAd ad) {
        add("bannerClosed", ad);
    }

    @Override
    public void onInternalInterstitialLoadSuccess(InternalAd ad) {
        add("interstitialLoadSuccess", ad);
    }

    @Override
    public void onInternalInterstitialLoadFailure(InternalAd ad, String message, int code) {
        add("interstitialLoadFailure", ad, message, code);
    }

    @Override
    public void onInternalInterstitialDisplayStarted(InternalAd ad) {
        add("interstitialDisplayStarted", ad);
    }

    @Override
    public void onInternalInterstitialDisplayError(InternalAd ad, String message, int code) {
        add("interstitialDisplayError", ad, message, code);
    }

    @Override
    public void onInternalInterstitialClicked(InternalAd ad) {
        add("interstitialClicked", ad);
    }

    @Override
    public void onInternalInterstitialClosed(InternalAd ad) {
        add("interstitialClosed", ad);
    }

    @Override
    public void onInternalRewardedVideoLoadSuccess(InternalAd ad) {
        add("rewardedVideoLoadSuccess", ad);
    }

    @Override
    public void onInternalRewardedVideoLoadFailure(InternalAd ad, String message, int code) {
        add("rewardedVideoLoadFailure", ad, message, code);
    }

    @Override
    public void onInternalRewardedVideoDisplayStarted(InternalAd ad) {
        add("rewardedVideoDisplayStarted", ad);
    }

    @Override
    public void onInternalRewardedVideoDisplayError(InternalAd ad, String message, int code) {
        add("rewardedVideoDisplayError", ad, message, code);
    }

    @Override
    public void onInternalRewardedVideoDisplayCompleted(InternalAd ad) {
        add("rewardedVideoDisplayCompleted", ad);
    }

    @Override
    public void onInternalRewardedVideoRewarded(InternalAd ad) {
        add("rewardedVideoRewarded", ad);
    }

    @Override
    public void onInternalRewardedVideoClicked(InternalAd ad) {
        add("rewardedVideoClicked", ad);
    }

    @Override
    public void onInternalRewardedVideoClosed(InternalAd ad) {
        add("rewardedVideoClosed", ad);
    }

    @Override
    public void onInternalSplashShow(InternalAd ad) {
        add("splashShow", ad);
    }

    @Override
    public void onInternalSplashClick(InternalAd ad) {
        add("splashClick", ad);
    }

    @Override
    public void onInternalSplashSkip(InternalAd ad) {
        add("splashSkip", ad);
    }

    @Override
    public void onInternalSplashTimeOver(InternalAd ad) {
        add("splashTimeOver", ad);
    }

    @Override
    public void onInternalSplashDismiss(InternalAd ad) {
        add("splashDismiss", ad);
    }

    @Override
    public void onInternalSplashError(InternalAd ad, String message, int code) {
        add("splashError", ad, message, code);
    }

    @Override
    public void onInternalNativeFeedLoadFailure(InternalAd ad, String message, int code) {
        // The tests expect this to be the only callback a native feed load produces.
        add("nativeFeedLoadFailure", ad, message, code);
    }
}
