/*
 * Reads the lg_app_id meta-data value as text, whichever type it was stored as.
 */
package com.ss.union.game.sdk.core.base.config;

public class AppIdManager {

    public static String lgAppID() {
        return String.valueOf(ConfigManager.settings().get("lg_app_id"));
    }
}
