/*
 * Adapts the vivo ad SDK to the project's internal ad listeners for init, banner, interstitial,
 * rewarded video and splash, and refuses native feed outright. Each public load or init method
 * first runs ADBoxRandomTest: its onNormal and onTimeout branches go on to the matching normal_
 * method, and onError reports a failure with its own code. The normal_ methods post to the UI
 * thread and build AdParams from the slot id and the wxAppId read during init. They then create a
 * fresh SDK ad object and turn each SDK callback into an InternalAd tagged with the VIVO channel.
 * State is shared through fields: onApplicationCreate must run before init, and the show methods
 * act on whichever ad object and listener the latest load stored, so a load must come before its
 * show.
 */
package com.ads.tuyooads.third;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.tuyooads.channel.TuYooChannel;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.InternalAdConfig;
import com.ads.tuyooads.channel.config.ProviderConfig;
import com.ads.tuyooads.listener.InternalBannerListener;
import com.ads.tuyooads.listener.InternalInterstitialListener;
import com.ads.tuyooads.listener.InternalNativeFeedListener;
import com.ads.tuyooads.listener.InternalRewardedVideosListener;
import com.ads.tuyooads.listener.InternalSplashListener;
import com.ads.tuyooads.model.InternalAd;
import com.ads.tuyooads.thirdSDK.ThirdSDKManager;
import com.ads.tuyooads.utils.ADBoxRandomTest;
import com.ads.tuyooads.utils.SDKLog;
import com.ads.tuyooads.utils.Utils;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * One instance holds at most one SDK ad object per format in its fields, and each new load for a
 * format replaces that format's field.
 */
public class Vvo {
    /**
     * Read from the "vivo.sdk.wx.appId" meta-data in normal_init and passed to setWxAppid on every
     * AdParams built afterwards, so loads that run before init send the initial value.
     */
    private String wxAppId = "";
    /**
     * Set by onActivityCreate and again by every load that receives a non-null activity; the show
     * methods post their work to this activity's UI thread and rewardedVideoShow also passes it to
     * showAd.
     */
    private Activity mActivity;
    /**
     * Set only by onApplicationCreate; normal_init reads manifest meta-data from it and
     * initialises the SDK with it, so onApplicationCreate has to run before init.
     */
    private Application mApp;
    /**
     * Replaced on each banner load after the previous object is destroyed; bannerHide and
     * onActivityDestory destroy whatever object it holds.
     */
    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Created by each interstitial load; interstitialShow shows whichever instance is stored here
     * when it runs.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Splash container, created lazily by addRootView and reused across splash loads; backActivity
     * empties it and detaches it but keeps the object.
     */
    private FrameLayout frameLayout;
    /**
     * Created by each rewarded-video load; rewardedVideoShow reads it both before and inside its
     * posted Runnable.
     */
    private UnifiedVivoRewardVideoAd vivoVideoAd;
    /**
     * Created by each splash load; onAdFailed reads this field to destroy the splash that failed.
     */
    private UnifiedVivoSplashAd vivoSplashAd;

    /**
     * Only stores the application and logs it; the SDK itself is not started until init runs
     * normal_init.
     */
    public void onApplicationCreate(Application app) {
        mApp = app;
        SDKLog.i("Third SDK ViVo initVivoSDK: " + mApp);
    }

    /**
     * Stores the activity; any later load that gets a non-null activity overwrites it.
     */
    public void onActivityCreate(Activity activity) {
        SDKLog.i("Third SDK ViVo onActivityCreate: " + activity);
        mActivity = activity;
    }

    /**
     * Only logs; no SDK ad is paused or resumed by these lifecycle hooks.
     */
    public void onActivityResume(Activity activity) {
        SDKLog.i("Third SDK ViVo onActivityResume: " + activity);
    }

    public void onActivityPause(Activity activity) {
        SDKLog.i("Third SDK ViVo onActivityPause: " + activity);
    }

    /**
     * Only the banner is destroyed on activity teardown; the interstitial, reward and splash
     * objects stay referenced in their fields.
     */
    public void onActivityDestory(Activity activity) {
        SDKLog.i("Third SDK ViVo onActivityDestory: " + activity);
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    // ----- 初始化 ----- //
    public void init(final ProviderConfig config, final ThirdSDKManager.HInitListener listener) {
        // 均衡随机测试
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            // onNormal and onTimeout both go on to the real init, so a test timeout does not stop
            // initialisation; only onError ends here.
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> init");
                normal_init(config, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> init error");
                // Init is reported as failed with code 400001 and the SDK is never touched on this
                // branch.
                listener.onInitializationFailed(400001, "Random test init failed.", TuYooChannel.VIVO);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> init time out");
                normal_init(config, listener);
            }
        });
    }

    /**
     * Records version labels on the shared VIVO channel, reads the app id and wxAppId meta-data
     * from mApp, builds a VAdConfig and starts the SDK init. The outcome reaches the listener
     * later through VInitCallback, while anything thrown during this setup is caught here and
     * reported at once with code 41601 and the exception message.
     */
    private void normal_init(final ProviderConfig config, final ThirdSDKManager.HInitListener listener) {
        try {
            // The version strings are set on the channel before the SDK is touched, so they are
            // recorded even when init later fails.
            TuYooChannel.VIVO.setSDKVersion("5.9.8.7");
            TuYooChannel.VIVO.setAdapterVersion("1.8.2.19");

            // getValueFromMeta reads from mApp, so this step depends on onApplicationCreate having
            // stored the application first.
            String AppId = Utils.getValueFromMeta(mApp, "vivo.sdk.appId");
            wxAppId = Utils.getValueFromMeta(mApp, "vivo.sdk.wx.appId");
            SDKLog.d("Third SDK Vivo init: AppId: " + AppId + ",wxAppId:" + wxAppId);
            // The media id is the app id just read, and debug mode follows the provider config.
            VAdConfig adConfig = new VAdConfig.Builder()
                    .setMediaId(AppId)
                    .setDebug(config.isDebug())
                    .build();
            // suceess is the SDK's own callback name; it carries @Override, so it must stay
            // spelled exactly this way to be called.
            VivoAdManager.getInstance().init(mApp, adConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    SDKLog.i("Third SDK ViVo init success");
                    listener.onInitializationSuccess(TuYooChannel.VIVO);
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    SDKLog.e("Third SDK ViVo init failed: " + vivoAdError.getCode() + "," + vivoAdError.getMsg());
                    // The SDK error's own code and message are forwarded unchanged, unlike the
                    // fixed 41601 used for exceptions caught below.
                    listener.onInitializationFailed(vivoAdError.getCode(), vivoAdError.getMsg(), TuYooChannel.VIVO);
                }
            });
            SDKLog.i("Third SDK ViVo init success, isDebug:" + config.isDebug());
        } catch (Exception e) {
            SDKLog.e("Third SDK ViVo init failed: " + e.getMessage());
            // 41601 marks an exception thrown synchronously during setup, as opposed to a failure
            // the SDK reports through its callback.
            listener.onInitializationFailed(41601, e.getMessage(), TuYooChannel.VIVO);
            e.printStackTrace();
        }
    }

    // ----- banner ----- //
    public void bannerLoad(final Activity activity, final AdConfig config, final InternalAdConfig internalAdConfig, final InternalBannerListener listener) {
        // 均衡随机测试
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            // As in init, onNormal and onTimeout both load the banner; onError fails it with code
            // 400002 and an InternalAd whose network name is "UNKNOWN".
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load banner");
                normal_bannerLoad(activity, config, internalAdConfig, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load banner error");
                InternalAd internalAd = new InternalAd.Builder()
                        .withSoltId(internalAdConfig.getSlotId())
                        .withChannel(TuYooChannel.VIVO)
                        .withNetworkName("UNKNOWN")
                        .build();
                listener.onInternalBannerLoadFailure(internalAd, "Random test load banner failed.", 400002);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load banner time out");
                normal_bannerLoad(activity, config, internalAdConfig, listener);
            }
        });
    }

    /**
     * Loads a banner on the activity's UI thread and hands the ready view to the listener; this
     * class never attaches the banner view itself, so placing it on screen is the listener's job.
     * The SDK refreshes the banner every config.getBannerIntervalTime() seconds through
     * setRefreshIntervalSeconds. A null activity fails at once with code 41602 and nothing is
     * posted.
     */
    private void normal_bannerLoad(final Activity activity, final AdConfig config, final InternalAdConfig internalAdConfig, final InternalBannerListener listener) {
        SDKLog.i("Third SDK ViVo banner interval time: " + config.getBannerIntervalTime());
        if (activity != null) {
            // The given activity replaces the stored one, so later interstitial and rewarded-video
            // shows post to this activity as well.
            mActivity = activity;
            // The SDK object is built and loaded on the UI thread, so its callbacks fire later,
            // after this method has already returned.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The old banner is destroyed before its field is overwritten, so two banners
                    // are not alive at the same time.
                    if (vivoBannerAd != null) {
                        SDKLog.i("Third SDK ViVo banner call destroy()");
                        vivoBannerAd.destroy();
                    }

                    // The refresh interval comes straight from config, and wxAppId is the value
                    // init read, shared by every ad format.
                    AdParams adParams = new AdParams.Builder(internalAdConfig.getSlotId())
                            .setWxAppid(wxAppId)
                            .setRefreshIntervalSeconds(config.getBannerIntervalTime())
                            .build();
                    SDKLog.i("Third SDK ViVo banner call Load()");
                    // Each callback builds a new InternalAd from the same slot id, VIVO channel
                    // and "UNKNOWN" network name, so the listener gets a separate object per event
                    // rather than a shared one.
                    vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
                        @Override
                        public void onAdShow() {
                            SDKLog.i("Third SDK ViVo banner onAdShow");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // onAdShow maps to an impression event, not to a load event.
                            listener.onInternalBannerImpression(internalAd);
                        }

                        @Override
                        public void onAdReady(View view) {
                            SDKLog.i("Third SDK ViVo banner onAdReady");

                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // onAdReady carries the banner view, and it is passed through to the
                            // listener as the loaded result.
                            listener.onInternalBannerLoadSuccess(internalAd, view);
                        }

                        @Override
                        public void onAdClick() {
                            SDKLog.i("Third SDK ViVo banner onAdClick");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalBannerClicked(internalAd);
                        }

                        @Override
                        public void onAdClose() {
                            SDKLog.i("Third SDK ViVo banner onAdClosed");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalBannerClosed(internalAd);
                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            SDKLog.i("Third SDK ViVo banner onAdFailed: msg: " + vivoAdError.getMsg() + ", code: " + vivoAdError.getCode());
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // A failure reported by the SDK keeps the SDK's code, which sets it
                            // apart from the 41602 used when there is no activity.
                            listener.onInternalBannerLoadFailure(internalAd, vivoAdError.getMsg(), vivoAdError.getCode());
                        }
                    });

                    // loadAd is called only after vivoBannerAd points at the new object, so
                    // bannerHide and the next load act on the same banner that is loading.
                    vivoBannerAd.loadAd();
                }
            });
        } else {
            SDKLog.i("Third SDK ViVo banner call Load() but activity is null");
            InternalAd internalAd = new InternalAd.Builder()
                    .withSoltId(internalAdConfig.getSlotId())
                    .withChannel(TuYooChannel.VIVO)
                    .withNetworkName("UNKNOWN")
                    .build();
            listener.onInternalBannerLoadFailure(internalAd, "Vivo get banner is null", 41602);
        }
    }

    /**
     * Hiding destroys the banner instead of making it invisible, so showing one again takes a new
     * bannerLoad.
     */
    public void bannerHide() {
        SDKLog.i("Third SDK ViVo bannerHide");
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    // ----- 插屏 ----- //
    private InternalInterstitialListener interstitialListener;
    /**
     * These two hold the listener and slot id of the latest interstitial load, so
     * interstitialShow, which takes no arguments, can report a display error against that slot.
     */
    private String interstitialSlotId;

    public void interstitialLoad(final Activity activity, final AdConfig config, final InternalAdConfig internalAdConfig, final InternalInterstitialListener listener) {
        // 均衡随机测试
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            // The AdConfig given here is not passed on; interstitial loading uses only the
            // activity, slot id and listener, and onError fails with code 400003.
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load interstitial");
                normal_interstitialLoad(activity, internalAdConfig, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load interstitial error");
                InternalAd internalAd = new InternalAd.Builder()
                        .withSoltId(internalAdConfig.getSlotId())
                        .withChannel(TuYooChannel.VIVO)
                        .withNetworkName("UNKNOWN")
                        .build();
                listener.onInternalInterstitialLoadFailure(internalAd, "Random test load interstitial failed.", 400003);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load interstitial time out");
                normal_interstitialLoad(activity, internalAdConfig, listener);
            }
        });
    }

    /**
     * Stores the listener and slot id for interstitialShow, then builds a new interstitial from
     * the slot id and wxAppId on the UI thread and starts loading it. Ready, show, click, close
     * and failure map one to one onto the listener, and onAdFailed is always reported as a load
     * failure. A null activity fails at once with 41613 and leaves the stored listener and slot id
     * as they were.
     */
    private void normal_interstitialLoad(final Activity activity, final InternalAdConfig internalAdConfig, final InternalInterstitialListener listener) {
        if (activity != null) {
            mActivity = activity;
            // Stored on the calling thread before the post, so they are already in place by the
            // time the posted load or any of its callbacks runs.
            interstitialListener = listener;
            interstitialSlotId = internalAdConfig.getSlotId();

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdParams adParams = new AdParams.Builder(internalAdConfig.getSlotId())
                            .setWxAppid(wxAppId)
                            .build();

                    // The new object replaces the field directly, and the previous interstitial is
                    // not destroyed first.
                    vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
                        @Override
                        public void onAdReady() {
                            SDKLog.i("Third SDK ViVo interstitial onAdReady");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalInterstitialLoadSuccess(internalAd);
                        }

                        @Override
                        public void onAdShow() {
                            SDKLog.i("Third SDK ViVo interstitial onAdShow");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // onAdShow becomes display-started; this adapter sends interstitials
                            // no display-completed event.
                            listener.onInternalInterstitialDisplayStarted(internalAd);
                        }

                        @Override
                        public void onAdClick() {
                            SDKLog.i("Third SDK ViVo interstitial onAdClick");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalInterstitialClicked(internalAd);
                        }

                        @Override
                        public void onAdClose() {
                            SDKLog.i("Third SDK ViVo interstitial onAdClose");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalInterstitialClosed(internalAd);
                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            SDKLog.i("Third SDK ViVo interstitial onAdFailed: msg: " + vivoAdError.getMsg() + ", code: " + vivoAdError.getCode());
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // The SDK's code and message pass through unchanged, which sets this
                            // apart from the fixed 41613 and 400003 codes.
                            listener.onInternalInterstitialLoadFailure(internalAd, vivoAdError.getMsg(), vivoAdError.getCode());
                        }
                    });
                    SDKLog.i("Third SDK ViVo interstitial call Load()");
                    // loadAd follows the assignment, so interstitialShow sees the object that is
                    // loading.
                    vivoInterstitialAd.loadAd();
                }
            });
        } else {
            SDKLog.i("Third SDK ViVo interstitial call Load() but activity is null");
            InternalAd internalAd = new InternalAd.Builder()
                    .withSoltId(internalAdConfig.getSlotId())
                    .withChannel(TuYooChannel.VIVO)
                    .withNetworkName("UNKNOWN")
                    .build();
            listener.onInternalInterstitialLoadFailure(internalAd, "Vivo interstitial failed to load", 41613);
        }
    }

    /**
     * Shows the interstitial that the latest load created, on the stored activity's UI thread; the
     * check here is only that an ad object exists, and readiness is left to the SDK. With no
     * activity or no ad object the stored listener receives display error 41607, and if no load
     * has ever stored a listener nothing is reported at all.
     */
    public void interstitialShow() {
        if (mActivity != null && vivoInterstitialAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKLog.i("Third SDK ViVo interstitial call Show()");
                    vivoInterstitialAd.showAd();
                }
            });
        } else {
            if (interstitialListener != null) {
                SDKLog.i("Third SDK ViVo interstitial not load(No Ready)");
                InternalAd internalAd = new InternalAd.Builder()
                        .withSoltId(interstitialSlotId)
                        .withChannel(TuYooChannel.VIVO)
                        .withNetworkName("UNKNOWN")
                        .build();
                interstitialListener.onInternalInterstitialDisplayError(internalAd, "Vivo interstitial not load(No Ready)", 41607);
            }
        }
    }

    // ----- 视频 ----- //
    private InternalRewardedVideosListener rewardedVideosListener;
    /**
     * Listener and slot id of the latest rewarded-video load, which rewardedVideoShow uses to
     * report a display error when it has nothing to show.
     */
    private String rewardedVideosSlotId;

    public void rewardedVideoLoad(final Activity activity, final AdConfig config, final InternalAdConfig internalAdConfig, final InternalRewardedVideosListener listener) {
        // 均衡随机测试
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            // The AdConfig is not passed on here either, and onError fails the load with code
            // 400004.
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load rewardedVideo");
                normal_rewardedVideoLoad(activity, internalAdConfig, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load rewardedVideo error");
                InternalAd internalAd = new InternalAd.Builder()
                        .withSoltId(internalAdConfig.getSlotId())
                        .withChannel(TuYooChannel.VIVO)
                        .withNetworkName("UNKNOWN")
                        .build();
                listener.onInternalRewardedVideoLoadFailure(internalAd, "Random test load rewardedVideo failed.", 400004);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load rewardedVideo time out");
                normal_rewardedVideoLoad(activity, internalAdConfig, listener);
            }
        });
    }

    /**
     * Loads a rewarded video on the UI thread and wires two SDK listeners: the ad listener handles
     * ready, close, click, reward and failure, and a MediaListener handles playback. Display
     * start, completion and playback errors come from the MediaListener, while onAdShow only logs.
     * Load success can arrive from either onAdReady or onVideoCached, and the readyNotify flag
     * lets whichever comes first report it. A null activity fails at once with 41603.
     */
    private void normal_rewardedVideoLoad(final Activity activity, final InternalAdConfig internalAdConfig, final InternalRewardedVideosListener listener) {
        if (activity != null) {
            mActivity = activity;
            rewardedVideosListener = listener;
            rewardedVideosSlotId = internalAdConfig.getSlotId();
            // A one-element array lets the anonymous callbacks change this flag, because a
            // captured local must be effectively final. A new array is made for each load call, so
            // each load reports success once: if onAdReady sets it to true, a later onVideoCached
            // sends nothing.
            final boolean[] readyNotify = {false};

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdParams adParams = new AdParams.Builder(internalAdConfig.getSlotId())
                            .setWxAppid(wxAppId)
                            .build();

                    vivoVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, new UnifiedVivoRewardVideoAdListener() {
                        @Override
                        public void onAdReady() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onAdReady");

                            // 加载成功只通知一次
                            if (!readyNotify[0]) {
                                InternalAd internalAd = new InternalAd.Builder()
                                        .withSoltId(internalAdConfig.getSlotId())
                                        .withChannel(TuYooChannel.VIVO)
                                        .withNetworkName("UNKNOWN")
                                        .build();
                                listener.onInternalRewardedVideoLoadSuccess(internalAd);

                                readyNotify[0] = true;
                            }
                        }

                        @Override
                        public void onAdShow() {
                            // Only logged; display start reaches the listener from onVideoStart
                            // instead.
                            SDKLog.i("Third SDK ViVo rewardedVideo onAdShow");
                        }

                        @Override
                        public void onAdClose() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onAdClose: currentPosition");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // Closing is reported separately from the reward and from playback
                            // completion.
                            listener.onInternalRewardedVideoClosed(internalAd);
                        }

                        @Override
                        public void onAdClick() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onAdClick");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalRewardedVideoClicked(internalAd);
                        }

                        @Override
                        public void onRewardVerify() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onRewardVerify");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // onRewardVerify is the only callback that grants the reward to the
                            // listener; closing the ad or completing the video does not.
                            listener.onInternalRewardedVideoRewarded(internalAd);
                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            SDKLog.i("Third SDK ViVo rewardedVideo onAdFailed: msg: " + vivoAdError.getMsg() + ",code:" + vivoAdError.getCode());
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // Reported as a load failure; errors during playback go through
                            // onVideoError as display errors instead.
                            listener.onInternalRewardedVideoLoadFailure(internalAd, vivoAdError.getMsg(), vivoAdError.getCode());
                        }
                    });
                    SDKLog.i("Third SDK ViVo rewardedVideo call Load()");
                    // The media listener is attached before loadAd is called, so onVideoCached is
                    // already wired when loading starts.
                    vivoVideoAd.setMediaListener(new MediaListener() {
                        @Override
                        public void onVideoPlay() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onVideoPlay");
                        }

                        @Override
                        public void onVideoPause() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onVideoPause");
                        }

                        @Override
                        public void onVideoStart() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onVideoStart");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // onVideoStart, not onAdShow, is what reports display start to the
                            // listener.
                            listener.onInternalRewardedVideoDisplayStarted(internalAd);
                        }

                        @Override
                        public void onVideoError(VivoAdError vivoAdError) {
                            SDKLog.i("Third SDK ViVo rewardedVideo onVideoError");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // Playback errors become display errors with the SDK's code, unlike
                            // onAdFailed, which becomes a load failure.
                            listener.onInternalRewardedVideoDisplayError(internalAd, vivoAdError.getMsg(), vivoAdError.getCode());
                        }

                        @Override
                        public void onVideoCompletion() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onVideoCompletion");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // Completion of playback is its own event and carries no reward by
                            // itself.
                            listener.onInternalRewardedVideoDisplayCompleted(internalAd);
                        }

                        @Override
                        public void onVideoCached() {
                            SDKLog.i("Third SDK ViVo rewardedVideo onVideoCached");

                            // 加载成功只通知一次
                            if (!readyNotify[0]) {
                                InternalAd internalAd = new InternalAd.Builder()
                                        .withSoltId(internalAdConfig.getSlotId())
                                        .withChannel(TuYooChannel.VIVO)
                                        .withNetworkName("UNKNOWN")
                                        .build();
                                listener.onInternalRewardedVideoLoadSuccess(internalAd);

                                readyNotify[0] = true;
                            }
                        }
                    });
                    // Loading starts only after both listeners are set and the field holds the new
                    // object.
                    vivoVideoAd.loadAd();
                }
            });
        } else {
            SDKLog.i("Third SDK ViVo rewardedVideo call Load() but activity is null");
            InternalAd internalAd = new InternalAd.Builder()
                    .withSoltId(internalAdConfig.getSlotId())
                    .withChannel(TuYooChannel.VIVO)
                    .withNetworkName("UNKNOWN")
                    .build();
            listener.onInternalRewardedVideoLoadFailure(internalAd, "Vivo rewardedVideos failed to load", 41603);
        }
    }


    /**
     * Shows the stored rewarded video on the stored activity's UI thread and passes that activity
     * to showAd. The field is read again inside the Runnable because it is read when the Runnable
     * runs, not when it was posted. Without an activity or ad object the stored listener receives
     * display error 41609, and with no stored listener nothing is reported.
     */
    public void rewardedVideoShow() {
        if (mActivity != null && vivoVideoAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKLog.i("Third SDK ViVo rewardedVideo call Show()");
                    if (vivoVideoAd != null)
                        vivoVideoAd.showAd(mActivity);
                }
            });
        } else {
            if (rewardedVideosListener != null) {
                SDKLog.i("Third SDK ViVo rewardedVideos not load(No Ready)");
                InternalAd internalAd = new InternalAd.Builder()
                        .withSoltId(rewardedVideosSlotId)
                        .withChannel(TuYooChannel.VIVO)
                        .withNetworkName("UNKNOWN")
                        .build();
                rewardedVideosListener.onInternalRewardedVideoDisplayError(internalAd, "Vivo rewardedVideos not load(No Ready)", 41609);
            }
        }
    }

    // ----- 开屏 ----- //

    public void splashLoad(final Activity activity, final AdConfig config, final InternalAdConfig internalAdConfig, final InternalSplashListener listener) {
        // 均衡随机测试
        ADBoxRandomTest.randomTest(new ADBoxRandomTest.ADBoxRandomTestListener() {
            // onError fails with 400005 through onInternalSplashError, since the splash listener
            // has no separate load-failure callback.
            @Override
            public void onNormal() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load splash");
                normal_splashLoad(activity, config, internalAdConfig, listener);
            }

            @Override
            public void onError() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load splash error");
                InternalAd internalAd = new InternalAd.Builder()
                        .withSoltId(internalAdConfig.getSlotId())
                        .withChannel(TuYooChannel.VIVO)
                        .withNetworkName("UNKNOWN")
                        .build();
                listener.onInternalSplashError(internalAd, "Random test load splash failed.", 400005);
            }

            @Override
            public void onTimeout() {
                SDKLog.i("Third SDK ViVo ADBoxRandomTest >> load splash time out");
                normal_splashLoad(activity, config, internalAdConfig, listener);
            }
        });
    }

    /**
     * Loads a splash ad on the UI thread with a 3000 ms fetch timeout and an orientation taken
     * from the activity's current configuration. When the SDK delivers the splash view,
     * addRootView lays it over the activity content. On skip, time over or failure, backActivity
     * takes it down again so the activity shows through. onAdTimeOver reports both time-over and
     * dismiss, while onAdSkip reports only skip. A null activity fails at once with 41614.
     */
    private void normal_splashLoad(final Activity activity, final AdConfig config, final InternalAdConfig internalAdConfig, final InternalSplashListener listener) {
        if (activity != null) {
            mActivity = activity;

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 横竖屏代码
                    // A landscape activity maps to orientation 2 and any other to 1. The fetch
                    // timeout is 3000 ms.
                    AdParams adParams = new AdParams.Builder(internalAdConfig.getSlotId())
                            .setFetchTimeout(3000)
                            .setSplashOrientation(isLandscape(activity) ? 2 : 1)
                            .setWxAppid(wxAppId)
                            .build();
                    // This constructor takes the listener before the AdParams, unlike the banner,
                    // interstitial and reward constructors used above.
                    vivoSplashAd = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
                        @Override
                        public void onAdReady(View view) {
                            SDKLog.i("Third SDK ViVo splash onAdReady");
                            // Unlike the banner, the splash view is attached here and not given to
                            // the listener; no load-success event is sent, so onAdShow is the
                            // first event the listener gets.
                            addRootView(activity, view);
                        }

                        @Override
                        public void onAdShow() {
                            SDKLog.i("Third SDK ViVo splash onAdShow");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // The listener's first report for a splash is this show event.
                            listener.onInternalSplashShow(internalAd);
                        }

                        @Override
                        public void onAdClick() {
                            SDKLog.i("Third SDK ViVo splash onAdClick");
                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalSplashClick(internalAd);
                        }

                        @Override
                        public void onAdSkip() {
                            SDKLog.i("Third SDK ViVo splash onAdSkip");

                            // The container is removed before the listener is called, so the
                            // activity content is already visible when the listener reacts.
                            backActivity();

                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalSplashSkip(internalAd);
                        }

                        @Override
                        public void onAdTimeOver() {
                            SDKLog.i("Third SDK ViVo splash onAdTimeOver");

                            backActivity();

                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            listener.onInternalSplashTimeOver(internalAd);
                            // Time over is followed by a dismiss event on the same InternalAd,
                            // while a skip sends no dismiss.
                            listener.onInternalSplashDismiss(internalAd);
                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            SDKLog.i("Third SDK ViVo splash onNoAD: msg: " + vivoAdError.getMsg() + ", code: " + vivoAdError.getCode());
                            // The failed splash is destroyed through the field, so this acts on
                            // the latest splash load's object.
                            vivoSplashAd.destroy();

                            backActivity();

                            InternalAd internalAd = new InternalAd.Builder()
                                    .withSoltId(internalAdConfig.getSlotId())
                                    .withChannel(TuYooChannel.VIVO)
                                    .withNetworkName("UNKNOWN")
                                    .build();
                            // The SDK's code and message are forwarded; 41614 and 400005 are used
                            // only when no SDK load takes place.
                            listener.onInternalSplashError(internalAd, vivoAdError.getMsg(), vivoAdError.getCode());
                        }
                    }, adParams);
                    SDKLog.i("Third SDK ViVo splash call Load()");
                    vivoSplashAd.loadAd();
                }
            });
        } else {
            SDKLog.i("Third SDK ViVo splash call Load() but activity is null");
            InternalAd internalAd = new InternalAd.Builder()
                    .withSoltId(internalAdConfig.getSlotId())
                    .withChannel(TuYooChannel.VIVO)
                    .withNetworkName("UNKNOWN")
                    .build();
            listener.onInternalSplashError(internalAd, "Vivo splash failed to load", 41614);
        }
    }

    /**
     * Returns true for a null context, which maps to orientation 2; normal_splashLoad checks the
     * activity for null first, so that branch is not reached from there. Otherwise only
     * ORIENTATION_LANDSCAPE counts, and portrait or undefined configurations return false and give
     * orientation 1.
     */
    private static boolean isLandscape(Context context) {
        if (context == null) {
            return true;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SDKLog.i("Third SDK ViVo splash landscape");
            return true;
        } else {
            SDKLog.i("Third SDK ViVo splash portrait");
            return false;
        }
    }

    // 移除开屏容器，回到游戏界面
    private void backActivity() {
        // Does nothing if no splash container has been made yet; otherwise it clears the children
        // and detaches the container but keeps the object for the next addRootView.
        if (frameLayout != null) {
            if (frameLayout.getChildCount() > 0) {
                frameLayout.removeAllViews();
            }
            // getParent is null when the container is not attached, for example when backActivity
            // runs twice, and then only the clearing happens.
            ViewGroup parent = (ViewGroup) frameLayout.getParent();
            if (parent != null) {
                parent.removeView(frameLayout);
            }
        }
    }

    /**
     * Places the splash view full screen over the activity content. A View can have only one
     * parent, so the view and the reused container are each detached from any earlier parent
     * before being added, and the container's old children are cleared so only the new splash view
     * remains.
     */
    private void addRootView(Activity activity, View view) {
        if (frameLayout == null) {
            frameLayout = new FrameLayout(activity);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (view.getParent() != null) {
            SDKLog.i("remove view from the parent");
            final FrameLayout parent = (FrameLayout) view.getParent();
            parent.removeView(view);
        }
        // Clearing keeps only the newest splash view in the reused container.
        if (frameLayout.getChildCount() > 0) {
            SDKLog.i("remove allViews from the parent");
            frameLayout.removeAllViews();
        }
        // Detached first because addContentView throws if the container still has a parent.
        if (frameLayout.getParent() != null) {
            SDKLog.i("remove frameLayout from the parent");
            final FrameLayout parent = (FrameLayout) frameLayout.getParent();
            parent.removeView(frameLayout);
        }

        frameLayout.addView(view);
        // addContentView adds the container on top of the existing content with MATCH_PARENT in
        // both directions instead of replacing it, which is why backActivity can reveal the
        // activity again just by removing the container.
        activity.addContentView(frameLayout, params);
    }

    // ----- 原生信息流 ----- //
    public void nativeFeedLoad(final Activity activity, final AdConfig config, final InternalAdConfig internalAdConfig, final InternalNativeFeedListener listener) {
        // Native feed is refused synchronously, without the random test or any SDK call, and
        // always with code 400006.
        SDKLog.i("Third SDK ViVo nativeFeed error: not support adtype");
        InternalAd internalAd = new InternalAd.Builder()
                .withSoltId(internalAdConfig.getSlotId())
                .withChannel(TuYooChannel.VIVO)
                .withNetworkName("UNKNOWN")
                .build();
        listener.onInternalNativeFeedLoadFailure(internalAd, "No support Ad type.", 400006);
    }
}
