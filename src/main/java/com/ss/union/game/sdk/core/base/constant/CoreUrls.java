/*
 * Groups the backend request paths by feature, as constants passed to NetClient.createRequest.
 */
package com.ss.union.game.sdk.core.base.constant;

/**
 * Paths under the backend base URL (ConfigManager.getServerUrl).
 */
public class CoreUrls {

    /**
     * Used by RealNameManager, RealNameFragment and UserAntiAddiction.
     */
    public static class RealName {
        public static final String URL_GET_ANTI_ADDICTION_INFO = "/game_sdk/anti_addiction/info";
        public static final String URL_DEVICE_REAL_NAME_INFO = "/game_sdk/real_name/device/info";
        public static final String URL_REAL_NAME_VERIFY = "/game_sdk/real_name/verify";
    }

    public static class Privacy {
        public static final String URL_PRIVACY_POLICY_CONFIG = "/game_sdk/privacy/config";
    }
}
