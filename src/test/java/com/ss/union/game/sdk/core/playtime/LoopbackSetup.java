/*
 * Builds the shared fixture for the play-time and real-name tests: it starts a BackendServer on a
 * free loopback port, points the app's manifest metadata at it, clears the account, appends every
 * anti-addiction result the game receives to a list, and brings an activity to resumed. Tests move
 * time with idle, which advances Robolectric's paused main looper, or with await, which also lets
 * HTTP replies arrive on real threads. dialogView and confirmDialog reach views inside a fragment
 * found by tag. close tears down the activity and stops the server, so tests call it in a finally
 * block.
 */
package com.ss.union.game.sdk.core.playtime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.base.account.AccountUtils;
import com.ss.union.game.sdk.core.realName.RealNameManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import lg.union.game.sdk.common.base.utils.AppHolder;

/**
 * The backend stand-in as the server URL, an activity in front, the results the game receives.
 */
public class LoopbackSetup {
    public final BackendServer server;
    public final List<LGAntiAddictionGlobalResult> results = new ArrayList<>();
    public final ActivityController<Activity> activity;

    public LoopbackSetup(boolean noUserLogin) throws Exception {
        var app = RuntimeEnvironment.getApplication();
        AppHolder.init(app);
        server = BackendServer.start(0);
        // The metadata Bundle is the live one inside the shadow package info, so values put here
        // are what later reads of the manifest metadata see.
        Bundle settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        settings.putString("lg_server_url", server.url());
        settings.putBoolean("lg_no_user_login", noUserLogin);
        AccountUtils.setAccount(null, false);
        // Registered before the activity starts, so every result lands in the list in arrival
        // order, which tests index into.
        RealNameManager.getInstance().setAntiAddictionCallback(results::add);
        activity = Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Runs every main-looper task due within the given seconds of looper time; 0 runs only what is
     * already due.
     */
    public static void idle(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    public void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time, not looper time: replies come back on real threads, so each
        // pass sleeps 10 ms before idling again.
        long deadline = System.currentTimeMillis() + 10000;
        for (idle(0); !condition.getAsBoolean(); idle(0)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    public View dialogView(String tag, String idName) {
        Fragment dialog = activity.get().getFragmentManager().findFragmentByTag(tag);
        // Null when no fragment has that tag; the id is looked up by its resource name at run
        // time.
        return dialog == null ? null : dialog.getView().findViewById(
                dialog.getResources().getIdentifier(idName, "id", activity.get().getPackageName()));
    }

    /** Confirms the anti-addiction dialog; returns its message. */
    public String confirmDialog() {
        String text = ((TextView) dialogView("AntiAddictionFragment", "msg_tv")).getText().toString();
        dialogView("AntiAddictionFragment", "confirm_btn").performClick();
        // Lets the work posted by the click run before the message is handed back.
        idle(0);
        return text;
    }

    public void close() {
        activity.pause().stop().destroy();
        server.stop();
    }
}
