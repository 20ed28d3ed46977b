/*
 * Covers the top activity with a white full-screen view for DURATION_MS, then removes the view and
 * tells the callback. All view work is posted to the main thread. The cover view is built from the
 * given context rather than from the activity.
 */
package com.ss.union.game.sdk.core.effect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import lg.union.game.sdk.common.base.util.AppLifecycleMonitor;
import union.game.sdk.core.base.common.utils.MediationThreads;

/**
 * The startup splash: a plain full-screen view over the activity in front, for a short fixed time.
 */
public class SplashEffect {

    /**
     * Told on the main thread once the splash is gone.
     */
    public interface Callback {
        void onSplashEnd();
    }

    static final long DURATION_MS = 1500L;

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * May be called from any thread; the view work runs on the main thread. With no activity in
     * front there is nothing to cover, and the callback runs at once.
     */
    public static void show(final Context context, final Callback callback) {
        MediationThreads.runOnMainThread(() -> {
            // The top activity is taken when the posted task runs, not when show was called.
            Activity activity = AppLifecycleMonitor.getInstance().getTopActivity();
            if (activity == null) {
                callback.onSplashEnd();
                return;
            }
            View view = new View(context);
            view.setBackgroundColor(Color.WHITE);
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Removal happens before the callback, so the game's onSplashEnd sees the screen
            // uncovered; the Handler runs both steps on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ((ViewGroup) view.getParent()).removeView(view);
                callback.onSplashEnd();
            }, DURATION_MS);
        });
    }
}
