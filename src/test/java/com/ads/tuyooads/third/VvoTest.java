/*
 * Robolectric tests that drive a Vvo adapter as the ads SDK does, with a silent Recorder as every
 * listener, comparing recorded lines after each step. setUp gives each test a fresh Activity with
 * the application and activity hooks already called, and drain returns and clears the calls since
 * the last drain. Looper helpers run queued or delayed main-thread work, click finds an ad's text
 * view, and offUiThread makes a load's result wait for the looper. tearDown switches off the
 * random test that one test enables.
 */
package com.ads.tuyooads.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ads.tuyooads.channel.TuYooChannel;
import com.ads.tuyooads.channel.config.AdConfig;
import com.ads.tuyooads.channel.config.InternalAdConfig;
import com.ads.tuyooads.channel.config.ProviderConfig;
import com.ads.tuyooads.utils.ADBoxRandomTest;
import com.ads.tuyooads.utils.SDKLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each job of Vvo, driven as the ads SDK drives it, on the vivo SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VvoTest {
    private final Recorder rec = new Recorder(false);
    private final Vvo vvo = new Vvo();
    private final AdConfig config = new AdConfig(30);
    private Application app;
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        // The application whose manifest meta-data init reads; the init test edits it through the
        // package manager shadow.
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        vvo.onApplicationCreate(app);
        vvo.onActivityCreate(activity);
    }

    @After
    public void tearDown() {
        // ADBoxRandomTest.enabled is static, so without this reset a failing balancedRandomTest
        // would leave later tests drawing random outcomes.
        ADBoxRandomTest.enabled = false;
    }

    private static InternalAdConfig slot(String id) {
        return new InternalAdConfig(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // idle runs only tasks due now; idleFor also advances the paused looper's clock and runs
        // delayed tasks, which the splash countdown needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The callbacks since the last call. */
    private List<String> drain() {
        List<String> calls = new ArrayList<>(rec.calls);
        rec.calls.clear();
        return calls;
    }

    /** Clicks the ad's button that carries the word, or the ad around it. */
    private void click(String word, boolean button) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a stale ad view left on screen fails the click with
        // the word as message.
        assertEquals(word, 1, found.size());
        (button ? found.get(0) : (View) found.get(0).getParent()).performClick();
    }

    /** Runs a load off the UI thread, so that its UI-thread work waits for the main looper. */
    private static void offUiThread(Runnable load) throws InterruptedException {
        Thread thread = new Thread(load);
        thread.start();
        // join lets the load's thread finish before the test goes on; anything it posted waits
        // until idle is called.
        thread.join();
    }

    @Test
    public void init() {
        // Resets the version held by the shared enum so the check below shows that even this
        // failing init sets it.
        TuYooChannel.VIVO.setSDKVersion(null);
        new Vvo().init(new ProviderConfig(false), rec);
        List<String> calls = drain();
        assertEquals(1, calls.size());
        // Only the start is compared, since this test does not fix the rest of the message.
        assertTrue(calls.get(0), calls.get(0).startsWith("initFailed VIVO 41601 "));
        assertEquals("5.9.8.7", TuYooChannel.VIVO.getSDKVersion());

        vvo.init(new ProviderConfig(true), rec);
        assertEquals(List.of("initSuccess VIVO 5.9.8.7 1.8.2.19"), drain());

        // An app without a vivo app id: the SDK's own failure reaches the listener.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("vivo.sdk.appId");
        vvo.init(new ProviderConfig(true), rec);
        assertEquals(List.of("initFailed VIVO 40101 media id is empty"), drain());
    }

    @Test
    public void bannerLoad() {
        vvo.bannerLoad(activity, config, slot("b1"), rec);
        assertEquals(List.of("bannerLoadSuccess b1"), drain());
        View banner = rec.bannerView;
        content.addView(banner);
        idle();
        // Body first, then the Close button, so the expected order is click then close; the
        // impression came from attaching and idling.
        click("Close", false);
        click("Close", true);
        assertEquals(List.of("bannerImpression b1", "bannerClicked b1", "bannerClosed b1"), drain());
        assertNull(banner.getParent());

        // An empty slot id is expected to fail with the position-id error, and a null Activity
        // with a separate adapter code, both without idling.
        vvo.bannerLoad(activity, config, slot(""), rec);
        vvo.bannerLoad(null, config, slot("b2"), rec);
        assertEquals(List.of("bannerLoadFailure  40201 position id is empty",
                "bannerLoadFailure b2 41602 Vivo get banner is null"), drain());
    }

    @Test
    public void bannerHideAndActivityDestroy() {
        // Runs twice, ending the banner once with bannerHide and once with the Activity's destroy
        // hook; either must detach the view and silence later clicks.
        for (boolean hide : new boolean[]{true, false}) {
            vvo.bannerLoad(activity, config, slot("b1"), rec);
            View banner = rec.bannerView;
            content.addView(banner);
            idle();
            drain();
            if (hide) {
                vvo.bannerHide();
            } else {
                vvo.onActivityDestory(activity);
            }
            assertNull(banner.getParent());
            banner.performClick();
            assertEquals(List.of(), drain());
        }
    }

    @Test
    public void interstitialLoadAndShow() throws InterruptedException {
        // Loaded off the UI thread, so its success waits on the main looper and a show before idle
        // gives the not-ready display error.
        offUiThread(() -> vvo.interstitialLoad(activity, config, slot("i1"), rec));
        vvo.interstitialShow();
        assertEquals(List.of("interstitialDisplayError i1 41607 Vivo interstitial not load(No Ready)"), drain());

        idle();
        assertEquals(List.of("interstitialLoadSuccess i1"), drain());
        vvo.interstitialShow();
        click("Close", false);
        click("Close", true);
        assertEquals(List.of("interstitialDisplayStarted i1", "interstitialClicked i1", "interstitialClosed i1"), drain());
        assertEquals(0, content.getChildCount());

        // The null-Activity failure is recorded without any idling.
        vvo.interstitialLoad(null, config, slot("i2"), rec);
        assertEquals(List.of("interstitialLoadFailure i2 41613 Vivo interstitial failed to load"), drain());
    }

    @Test
    public void rewardedVideoLoadAndShow() throws InterruptedException {
        offUiThread(() -> vvo.rewardedVideoLoad(activity, config, slot("r1"), rec));
        vvo.rewardedVideoShow();
        assertEquals(List.of("rewardedVideoDisplayError r1 41609 Vivo rewardedVideos not load(No Ready)"), drain());

        // The stand-in gives both onAdReady and onVideoCached: success is reported once.
        idle();
        assertEquals(List.of("rewardedVideoLoadSuccess r1"), drain());
        vvo.rewardedVideoShow();
        click("Close", false);
        click("Close", true);
        // Expected order: started, completed, rewarded, then the body click and the button close.
        assertEquals(List.of("rewardedVideoDisplayStarted r1", "rewardedVideoDisplayCompleted r1",
                "rewardedVideoRewarded r1", "rewardedVideoClicked r1", "rewardedVideoClosed r1"), drain());
        assertEquals(0, content.getChildCount());

        // An empty slot fails to load, a show after it reports no video is loaded, and a null
        // Activity has its own failure code.
        vvo.rewardedVideoLoad(activity, config, slot(""), rec);
        vvo.rewardedVideoShow();
        vvo.rewardedVideoLoad(null, config, slot("r2"), rec);
        assertEquals(List.of("rewardedVideoLoadFailure  40201 position id is empty",
                "rewardedVideoDisplayError  40301 no video is loaded",
                "rewardedVideoLoadFailure r2 41603 Vivo rewardedVideos failed to load"), drain());
    }

    @Test
    public void splash() {
        // A game view placed first lets the test check the splash container sits above it and is
        // later removed without touching it.
        View game = new View(activity);
        content.addView(game);
        vvo.splashLoad(activity, config, slot("s1"), rec);
        assertEquals(2, content.getChildCount());
        ViewGroup container = (ViewGroup) content.getChildAt(1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        assertEquals(1, container.getChildCount());
        idle();
        click("Skip", false);
        click("Skip", true);
        // Ten seconds past a skip bring no time-over or dismiss, so a skipped splash ends with the
        // skip alone.
        idleFor(10);
        assertEquals(List.of("splashShow s1", "splashClick s1", "splashSkip s1"), drain());
        assertEquals(1, content.getChildCount());

        vvo.splashLoad(activity, config, slot("s2"), rec);
        idle();
        // Drops the show line, so only the end of the countdown is compared.
        drain();
        idleFor(10);
        // Left alone, the splash ends with time-over then dismiss within ten simulated seconds.
        assertEquals(List.of("splashTimeOver s2", "splashDismiss s2"), drain());
        assertEquals(1, content.getChildCount());

        vvo.splashLoad(activity, config, slot(""), rec);
        vvo.splashLoad(null, config, slot("s3"), rec);
        assertEquals(List.of("splashError  40201 position id is empty",
                "splashError s3 41614 Vivo splash failed to load"), drain());
        assertEquals(1, content.getChildCount());
        assertSame(game, content.getChildAt(0));
    }

    @Test
    public void nativeFeedLoad() {
        vvo.nativeFeedLoad(activity, config, slot("n1"), rec);
        // A native feed load fails with the not-supported error even with a valid slot and
        // Activity.
        assertEquals(List.of("nativeFeedLoadFailure n1 400006 No support Ad type."), drain());
    }

    /** The callbacks of the first call on which the random test drew the outcome. */
    private List<String> drawn(String outcome, Runnable call) {
        // Each try misses a given outcome with chance 2/3, so all 200 miss with chance (2/3)^200,
        // effectively never.
        for (int i = 0; i < 200; i++) {
            // Logs and calls are cleared first so a log match and the returned callbacks both
            // belong to this try alone.
            ShadowLog.clear();
            drain();
            call.run();
            idle();
            // The drawn outcome is recognised by the adapter's log line under SDKLog.TAG ending
            // with ">> " and its name.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SDKLog.TAG)) {
                if (item.msg.endsWith(">> " + outcome)) {
                    return drain();
                }
            }
        }
        fail(outcome + " was never drawn");
        return null;
    }

    @Test
    public void balancedRandomTest() {
        ADBoxRandomTest.enabled = true;
        ProviderConfig provider = new ProviderConfig(false);
        assertEquals(List.of("initFailed VIVO 400001 Random test init failed."),
                drawn("init error", () -> vvo.init(provider, rec)));
        assertEquals(List.of("bannerLoadFailure b1 400002 Random test load banner failed."),
                drawn("load banner error", () -> vvo.bannerLoad(activity, config, slot("b1"), rec)));
        assertEquals(List.of("interstitialLoadFailure i1 400003 Random test load interstitial failed."),
                drawn("load interstitial error", () -> vvo.interstitialLoad(activity, config, slot("i1"), rec)));
        assertEquals(List.of("rewardedVideoLoadFailure r1 400004 Random test load rewardedVideo failed."),
                drawn("load rewardedVideo error", () -> vvo.rewardedVideoLoad(activity, config, slot("r1"), rec)));
        assertEquals(List.of("splashError s1 400005 Random test load splash failed."),
                drawn("load splash error", () -> vvo.splashLoad(activity, config, slot("s1"), rec)));
        // A timeout draw on init still ends in success, as the expected line shows.
        assertEquals(List.of("initSuccess VIVO 5.9.8.7 1.8.2.19"),
                drawn("init time out", () -> vvo.init(provider, rec)));
    }
}
