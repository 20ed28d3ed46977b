/*
 * Holds the play allowance the server reports for one user: remaining minutes, the legal-holiday
 * flag, the minors' prohibition-period flag, and the update time in seconds. parseResponse copies
 * these from the response's "data" object. When no remaining time is sent, it picks a fallback
 * from the login mode: 90 minutes with no user login, 60 for a guest, 90 otherwise. hasLimit
 * treats exactly 1440 minutes as unlimited.
 */
package com.ss.union.game.sdk.core.antiAddiction.bean;

import com.ss.union.game.sdk.core.base.account.AccountUtils;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import org.json.JSONObject;

public class AntiAddictionTime {

    public String userId = "";
    /**
     * 可用游戏时长
     */
    public int remainingGameTime = UNSET_TIME;

    /**
     * A whole day in minutes; hasLimit reads this exact value as "no limit".
     */
    private static final int FULL_DAY_MINUTES = 1440; // 24*60分钟

    /**
     * 是否是法定节假日
     */
    public boolean legalHoliday = false;
    /**
     * 是否是未成年人限制时段;
     */
    public boolean minorProhibitionTime = false;
    /**
     * 更新时间戳，单位（秒）；
     */
    public long updateTimestamp = System.currentTimeMillis() / 1000;

    public static final int UNSET_TIME = -1;
    public static final int NO_LOGIN_LIMIT_MINUTES = 90;
    public static final int DEFAULT_LIMIT_MINUTES = 90;
    public static final int VISITOR_LIMIT_MINUTES = 60;

    /**
     * Replaces only UNSET_TIME (-1); any other value, including 0, is kept. It writes the field
     * itself and also returns it.
     */
    private int fillDefaultRemainingTime() {
        // 未下发时长（-1）时，按登录状态兜底时长
        if (remainingGameTime == UNSET_TIME) {
            if (ConfigManager.LoginConfig.isNoUserLogin()) {
                remainingGameTime = NO_LOGIN_LIMIT_MINUTES;
            } else {
                if (AccountUtils.isGuestLogin()) { // 游客的游戏限制为 60 分钟
                    remainingGameTime = VISITOR_LIMIT_MINUTES;
                } else {
                    remainingGameTime = DEFAULT_LIMIT_MINUTES;
                }
            }
        }
        return remainingGameTime;
    }

    /**
     * 填充余额
     */
    public void parseResponse(JSONObject jsonObject, long updateTimestamp, String userId) {
        // A null response or a missing "data" object leaves every field unchanged, including
        // userId and the timestamp.
        if (jsonObject != null) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                this.updateTimestamp = updateTimestamp;
                this.userId = userId;
                remainingGameTime = data.optInt("remaining_game_time", UNSET_TIME);
                remainingGameTime = fillDefaultRemainingTime();
                // When a key is absent, each flag falls back to its current value, so an earlier
                // value carries over to the next parse.
                legalHoliday = data.optBoolean("is_legal_holiday", this.legalHoliday);
                minorProhibitionTime = data.optBoolean("is_prohibition_time_for_minors",
                        this.minorProhibitionTime);
            }
        }
    }

    /**
     * Example: 60 gives true and 1440 gives false. After a successful parse the field cannot stay
     * at -1.
     */
    public boolean hasLimit() {
        return remainingGameTime != FULL_DAY_MINUTES;
    }
}
