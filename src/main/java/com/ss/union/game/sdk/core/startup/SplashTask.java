/*
 * Startup step that, when the app config turns the splash effect on, initializes the effect before
 * showing it with a callback that holds this task.
 */
package com.ss.union.game.sdk.core.startup;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.effect.SplashEffect;

import lg.union.game.sdk.common.base.utils.AppHolder;
import lg.union.game.sdk.common.base.utils.task.InitTask;

public class SplashTask extends InitTask {

    @Override
    public void run() {
        if (ConfigManager.AppConfig.isOpenSplashEffect()) {
            SplashEffect.init(AppHolder.getApplication());
            SplashEffect.show(AppHolder.getContext(), new SplashEffectCallback(this));
        } else {
            // Ends the task here because on this path no splash callback exists to end it.
            finish();
        }
    }

}
