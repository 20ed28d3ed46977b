/*
 * Wraps one named, private SharedPreferences file with typed getters and setters. of() resolves
 * the file through AppHolder, so AppHolder.init must run first, or getContext returns null and the
 * call fails.
 */
package lg.union.game.sdk.common.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one SharedPreferences file of the application.
 */
public class SpHelper {

    private final SharedPreferences prefs;

    private SpHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SpHelper of(String name) {
        return new SpHelper(AppHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * As with SharedPreferences itself, reading a key that was stored with another type throws
     * ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * The stored string, or null when the key holds none.
     */
    public String getRawString(String key) {
        // Unlike getString, the default here is fixed to null, so a missing key can be told apart
        // from a stored value.
        return prefs.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        // Each put commits its own edit with apply, which updates memory at once and writes to
        // disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
