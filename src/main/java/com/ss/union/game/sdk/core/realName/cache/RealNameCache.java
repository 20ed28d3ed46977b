/*
 * Persists the device's real-name and adult flags as two booleans in the lg_real_name preferences;
 * both are false until written.
 */
package com.ss.union.game.sdk.core.realName.cache;

import lg.union.game.sdk.common.base.utils.SpHelper;

public class RealNameCache {

    /**
     * The device's last known real-name state.
     */
    public static class Device {
        private static final String KEY_VALID = "device_real_name_valid";
        private static final String KEY_ADULT = "device_adult";

        private static SpHelper prefs() {
            return SpHelper.of("lg_real_name");
        }

        /**
         * RealNameFragment writes both after a successful verification; until then a fresh install
         * reads as not valid and not adult.
         */
        public static boolean isRealNameValid() {
            return prefs().getBoolean(KEY_VALID, false);
        }

        public static void setRealNameValid(boolean valid) {
            prefs().putBoolean(KEY_VALID, valid);
        }

        public static boolean isAdult() {
            return prefs().getBoolean(KEY_ADULT, false);
        }

        public static void setAdult(boolean adult) {
            prefs().putBoolean(KEY_ADULT, adult);
        }
    }
}
