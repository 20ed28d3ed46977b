/*
 * Reports a window being shown as a window_show page event keyed by window_name.
 */
package com.ss.union.game.sdk.core.realName.stats;

import com.ss.union.game.sdk.core.base.event.PageStater;

public class RealNameStats {

    public static void reportWindowShow(String windowName) {
        PageStater.V1.onEvent("window_show", "window_name", windowName);
    }
}
