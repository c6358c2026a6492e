/*
 * Wraps one SharedPreferences file behind a single shared instance, used by AppUtil for all stored
 * values.
 */
package com.belnorex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences. init is called once by the Application.
 */
public class PropertiesUtil {
    private static final PropertiesUtil INSTANCE = new PropertiesUtil();
    /**
     * Null until init runs, so any get or set called before init throws a NullPointerException.
     */
    private SharedPreferences preferences;

    public static void init(Context context) {
        INSTANCE.preferences = context.getSharedPreferences("app_properties", Context.MODE_PRIVATE);
    }

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
