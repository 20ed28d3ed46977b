/*
 * Starts the splash with the application context and hands it a callback that finishes the owning
 * PrivacyTask.
 */
package com.ss.union.game.sdk.core.startup;

import com.ss.union.game.sdk.core.effect.SplashEffect;

import lg.union.game.sdk.common.base.utils.AppHolder;

/**
 * Posted by PrivacyTask.showSplash; shows the splash effect and finishes the task when it ends.
 */
class ShowSplashRunnable implements Runnable {
    final PrivacyTask owner;

    ShowSplashRunnable(PrivacyTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // SplashEffect posts its view work to the main thread itself, so this may run on any
        // thread.
        SplashEffect.show(AppHolder.getContext(), new SplashEffectCallback(owner));
    }
}
