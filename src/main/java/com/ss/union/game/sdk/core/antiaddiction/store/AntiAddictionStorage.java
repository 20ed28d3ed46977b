/*
 * Keeps one device play-time record as a JSON string in the lg_anti_addiction preferences.
 * saveTime writes the record in the same data/ts/uid shape that getTime hands to
 * AntiAddictionTime.parseResponse, so a saved record reads back through the same parser as a
 * server response. Every getter reads and parses the whole record again, with no cache in memory.
 */
package com.ss.union.game.sdk.core.antiaddiction.store;

import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionTime;

import lg.union.game.sdk.common.base.utils.SpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AntiAddictionStorage {

    /**
     * The device's last play-time record, kept in SpHelper.
     */
    public static class Device {
        private static final String KEY_TIME = "device_time";

        private static SpHelper prefs() {
            return SpHelper.of("lg_anti_addiction");
        }

        /**
         * The stored record; when none is stored, a record with the defaults of
         * AntiAddictionTime.parseResponse, stamped now.
         */
        public static AntiAddictionTime getTime() {
            AntiAddictionTime time = new AntiAddictionTime();
            try {
                // The default is an empty data object, so a device with no record still goes
                // through parseResponse.
                JSONObject stored = new JSONObject(prefs().getString(KEY_TIME, "{\"data\":{}}"));
                // A missing ts falls back to the fresh instance's own updateTimestamp.
                time.parseResponse(stored, stored.optLong("ts", time.updateTimestamp), stored.optString("uid"));
            } catch (JSONException e) {
                // an unreadable record reads as none
            }
            return time;
        }

        public static void saveTime(AntiAddictionTime time) {
            try {
                JSONObject data = new JSONObject().put("remaining_game_time", time.remainingGameTime)
                        .put("is_legal_holiday", time.legalHoliday)
                        .put("is_prohibition_time_for_minors", time.minorProhibitionTime);
                // A null userId leaves uid out of the stored JSON, since JSONObject.put with a
                // null value removes the key.
                prefs().putString(KEY_TIME, new JSONObject().put("data", data)
                        .put("ts", time.updateTimestamp).put("uid", time.userId).toString());
            } catch (JSONException e) {
                // not thrown for these values
            }
        }

        /**
         * Server time in seconds when the record was fetched.
         */
        public static long getServerTime() {
            return getTime().updateTimestamp;
        }

        public static int getPlayLimitMinutes() {
            return getTime().remainingGameTime;
        }

        /**
         * Whether the record's day is a legal holiday.
         */
        public static boolean isAutoBypass() {
            return getTime().legalHoliday;
        }

        public static void clear() {
            // After this, getTime returns the default record.
            prefs().remove(KEY_TIME);
        }
    }
}
