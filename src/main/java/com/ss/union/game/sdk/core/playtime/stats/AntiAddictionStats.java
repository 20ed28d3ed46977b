/*
 * Sends anti-addiction analytics events through PageStater.V1. Show and confirm-click events carry
 * a code derived from the dialog type. The code is 1 for the two teenager types, 2 for holiday and
 * non-holiday, 3 for guest creation failure and 4 for the guest time limit. reportInformCp sends a
 * time-up event with value 0.
 */
package com.ss.union.game.sdk.core.playtime.stats;

import com.ss.union.game.sdk.core.antiAddiction.fragment.AntiAddictionFragment;
import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

public class AntiAddictionStats {

    private static final String WINDOW_SHOW_EVENT = "window_show";
    private static final String WINDOW_CLOSE_EVENT = "window_close_or_not";
    private static final String CLICK_BUTTON_EVENT = "click_button";
    private static final String WINDOW_PAGE_NAME = "anti_addiction_window";
    private static final String CLICK_CONFIRM_PAGE_NAME = "click_confirm_anti_addiction_window";
    private static final String INFORM_CP_PAGE_NAME = "inform_cp_anti_addiction";
    private static final String INFORM_TIME_UP_EVENT = "inform_time_up";
    private static final String INFORM_CP_EVENT = "inform_cp";

    // 根据弹框类型分为4类上报码
    private static Map<Integer, Integer> windowTypeCodes = new HashMap<>();

    static {
        windowTypeCodes.put(AntiAddictionFragment.TYPE_TEENAGER_REAL_NAME, 1);
        windowTypeCodes.put(AntiAddictionFragment.TYPE_TEENAGER_UNREAL_NAME, 1);
        windowTypeCodes.put(AntiAddictionFragment.TYPE_HOLIDAY, 2);
        windowTypeCodes.put(AntiAddictionFragment.TYPE_UNHOLIDAY, 2);
        windowTypeCodes.put(AntiAddictionFragment.TYPE_CREATE_GUEST_FAIL, 3);
        windowTypeCodes.put(AntiAddictionFragment.TYPE_TIME_LIMITED, 4);
    }

    /**
     * antiType must be one of the six fragment types. For any other type, get returns null, and
     * unboxing it into the long parameter throws a NullPointerException.
     */
    public static void reportWindowShow(int antiType) {
        sendEvent(WINDOW_SHOW_EVENT, WINDOW_PAGE_NAME,
                "", windowTypeCodes.get(antiType));
    }

    public static void reportConfirmClick(int antiType) {
        sendEvent(CLICK_BUTTON_EVENT, CLICK_CONFIRM_PAGE_NAME,
                "", windowTypeCodes.get(antiType));
    }

    public static void reportInformCp() {
        sendEvent(INFORM_CP_EVENT, INFORM_CP_PAGE_NAME,
                INFORM_TIME_UP_EVENT, 0);
    }

    /**
     * Every event goes out with the same argument layout, with 0 fixed in the fourth position.
     */
    private static void sendEvent(String eventName, String pageName,
                                  String eventLabel, long eventValue) {
        PageStater.V1.onEvent(eventName, pageName, eventLabel, 0, eventValue);
    }
}
