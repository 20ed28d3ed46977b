/*
 * Process-wide singleton that starts the play-time countdown. In no-user-login mode it resumes a
 * device-level countdown that it owns. Otherwise it starts the per-user anti-addiction singleton.
 * stopCountdown cancels only the device countdown.
 */
package com.ss.union.game.sdk.core.playtime;

import com.ss.union.game.sdk.core.antiaddiction.device.DeviceAntiAddiction;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.user.timer.UserAntiAddiction;

public class AntiAddictionControl {

    private static volatile AntiAddictionControl instance = null;

    private DeviceAntiAddiction countdown = new DeviceAntiAddiction();

    private AntiAddictionControl() {
    }

    /**
     * Double-checked locking; the volatile field makes a second thread see a fully built instance.
     */
    public static AntiAddictionControl getInstance() {
        if (instance == null) {
            synchronized (AntiAddictionControl.class) {
                if (instance == null) {
                    instance = new AntiAddictionControl();
                }
            }
        }
        return instance;
    }

    public void start() {
        if (ConfigManager.LoginConfig.isNoUserLogin()) {
            startCountdown();
        } else {
            UserAntiAddiction.getInstance().start();
        }
    }

    public void startCountdown() {
        countdown.onResume();
    }

    public void stopCountdown() {
        countdown.cancelAll();
    }

}
