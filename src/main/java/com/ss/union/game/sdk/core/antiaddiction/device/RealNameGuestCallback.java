/*
 * Resumes the play-time check after the real-name dialog shown when no minutes remain: success
 * re-runs checkPlayLimit, failure shows the daytime dialog for an unverified player.
 */
package com.ss.union.game.sdk.core.antiaddiction.device;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

class RealNameGuestCallback implements LGRealNameCallback {
    final DeviceAntiAddiction antiAddiction;

    @Override
    public void onFail(int code, String message) {
        this.antiAddiction.showAntiAddictionDialog(false, false);
    }

    @Override
    public void onSuccess(boolean realNameValid, boolean isAdult) {
        this.antiAddiction.checkPlayLimit();
    }

    RealNameGuestCallback(DeviceAntiAddiction deviceAntiAddiction) {
        this.antiAddiction = deviceAntiAddiction;
    }
}
