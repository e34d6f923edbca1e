/*
 * A Robolectric run of a sample Activity that wires Vvo through its lifecycle and requests one ad
 * of each kind in onCreate, with a printing Recorder as every listener. The test starts the
 * Activity, lets the main looper run six simulated seconds so queued and delayed callbacks fire,
 * then pauses, stops and destroys it so the destroy hook runs.
 */
package com.ads.tuyooads.third;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.InternalAdConfig;
import com.ads.tuyooads.channel.config.ProviderConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The README's example, run by {@code mvn -B test -Dtest=VvoExample}: an app's Activity drives
 * every job of the adapter on the vivo SDK stand-in and prints each callback. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VvoExample {

    public static class ExampleActivity extends Activity {
        private final Vvo vvo = new Vvo();
        private final Recorder listener = new Recorder(true);

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            // Application and Activity hooks come before init, and init before any load, the same
            // order VvoTest's setUp uses.
            vvo.onApplicationCreate(getApplication());
            vvo.onActivityCreate(this);
            vvo.init(new ProviderConfig(true), listener);

            AdConfig config = new AdConfig(30);
            vvo.bannerLoad(this, config, new InternalAdConfig("banner-1"), listener);
            // Relies on the banner success having arrived synchronously; after a failed load
            // bannerView would be null and adding it would fail.
            addContentView(listener.bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
            vvo.interstitialLoad(this, config, new InternalAdConfig("interstitial-1"), listener);
            // Show follows load directly; in VvoTest a show issued before the load's success
            // reaches the looper gives a display error instead.
            vvo.interstitialShow();
            vvo.rewardedVideoLoad(this, config, new InternalAdConfig("rewarded-1"), listener);
            vvo.rewardedVideoShow();
            vvo.splashLoad(this, config, new InternalAdConfig("splash-1"), listener);
            vvo.nativeFeedLoad(this, config, new InternalAdConfig("feed-1"), listener);
        }

        @Override
        protected void onResume() {
            super.onResume();
            vvo.onActivityResume(this);
        }

        @Override
        protected void onPause() {
            vvo.onActivityPause(this);
            super.onPause();
        }

        @Override
        protected void onDestroy() {
            vvo.onActivityDestory(this);
            super.onDestroy();
        }
    }

    @Test
    public void run() {
        // The banner and the splash show once on screen; the splash then counts down to its end.
        ActivityController<ExampleActivity> app = Robolectric.buildActivity(ExampleActivity.class).setup();
        // Simulated time, not wall time; VvoTest idles ten seconds to see a splash end by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        app.pause().stop().destroy();
    }
}
