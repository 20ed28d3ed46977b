/*
 * Runs the SDK end to end as a Robolectric test. It points the app's lg_server_url meta-data at a
 * local BackendServer, runs the privacy and splash startup chain, saves game options and reads
 * them back, and starts anti-addiction. It then advances the clock 61 minutes and loads and shows
 * a reward video. SDK results arrive as tasks on the main looper, which Robolectric runs only when
 * the test idles it, so every asynchronous step is followed by settle(); without it, callbacks and
 * the initDone flag are never reached.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.adapter.MediationAdLoader;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.core.init.bean.GameSDKOption;
import com.ss.union.game.sdk.core.playtime.AntiAddictionControl;
import com.ss.union.game.sdk.core.realName.RealNameManager;
import com.ss.union.game.sdk.core.settings.GameOptionStore.OptionSaver;
import com.ss.union.game.sdk.core.startup.PrivacyTask;
import com.ss.union.game.sdk.core.startup.SplashTask;

import backend.BackendServer;
import lg.union.game.sdk.common.base.utils.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A game using the SDK, with Robolectric as the Android host and the backend stand-in on loopback.
 * Run: mvn -B test -Dtest=GameExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Prefixes output with [game] so the test's own lines stand apart from SDK logging.
     */
    private static void print(String line) {
        System.out.println("[game] " + line);
    }

    /** Runs the main thread for 100 ms of its clock while background requests finish. */
    private static void settle() throws InterruptedException {
        // The real-time sleep gives background threads a moment to finish their requests before
        // their results, posted to the main looper, are run.
        Thread.sleep(20);
        // Advances the paused main-looper clock by 100 ms and runs every task due by then; 50
        // calls therefore cover about 1 second of sleep and 5 seconds of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // Edits the package info Robolectric serves for this app, so the URL appears as manifest
        // meta-data to any code that reads it afterwards; it is set before AppHolder.init and the
        // startup tasks run.
        Bundle settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        settings.putString("lg_server_url", server.url());
        print("backend stand-in at " + server.url());

        AppHolder.init(app);
        // setup() drives the Activity through create, start and resume; the resumed Activity later
        // hosts the reward video.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        AtomicBoolean initDone = new AtomicBoolean();
        // PrivacyTask's completion builds and runs a new SplashTask, and SplashTask's completion
        // sets initDone, so the flag flips only after both have finished.
        new PrivacyTask().then(() -> new SplashTask().then(() -> initDone.set(true)).run()).run();
        // Pumps the looper until the chain completes; there is no upper bound, so a chain that
        // never finishes keeps the test looping.
        while (!initDone.get()) {
            settle();
        }
        print("init chain finished (PrivacyTask, SplashTask)");

        GameSDKOption option = new GameSDKOption();
        option.ageTipsConfig = new GameSDKOption.AgeTipsConfig();
        option.ageTipsConfig.content = "12+";
        option.splashAdConfig = new GameSDKOption.SplashAdConfig();
        option.splashAdConfig.group = "B2";
        option.splashAdConfig.enable = 1;
        option.splashAdConfig.frequency = 3;
        // After the save, the three reads below go through the per-topic stores and show what each
        // reports for the saved option.
        OptionSaver.save(option);
        print("age tips: " + OptionSaver.AgeTipsStore.getContent() + ", splash ad group: "
                + OptionSaver.SplashAdStore.getGroup() + ", should load: " + OptionSaver.SplashAdStore.shouldLoad());

        // Registered before start() so the first anti-addiction result already has a receiver.
        RealNameManager.getInstance().setAntiAddictionCallback(result -> print("anti-addiction: errno "
                + result.getErrno() + " (" + result.getErrmsg() + "), can play " + result.canPlayTime + " min"));
        AntiAddictionControl.getInstance().start();
        print("anti-addiction started; playing 61 minutes");
        // Fifty rounds of settle() let the requests made at start reach the backend and their
        // callbacks run on the main looper.
        for (int i = 0; i < 50; i++) {
            settle();
        }
        // Moves the main clock 61 minutes in one step, running any delayed main-thread tasks that
        // fall due within that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(61));

        // All three listener methods arrive through the main looper, so they run only inside the
        // settle() call below.
        new MediationAdLoader().loadRewardVideoAd("reward-unit", "coins", 10,
                new LGMediationAdService.MediationRewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        print("reward ad failed: " + code + " " + message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                        print("reward ad loaded");
                        // Sets the callback before showing so the show's events already have a
                        // receiver.
                        ad.setInteractionCallback(new RewardPrinter());
                        ad.showRewardVideoAd(game);
                    }

                    @Override
                    public void onRewardVideoCached() {
                        print("reward ad cached");
                    }
                });
        // One settle() delivers the load result and any show events queued on the main looper; the
        // server is stopped only after that.
        settle();
        server.stop();
    }

    /**
     * Prints every reward video interaction event it receives, including the reward values passed
     * to onRewardVerify.
     */
    private static class RewardPrinter implements LGMediationAdRewardVideoAd.InteractionCallback {
        public void onRewardClick() {
            print("reward ad clicked");
        }

        public void onRewardVerify(boolean rewardVerify, float amount, String rewardName) {
            print("reward verified: " + rewardVerify + ", " + amount + " " + rewardName);
        }

        public void onRewardedAdClosed() {
            print("reward ad closed");
        }

        public void onRewardedAdShow() {
            print("reward ad shown");
        }

        public void onSkippedVideo() {
            print("reward ad skipped");
        }

        public void onVideoComplete() {
            print("reward ad complete");
        }

        public void onVideoError() {
            print("reward ad error");
        }
    }
}
