/*
 * Receives the fetched device real-name status, caches it on success and continues into
 * checkAntiAddiction on either outcome, so the check always runs after the fetch.
 */
package com.ss.union.game.sdk.core.antiaddiction.device;

import com.ss.union.game.sdk.core.realName.cache.RealNameCache;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.status.AdultStatus;
import union.game.sdk.core.base.common.utils.log.AdLogger;

class RealNameUpdateCallback implements LGRealNameCallback {
    final DeviceAntiAddiction antiAddiction;

    @Override
    public void onFail(int code, String message) {
        AdLogger.log("AntiAddictionDevice", "updateDeviceAntiAddiction error , errNo = " + code + " , errMsg = " + message);
        // On failure the cache is left as is, so the check works from the previously stored
        // status.
        this.antiAddiction.checkAntiAddiction();
    }

    @Override
    public void onSuccess(boolean realNameValid, boolean isAdult) {
        AdLogger.log("AntiAddictionDevice", "updateDeviceAntiAddiction success , isRealNameValid = " + realNameValid + " , isAdult = " + isAdult);
        // The cache must be written before checkAntiAddiction runs, because that method and every
        // later step read only RealNameCache; AdultStatus receives the same adult flag.
        RealNameCache.Device.setRealNameValid(realNameValid);
        RealNameCache.Device.setAdult(isAdult);
        AdultStatus.update(isAdult);
        this.antiAddiction.checkAntiAddiction();
    }

    RealNameUpdateCallback(DeviceAntiAddiction deviceAntiAddiction) {
        this.antiAddiction = deviceAntiAddiction;
    }
}
