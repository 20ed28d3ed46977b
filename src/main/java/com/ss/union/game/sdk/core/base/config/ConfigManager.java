/*
 * Reads SDK switches and the server URL from the application's meta-data Bundle, fetching it again
 * through PackageManager on every call.
 */
package com.ss.union.game.sdk.core.base.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import lg.union.game.sdk.common.base.utils.AppHolder;

/**
 * The SDK's settings: the application's meta-data, which the SDK's manifest ships and the game's
 * manifest may override.
 */
public class ConfigManager {

    static Bundle settings() {
        Context context = AppHolder.getContext();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Either failure yields Bundle.EMPTY, so callers get their own defaults instead of a
            // null.
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    /**
     * Base URL of the SDK's backend; CoreUrls are paths under it.
     */
    public static String getServerUrl() {
        // String.valueOf turns an absent key into the text null rather than throwing.
        return String.valueOf(settings().get("lg_server_url"));
    }

    public static class LoginConfig {
        public static boolean isNoUserLogin() {
            // The second argument of getBoolean is the value used when neither manifest sets the
            // key.
            return settings().getBoolean("lg_no_user_login", true);
        }
    }

    public static class AppConfig {
        public static boolean isOpenSplashEffect() {
            return settings().getBoolean("lg_open_splash_effect", false);
        }
    }
}
