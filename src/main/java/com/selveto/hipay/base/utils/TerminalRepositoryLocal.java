package com.selveto.hipay.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selveto.hipay.base.AppContextProvider;

/**
 * The terminal parameters of this process, kept in one SharedPreferences file so that they
 * survive a restart. {@link TerminalRepository} reads and writes them with their types;
 * {@link TerminalDataContentProvider} reads and writes them as text for other apps.
 */
public class TerminalRepositoryLocal {
    private static final String PREFS_NAME = "terminal_parameters";

    private static volatile SharedPreferences preferences;
    /**
     * The application whose file is open.
     */
    private static volatile Context owner;

    private TerminalRepositoryLocal() {
    }

    static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        owner = app != null ? app : context;
        preferences = owner.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file on first use if init was not called yet (e.g. a provider call from another
     * app that comes before the app's own start-up), and again when another application object
     * runs (each Robolectric test has its own).
     */
    static SharedPreferences getPreferences() {
        Context app = AppContextProvider.getAppContext();
        if (preferences == null || (app != null && app != owner)) {
            init(app);
        }
        return preferences;
    }

    /**
     * @return the stored value as text whatever its type, or null when the key is absent.
     */
    public static String getString(String key) {
        Object value = getPreferences().getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static void setString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).commit();
    }
}
