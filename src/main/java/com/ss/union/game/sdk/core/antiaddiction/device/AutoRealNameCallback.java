/*
 * Handles the outcome of the automatically shown real-name dialog: a verified adult ends the flow,
 * while a failure or any other result continues with a server time refresh.
 */
package com.ss.union.game.sdk.core.antiaddiction.device;

import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class AutoRealNameCallback implements LGRealNameCallback {
    final DeviceAntiAddiction antiAddiction;

    @Override
    public void onFail(int code, String message) {
        this.antiAddiction.updateAntiAddictionTime();
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult) {
        AdLogger.log("AntiAddictionDevice", "checkDeviceAntiAddiction show real name auto success isRealNameValid = " + isRealNameValid + " , isAdult = " + isAdult);
        // Both flags must be true to stop; a valid real name for a minor still goes on to the time
        // limits.
        if (isRealNameValid && isAdult) {
            return;
        }
        this.antiAddiction.updateAntiAddictionTime();
    }

    AutoRealNameCallback(DeviceAntiAddiction deviceAntiAddiction) {
        this.antiAddiction = deviceAntiAddiction;
    }
}
