package com.selveto.hipay.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The terminal settings store. Every value lives in {@link TerminalRepositoryLocal}'s
 * SharedPreferences file, so it survives a restart of the app.
 * <p>
 * Values imported from JSON or written as text by the content provider may be stored with another
 * type than the one a caller reads (e.g. "8080" read as int, 5 read as float); the getters convert
 * them, and give the default when the value is absent or cannot be converted.
 */
public class TerminalRepository {

    private TerminalRepository() {
    }

    public static void init(Context context) {
        TerminalRepositoryLocal.init(context);
    }

    private static SharedPreferences prefs() {
        return TerminalRepositoryLocal.getPreferences();
    }

    private static Object get(String key) {
        return prefs().getAll().get(key);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public static float getFloat(String key, float defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                return false;
            }
        }
        return defaultValue;
    }

    /**
     * A null value removes the key, so the next read gives the caller's default.
     */
    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    /**
     * Stores every member of the object under its own key, in one write. Booleans, whole numbers,
     * decimals and text keep their type; JSON null removes the key; nested objects and arrays are
     * stored as their JSON text.
     */
    public static void setJson(JSONObject object) {
        SharedPreferences.Editor editor = prefs().edit();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            if (value == null || value == JSONObject.NULL) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                editor.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof JSONObject || value instanceof JSONArray) {
                editor.putString(key, value.toString());
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.commit();
    }

    /**
     * Removes every setting (factory reset).
     */
    public static void clear() {
        prefs().edit().clear().commit();
    }

    public static void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
