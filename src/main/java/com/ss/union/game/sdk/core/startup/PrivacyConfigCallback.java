/*
 * Turns the privacy-config response into a decision for PrivacyTask. Success passes on one flag;
 * failure skips that decision and calls launchMain.
 */
package com.ss.union.game.sdk.core.startup;

import framework.union.game.sdk.common.base.net.http.core.request.BaseRequest;
import framework.union.game.sdk.common.base.net.http.core.request.RequestCallback;
import framework.union.game.sdk.common.base.net.http.core.response.HttpResponse;

import org.json.JSONObject;

/**
 * Handles the privacy-policy config request: the config's auto_start_vendors flag goes to
 * handlePrivacyResult; a failed request launches main.
 */
class PrivacyConfigCallback extends RequestCallback {
    final PrivacyTask task;

    PrivacyConfigCallback(PrivacyTask task) {
        this.task = task;
    }

    @Override
    public void onUpdateSuccess(BaseRequest request, HttpResponse response) {
        JSONObject data = ((JSONObject) response.data).optJSONObject("data");
        // A missing data object or flag counts as false, the same as the server saying no.
        task.handlePrivacyResult(data != null && data.optBoolean("auto_start_vendors"));
    }

    @Override
    public void onUpdateFailure(BaseRequest request, HttpResponse response) {
        // Failure goes straight to launchMain, with no retry here.
        task.launchMain();
    }
}
