/*
 * Result object passed to anti-addiction callbacks. Each instance registers the five error codes
 * -5001 to -5005 with their messages in the map inherited from BaseResult, so an errno set on it
 * has matching text. canPlayTime carries remaining minutes only for -5005; the tick task sets it
 * to 30 or 15. autoPopup is true when the dialog's confirm button produced the result and false
 * when a timer did.
 */
package com.ss.union.game.sdk.core.antiAddiction.bean;

import com.ss.union.game.sdk.core.base.result.BaseResult;

/**
 * SDK：防沉迷全局回调结果
 */
public class LGAntiAddictionGlobalResult extends BaseResult {

    /**
     * 可玩游戏时间，该字段只在errno 为 -5005 起效
     */
    public int canPlayTime = 0;
    /**
     * autoPopup 为 true 表示由防沉迷弹框的确认按钮触发
     */
    public boolean autoPopup;

    /**
     * 错误码：未成年用户的当天累计在线时长已达到上限
     */
    public static final int ERRNO_TEENAGER_ONLINE_TIME_LIMITED = -5001;
    /**
     * 错误信息：未成年用户的当天累计在线时长已达到上限
     */
    public static final String ERRMSG_TEENAGER_ONLINE_TIME_LIMITED = "未成年用户的当天累计在线时长已达到上限";

    /**
     * 错误码：未成年用户在22:00-8:00期间禁止进入游戏
     */
    public static final int ERRNO_TEENAGER_22_TO_8_POINT_LIMITED = -5002;
    /**
     * 错误信息：未成年用户在22:00-8:00期间禁止进入游戏
     */
    public static final String ERRMSG_TEENAGER_22_TO_8_POINT_LIMITED = "未成年用户在22:00-8:00期间禁止进入游戏";

    /**
     * 错误码：游客不能重复体验而导致游客创建失败
     */
    public static final int ERRNO_GUEST_CREATE_FAIL = -5003;
    /**
     * 错误信息：游客不能重复体验而导致游客创建失败
     */
    public static final String ERRMSG_GUEST_CREATE_FAIL = "游客不能重复体验而导致游客创建失败";

    /**
     * 错误码：游客的体验时长已达到上限
     */
    public static final int ERRNO_GUEST_ONLINE_TIME_LIMITED = -5004;
    /**
     * 错误信息：游客的体验时长已达到上限
     */
    public static final String ERRMSG_GUEST_ONLINE_TIME_LIMITED = "游客的体验时长已达到上限";

    /**
     * 错误码：预警游戏时长用尽
     */
    public static final int ERRNO_ANTI_PRE_REMINDER = -5005;
    /**
     * 错误信息：预警游戏时长用尽
     */
    public static final String ERRMSG_ANTI_PRE_REMINDER = "游戏时长用尽前置提醒，还剩余多长时间";

    /**
     * Every new instance fills the inherited map, so callers construct the result first and call
     * setErrno afterwards.
     */
    public LGAntiAddictionGlobalResult() {
        super();
        map.put(ERRNO_TEENAGER_ONLINE_TIME_LIMITED,ERRMSG_TEENAGER_ONLINE_TIME_LIMITED);
        map.put(ERRNO_TEENAGER_22_TO_8_POINT_LIMITED,ERRMSG_TEENAGER_22_TO_8_POINT_LIMITED);
        map.put(ERRNO_GUEST_CREATE_FAIL,ERRMSG_GUEST_CREATE_FAIL);
        map.put(ERRNO_GUEST_ONLINE_TIME_LIMITED,ERRMSG_GUEST_ONLINE_TIME_LIMITED);
        map.put(ERRNO_ANTI_PRE_REMINDER,ERRMSG_ANTI_PRE_REMINDER);
    }
}
