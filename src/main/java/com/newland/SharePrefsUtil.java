/*
 * Wraps one private SharedPreferences file that holds boolean flags. init must run before getValue
 * or putValue, because both use the preferences field that init sets.
 */
package com.newland;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The terminal-management client's own flags, kept in a SharedPreferences file of their own.
 */
public class SharePrefsUtil {
    private static final String PREFS_NAME = "toms_client_params";

    private SharedPreferences preferences;

    public void init(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putValue(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate getValue already sees the new flag.
        preferences.edit().putBoolean(key, value).apply();
    }
}
