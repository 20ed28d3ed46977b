/*
 * Defers showing a dialog fragment to the main thread. It attaches the fragment to whichever
 * activity AppLifecycleMonitor reports on top when the posted task runs, not when show was called.
 */
package com.ss.union.game.sdk.common.dialog;

import android.app.Activity;

import lg.union.game.sdk.common.base.util.AppLifecycleMonitor;
import union.game.sdk.core.base.common.utils.MediationThreads;
import union.game.sdk.core.base.common.utils.log.AdLogger;

/**
 * Shows a BaseFragment over the activity in front, on the main thread.
 */
public class DialogLauncher implements Runnable {

    private final BaseFragment fragment;

    public DialogLauncher(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        MediationThreads.runOnMainThread(this);
    }

    @Override
    public void run() {
        Activity activity = AppLifecycleMonitor.getInstance().getTopActivity();
        // With no usable activity the fragment is dropped after a log line, so none of its hooks
        // or callbacks run.
        if (activity == null || activity.isFinishing()) {
            AdLogger.log("DialogLauncher", "no activity in front for " + fragment.getClass().getSimpleName());
            return;
        }
        fragment.show(activity.getFragmentManager(), fragment.getClass().getSimpleName());
    }
}
