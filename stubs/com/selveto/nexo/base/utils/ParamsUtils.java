/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.base.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParamsUtils {

    /** Parameters the host holds for its plug-ins, set by the host (or its configuration). */
    private static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    private ParamsUtils() {
    }

    public static void setString(String key, String value) {
        if (value == null) {
            PARAMS.remove(key);
        } else {
            PARAMS.put(key, value);
        }
    }

    /**
     * @return the parameter, or null when the host has none of that name.
     */
    public static String getString(String key) {
        return PARAMS.get(key);
    }
}
