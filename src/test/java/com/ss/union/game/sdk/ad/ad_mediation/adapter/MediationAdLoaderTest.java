/*
 * Drives MediationAdLoader under Robolectric. Each test loads ads, drains the main looper so that
 * posted callbacks arrive, then shows the ads and compares the ordered event strings the test
 * collects as both listener and interaction callback. add checks that every event arrives on the
 * main thread, offMain runs calls on a separate thread, and logged searches the SDK's log output,
 * which is how the tests tell which show path ran.
 */
package com.ss.union.game.sdk.ad.ad_mediation.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdConstant;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and shows each kind of ad as a game does; the test is the game's listener and callback and
 * records what reaches it, checking each call comes on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationAdLoaderTest implements LGMediationAdService.MediationBannerAdListener,
        LGMediationAdService.MediationFullScreenVideoAdListener, LGMediationAdService.MediationRewardVideoAdListener,
        LGMediationAdBannerAd.InteractionCallback, LGMediationAdFullScreenVideoAd.InteractionCallback,
        LGMediationAdRewardVideoAd.InteractionCallback {

    /**
     * A non-null scene, so shows take the path that logs "with scenes".
     */
    private static final TTAdConstant.GroMoreRitScenes SCENES = TTAdConstant.GroMoreRitScenes.CUSTOMIZE;
    /**
     * Ordered record of listener calls, each a short string built by add.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * setup() takes the Activity through create, start and resume, so ads can be shown into it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MediationAdLoader loader = new MediationAdLoader();
    /**
     * Set by the load callbacks; null until the main looper is idled after a load.
     */
    private LGMediationAdBannerAd banner;
    private LGMediationAdFullScreenVideoAd fullVideo;
    private LGMediationAdRewardVideoAd reward;

    @Test
    public void bannerLoadsAndReportsItsEvents() {
        LGMediationAdNativeBannerAdDTO dto = new LGMediationAdNativeBannerAdDTO();
        dto.unitId = "banner";
        dto.width = 320;
        dto.height = 50;
        loader.loadBannerAd(activity, dto, this);
        // Drains posted load callbacks so banner is assigned before it is used.
        ShadowLooper.idleMainLooper();
        banner.setInteractionCallback(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Attaching the view is what the expected order ties to "show", and removing it is tied to
        // "close".
        content.addView(banner.getView());
        // One click is expected to give click, opened and left, in that order.
        banner.getView().performClick();
        content.removeView(banner.getView());
        assertEquals(asList("loaded", "show", "click", "opened", "left", "close"), events);
    }

    @Test
    public void fullScreenVideoShownOffTheMainThreadRunsOnIt() throws Exception {
        loader.loadFullScreenVideoAd("full", this);
        ShadowLooper.idleMainLooper();
        assertTrue(fullVideo.isReady());
        fullVideo.setInteractionCallback(this);
        // Called off the main thread, the show only posts its work, so until the next idle the
        // events still end at "cached".
        offMain(() -> fullVideo.showFullScreenVideoAd(activity, SCENES, "boss"));
        assertEquals(asList("loaded", "cached"), events);
        ShadowLooper.idleMainLooper();
        assertEquals(asList("loaded", "cached", "show", "complete", "close"), events);
        // The log shows that the scenes overload ran, not the plain show.
        assertTrue(logged("showFullScreenVideoAd() with scenes show"));
    }

    @Test
    public void rewardVideoGivesTheRewardItWasLoadedWith() {
        // The reward name and amount given at load come back in onRewardVerify; the int 5 arrives
        // as the float 5.0 and prints as "5.0".
        loader.loadRewardVideoAd("reward", "coin", 5, this);
        ShadowLooper.idleMainLooper();
        reward.setInteractionCallback(this);
        // Shown on the main thread, the whole sequence is recorded without any idling.
        reward.showRewardVideoAd(activity, SCENES, "shop");
        assertEquals(asList("loaded", "cached", "show", "verify true 5.0 coin", "complete", "close"), events);
    }

    @Test
    public void loadFailureWithNullMessageGivesEmptyMessage() {
        // The callbacks are built directly with null arguments; a null AdError message is expected
        // as "", which leaves "error 1 " with a trailing space.
        new BannerLoadCallback(loader, this, null, null).onAdFailedToLoad(new AdError(1, null));
        new FullScreenVideoLoadCallback(loader, this, null).onFullVideoLoadFail(new AdError(2, null));
        new RewardVideoLoadCallback(loader, this, null).onRewardVideoLoadFail(new AdError(3, null));
        ShadowLooper.idleMainLooper();
        assertEquals(asList("error 1 ", "error 2 ", "error 3 "), events);
    }

    @Test
    public void nullScenesTakeThePlainShowAndAMissingRewardNameIsEmpty() {
        loader.loadFullScreenVideoAd("full", this);
        // A null reward name is expected to reach onRewardVerify as "", giving "verify true 1.0 ".
        loader.loadRewardVideoAd("reward", null, 1, this);
        ShadowLooper.idleMainLooper();
        fullVideo.setInteractionCallback(this);
        reward.setInteractionCallback(this);
        fullVideo.showFullScreenVideoAd(activity, null, "boss");
        reward.showRewardVideoAd(activity, null, "shop");
        assertTrue(logged("showFullScreenVideoAd() Start") && logged("showFullScreenVideoAd() show"));
        assertTrue(logged("showRewardVideoAd() start") && logged("showRewardVideoAd() show"));
        // Null scenes must fall back to the plain show for both ad types, so no "with scenes" line
        // is logged.
        assertFalse(logged("with scenes"));
        assertTrue(events.contains("verify true 1.0 "));
    }

    @Test
    public void showWithoutInteractionCallbackThrowsBeforeAnythingIsPosted() throws Exception {
        loader.loadFullScreenVideoAd("full", this);
        loader.loadRewardVideoAd("reward", "coin", 5, this);
        ShadowLooper.idleMainLooper();
        // Tries all four show overloads, each run off the main thread with no interaction callback
        // set.
        for (Runnable show : asList((Runnable) () -> fullVideo.showFullScreenVideoAd(activity),
                () -> fullVideo.showFullScreenVideoAd(activity, SCENES, "boss"),
                () -> reward.showRewardVideoAd(activity), () -> reward.showRewardVideoAd(activity, SCENES, "shop"))) {
            Throwable thrown = offMain(show);
            assertTrue(thrown instanceof NullPointerException);
            assertTrue(thrown.getMessage().startsWith("must set InteractionCallback before"));
            // An idle main looper shows that the check throws before any work is posted.
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    /** Runs r on another thread and returns what it threw. */
    private static Throwable offMain(Runnable r) throws InterruptedException {
        // A one-element array is used because the lambda can only capture effectively final
        // locals; join makes the write visible here before it is read.
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        thread.start();
        thread.join();
        return thrown[0];
    }

    private static boolean logged(String part) {
        // Scans only the entries logged under the SDK's tag, matching by substring.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fun_ad_Mediation \u7f51\u76df\u5e7f\u544a")) {
            if (item.msg.contains(part)) return true;
        }
        return false;
    }

    private void add(String event) {
        // Fails the test if a callback is delivered on any thread but the main one.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        events.add(event);
    }

    @Override public void onError(int code, String message) { add("error " + code + " " + message); }
    @Override public void onBannerAdLoad(LGMediationAdBannerAd ad) { banner = ad; add("loaded"); }
    @Override public void onFullScreenVideoAdLoad(LGMediationAdFullScreenVideoAd ad) { fullVideo = ad; add("loaded"); }
    @Override public void onFullScreenVideoCached() { add("cached"); }
    @Override public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) { reward = ad; add("loaded"); }
    @Override public void onRewardVideoCached() { add("cached"); }
    @Override public void onAdClicked() { add("click"); }
    @Override public void onAdClosed() { add("close"); }
    @Override public void onAdLeftApplication() { add("left"); }
    @Override public void onAdOpened() { add("opened"); }
    @Override public void onAdShow() { add("show"); }
    @Override public void onFullVideoAdClick() { add("click"); }
    @Override public void onFullVideoAdClosed() { add("close"); }
    @Override public void onFullVideoAdShow() { add("show"); }
    @Override public void onRewardClick() { add("click"); }
    @Override public void onRewardVerify(boolean verify, float amount, String name) { add("verify " + verify + " " + amount + " " + name); }
    @Override public void onRewardedAdClosed() { add("close"); }
    @Override public void onRewardedAdShow() { add("show"); }
    @Override public void onSkippedVideo() { add("skip"); }
    @Override public void onVideoComplete() { add("complete"); }
    @Override public void onVideoError() { add("error"); }
}
