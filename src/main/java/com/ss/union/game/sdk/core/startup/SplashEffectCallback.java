/*
 * Adapts SplashEffect.Callback to any InitTask: when the splash ends, finish is called on the task
 * it was built with.
 */
package com.ss.union.game.sdk.core.startup;

import com.ss.union.game.sdk.core.effect.SplashEffect;

import lg.union.game.sdk.common.base.utils.task.InitTask;

/**
 * Finishes its task when the splash effect ends, so the init chain goes on.
 */
class SplashEffectCallback implements SplashEffect.Callback {
    final InitTask task;

    SplashEffectCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public void onSplashEnd() {
        task.finish();
    }
}
