/*
 * Holds a per-install device id, created as a random UUID on first use and persisted in the
 * lg_app_info preferences.
 */
package com.ss.union.game.sdk.core.app;

import java.util.UUID;

import lg.union.game.sdk.common.base.utils.SpHelper;

public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();
    private String did;

    public static AppInfo get() {
        return INSTANCE;
    }

    /**
     * The device id: made once, then kept.
     */
    public synchronized String getDid() {
        // Synchronized so two first calls cannot each make and store a different id.
        if (did == null) {
            SpHelper prefs = SpHelper.of("lg_app_info");
            did = prefs.getRawString("did");
            if (did == null) {
                did = UUID.randomUUID().toString();
                prefs.putString("did", did);
            }
        }
        return did;
    }
}
