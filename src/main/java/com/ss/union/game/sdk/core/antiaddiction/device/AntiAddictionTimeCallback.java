/*
 * Receives the result of the device anti-addiction time request and, on either outcome, stores an
 * AntiAddictionTime record for the current device id before asking the owning DeviceAntiAddiction
 * to re-evaluate limits through checkAntiAddictionTime. On success the record is rebuilt from the
 * response; on failure the previously stored record is kept and only its timestamp and owner are
 * refreshed, so later checks run against the cached limits.
 */
package com.ss.union.game.sdk.core.antiaddiction.device;

import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionTime;
import com.ss.union.game.sdk.core.antiaddiction.store.AntiAddictionStorage;
import com.ss.union.game.sdk.core.app.AppInfo;
import framework.union.game.sdk.common.base.net.http.core.request.BaseRequest;
import framework.union.game.sdk.common.base.net.http.core.request.HttpRequest;
import framework.union.game.sdk.common.base.net.http.core.request.RequestCallback;
import framework.union.game.sdk.common.base.net.http.core.response.HttpResponse;
import union.game.sdk.core.base.common.utils.log.AdLogger;

import org.json.JSONObject;

class AntiAddictionTimeCallback extends RequestCallback {
    /**
     * Owner that started the request; both outcomes call back into it once the record is saved.
     */
    final DeviceAntiAddiction antiAddiction;

    @Override
    public void onUpdateFailure(BaseRequest request, HttpResponse response) {
        // The generic overrides cast and forward to the typed overloads below, which hold the
        // actual handling.
        onUpdateFailure((HttpRequest) request, response);
    }

    @Override
    public void onUpdateSuccess(BaseRequest request, HttpResponse response) {
        onUpdateSuccess((HttpRequest) request, response);
    }

    public void onUpdateFailure(HttpRequest request, HttpResponse<JSONObject, HttpRequest> response) {
        super.onUpdateFailure(request, response);
        AdLogger.log("AntiAddictionDevice", "updateAntiAddictionTime error code = " + response.getCode() + " msg = " + response.getMessage());
        AntiAddictionTime time = AntiAddictionStorage.Device.getTime();
        // Stores the refresh time in whole seconds, e.g. 12345 ms becomes 12.
        time.updateTimestamp = System.currentTimeMillis() / 1000L;
        time.userId = AppInfo.get().getDid();
        AntiAddictionStorage.Device.saveTime(time);
        // Runs after the save because checkAntiAddictionTime reads the record back from storage
        // rather than receiving it.
        this.antiAddiction.checkAntiAddictionTime();
    }

    public void onUpdateSuccess(HttpRequest request, HttpResponse<JSONObject, HttpRequest> response) {
        super.onUpdateSuccess(request, response);
        AntiAddictionTime time = new AntiAddictionTime();
        // Builds a fresh record instead of editing the cached one, so fields from an earlier
        // response do not carry over.
        time.parseResponse(response.data, response.extra, AppInfo.get().getDid());
        AntiAddictionStorage.Device.saveTime(time);
        AdLogger.log("AntiAddictionDevice", "updateAntiAddictionTime success remainingTime = " + time.remainingGameTime);
        this.antiAddiction.checkAntiAddictionTime();
    }

    AntiAddictionTimeCallback(DeviceAntiAddiction deviceAntiAddiction) {
        this.antiAddiction = deviceAntiAddiction;
    }
}
