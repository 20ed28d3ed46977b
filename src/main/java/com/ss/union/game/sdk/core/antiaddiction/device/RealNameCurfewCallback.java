/*
 * Resumes the curfew check after the curfew-time real-name dialog: success re-runs
 * checkCurfewCountdown, while failure shows the night dialog for an unverified player.
 */
package com.ss.union.game.sdk.core.antiaddiction.device;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

class RealNameCurfewCallback implements LGRealNameCallback {
    final DeviceAntiAddiction antiAddiction;

    @Override
    public void onFail(int code, String message) {
        this.antiAddiction.showAntiAddictionDialog(true, false);
    }

    @Override
    public void onSuccess(boolean realNameValid, boolean isAdult) {
        this.antiAddiction.checkCurfewCountdown();
    }

    RealNameCurfewCallback(DeviceAntiAddiction deviceAntiAddiction) {
        this.antiAddiction = deviceAntiAddiction;
    }
}
