/*
 * Checks the signed-in account's play-time rules against the backend and acts on them. A blocking
 * state opens an AntiAddictionFragment, and remaining time starts the inherited countdown. onPause
 * reports a time-limit result to the game through RealNameManager. start and onResume both trigger
 * a fresh fetch.
 */
package com.ss.union.game.sdk.core.user.timer;

import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionTime;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.fragment.AntiAddictionFragment;
import com.ss.union.game.sdk.core.base.account.AccountUtils;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.playtime.timer.CountdownTimer;
import com.ss.union.game.sdk.core.realName.RealNameManager;

import framework.union.game.sdk.common.base.net.NetClient;
import framework.union.game.sdk.common.base.net.http.core.request.BaseRequest;
import framework.union.game.sdk.common.base.net.http.core.request.RequestCallback;
import framework.union.game.sdk.common.base.net.http.core.response.HttpResponse;

import org.json.JSONObject;

/**
 * Play-time control of the signed-in account, beside DeviceAntiAddiction.
 */
public class UserAntiAddiction extends CountdownTimer {

    private static final UserAntiAddiction INSTANCE = new UserAntiAddiction();

    public static UserAntiAddiction getInstance() {
        return INSTANCE;
    }

    public void start() {
        onResume();
    }

    /**
     * Fetches the account's record, then applies it.
     */
    @Override
    public void onResume() {
        NetClient.createRequest(CoreUrls.RealName.URL_GET_ANTI_ADDICTION_INFO).addParam("type", "ACCOUNT")
                .addParam("app_id", AppIdManager.lgAppID()).execute(new RequestCallback() {
                    @Override
                    public void onUpdateSuccess(BaseRequest request, HttpResponse response) {
                        // response.extra is passed as the server time that parseResponse stamps
                        // the record with.
                        check((JSONObject) response.data, response.extra);
                    }
                });
    }

    private void check(JSONObject body, long serverTime) {
        AntiAddictionTime time = new AntiAddictionTime();
        time.parseResponse(body, serverTime, AccountUtils.getUserId());
        // An account with no limit gets no dialog and no countdown.
        if (!time.hasLimit()) {
            return;
        }
        // Order matters: the minors' prohibited period wins even when time remains. Only after
        // that does used-up time choose a dialog, guests first, then holiday or ordinary day.
        if (time.minorProhibitionTime) {
            AntiAddictionFragment.show(AntiAddictionFragment.TYPE_TEENAGER_REAL_NAME);
        } else if (time.remainingGameTime <= 0) {
            AntiAddictionFragment.show(AccountUtils.isGuestLogin() ? AntiAddictionFragment.TYPE_TIME_LIMITED
                    : time.legalHoliday ? AntiAddictionFragment.TYPE_HOLIDAY : AntiAddictionFragment.TYPE_UNHOLIDAY);
        } else {
            // Minutes become seconds: 30 remaining minutes start the countdown at 1800.
            startTicking(time.remainingGameTime * 60);
        }
    }

    @Override
    protected void onPause() {
        LGAntiAddictionGlobalResult result = new LGAntiAddictionGlobalResult();
        result.autoPopup = false;
        // The errno follows the same guest test that check uses when time runs out.
        result.setErrno(AccountUtils.isGuestLogin() ? LGAntiAddictionGlobalResult.ERRNO_GUEST_ONLINE_TIME_LIMITED
                : LGAntiAddictionGlobalResult.ERRNO_TEENAGER_ONLINE_TIME_LIMITED);
        // The result reaches the game's callback on the main thread, and nothing here shows a
        // dialog.
        RealNameManager.getInstance().notifyAntiAddictionResult(result);
    }
}
