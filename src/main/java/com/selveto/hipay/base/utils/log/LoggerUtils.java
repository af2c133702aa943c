package com.selveto.hipay.base.utils.log;

import android.util.Log;

import acquire.base.utils.SensitiveGuard;

/**
 * The app's log. The tag is the custom prefix and the simple name of the calling class, e.g.
 * "hipay:MainActivity"; every message first goes through {@link SensitiveGuard#maskLog}, so the
 * sensitive texts registered there (PIN blocks, keys) never reach the log in clear unless the
 * vendor menu allows it.
 */
public class LoggerUtils {
    private static volatile String customTagPrefix = "";

    private LoggerUtils() {
    }

    public static void setCustomTagPrefix(String prefix) {
        customTagPrefix = prefix == null ? "" : prefix;
    }

    public static void v(String msg) {
        Log.v(tag(), mask(msg));
    }

    public static void d(String msg) {
        Log.d(tag(), mask(msg));
    }

    public static void i(String msg) {
        Log.i(tag(), mask(msg));
    }

    public static void e(String msg) {
        Log.e(tag(), mask(msg));
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(tag(), mask(msg + '\n' + Log.getStackTraceString(throwable)));
    }

    private static String mask(String msg) {
        return msg == null ? "null" : SensitiveGuard.maskLog(msg);
    }

    /**
     * Names the first caller outside this class.
     */
    private static String tag() {
        String caller = "";
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(LoggerUtils.class.getName())) {
                caller = element.getClassName();
                break;
            }
        }
        caller = caller.substring(caller.lastIndexOf('.') + 1);
        int inner = caller.indexOf('$');
        if (inner > 0) {
            caller = caller.substring(0, inner);
        }
        return customTagPrefix.isEmpty() ? caller : customTagPrefix + ":" + caller;
    }
}
