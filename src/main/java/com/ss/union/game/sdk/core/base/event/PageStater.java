/*
 * Turns page and window events into AdLogger lines under the PageStater tag, with two overloads
 * for the two event shapes.
 */
package com.ss.union.game.sdk.core.base.event;

import union.game.sdk.core.base.common.utils.log.AdLogger;

/**
 * Page events. The analytics service is not part of this library: each event is logged.
 */
public class PageStater {

    public static class V1 {

        public static void onEvent(String event, String page, String label, long extValue, long value) {
            AdLogger.log("PageStater", event + " page=" + page + " label=" + label + " ext=" + extValue + " value=" + value);
        }

        public static void onEvent(String event, String key, String value) {
            // Example: window_show, window_name and real_name_window_1 log "window_show
            // window_name=real_name_window_1".
            AdLogger.log("PageStater", event + " " + key + "=" + value);
        }
    }
}
