/*
 * Holds the game's anti-addiction callback and asks the backend for the device's real-name state.
 * Results reach the callback through notifyAntiAddictionResult, which posts to the main thread.
 * The device check passes its parsed answer straight to the caller's LGRealNameCallback without
 * touching RealNameCache.
 */
package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

import framework.union.game.sdk.common.base.net.NetClient;
import framework.union.game.sdk.common.base.net.http.core.request.BaseRequest;
import framework.union.game.sdk.common.base.net.http.core.request.RequestCallback;
import framework.union.game.sdk.common.base.net.http.core.response.HttpResponse;
import union.game.sdk.core.base.common.utils.MediationThreads;

import org.json.JSONObject;

/**
 * Real-name state of the device, and the game's anti-addiction callback.
 */
public class RealNameManager {

    /**
     * Registered by the game; receives every anti-addiction result on the main thread.
     */
    public interface AntiAddictionCallback {
        void onResult(LGAntiAddictionGlobalResult result);
    }

    private static final RealNameManager INSTANCE = new RealNameManager();
    /**
     * Volatile because the game may set it on any thread while posted tasks read it on the main
     * thread.
     */
    private volatile AntiAddictionCallback antiAddictionCallback;

    public static RealNameManager getInstance() {
        return INSTANCE;
    }

    public void setAntiAddictionCallback(AntiAddictionCallback callback) {
        antiAddictionCallback = callback;
    }

    public void notifyAntiAddictionResult(final LGAntiAddictionGlobalResult result) {
        MediationThreads.runOnMainThread(() -> {
            // Read once into a local when the task runs. A callback set after the post still gets
            // the result, one cleared meanwhile is not called, and with none registered the result
            // is dropped.
            AntiAddictionCallback callback = antiAddictionCallback;
            if (callback != null) {
                callback.onResult(result);
            }
        });
    }

    /**
     * Asks the backend for the device's real-name state.
     */
    public void checkDeviceRealName(final LGRealNameCallback callback) {
        NetClient.createRequest(CoreUrls.RealName.URL_DEVICE_REAL_NAME_INFO).execute(new RequestCallback() {
            @Override
            public void onUpdateSuccess(BaseRequest request, HttpResponse response) {
                JSONObject data = ((JSONObject) response.data).optJSONObject("data");
                // A missing data object reports both flags as false, the same as an unverified,
                // non-adult device.
                callback.onSuccess(data != null && data.optBoolean("is_real_name_valid"),
                        data != null && data.optBoolean("is_adult"));
            }

            @Override
            public void onUpdateFailure(BaseRequest request, HttpResponse response) {
                callback.onFail(response.getCode(), response.getMessage());
            }
        });
    }
}
