package com.talrarex.adver.presentation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings (userId, password, flags...) in the default SharedPreferences
 * file. The file is opened once and kept until release() drops it.
 */
public class PreferencesUtils {

    private static SharedPreferences preferences;

    private static SharedPreferences get(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        }
        return preferences;
    }

    /**
     * Writes at once; false if the value could not be stored.
     */
    public static boolean putString(Context context, String key, String value) {
        return get(context).edit().putString(key, value).commit();
    }

    /**
     * Returns null when the key is not set.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Returns false when the key is not set.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    /**
     * The per-screen "update notice" flag, stored under the screen's teid.
     */
    public static void setNotifUpData(Context context, String teid, boolean value) {
        putBoolean(context, teid, value);
    }

    public static boolean isNotifUpData(Context context, String teid) {
        return getBoolean(context, teid);
    }

    /**
     * Drops the cached preferences; the next call opens the file again.
     */
    public static void release(Context context) {
        preferences = null;
    }
}
