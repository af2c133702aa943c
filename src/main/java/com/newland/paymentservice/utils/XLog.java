package com.newland.paymentservice.utils;

import android.util.Log;

import java.util.Locale;

/**
 * The payment service's log, tag "PaymentService". The debug mode is a verbosity set from the
 * service's log level: 1 writes errors only (OFF, PERFORMANCE), 4 also debug messages (DEBUG),
 * 5 everything (VERBOSE); 0 or less writes nothing.
 */
public class XLog {
    private static final String TAG = "PaymentService";

    private static volatile int debugMode = 4;
    private static volatile boolean performance;

    private XLog() {
    }

    public static void setDebugMode(int mode) {
        debugMode = mode;
    }

    public static int getDebugMode() {
        return debugMode;
    }

    public static void setPerformance(boolean enabled) {
        performance = enabled;
    }

    public static boolean isPerformance() {
        return performance;
    }

    /**
     * Writes a debug message. With arguments the first text is a format ("%s,%s") when it holds a
     * '%'; otherwise it is a label and the arguments follow it, e.g. d("[Payment Service]", "x")
     * writes "[Payment Service] x".
     */
    public static void d(String msg, Object... args) {
        if (debugMode >= 4) {
            Log.d(TAG, compose(msg, args));
        }
    }

    /**
     * A debug message that is cut to 1000 characters, for dumps of whole objects.
     */
    public static void shortD(String format, Object... args) {
        if (debugMode >= 4) {
            String msg = compose(format, args);
            Log.d(TAG, msg.length() > 1000 ? msg.substring(0, 1000) + "..." : msg);
        }
    }

    public static void e(String msg) {
        if (debugMode >= 1) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable throwable) {
        if (debugMode >= 1) {
            Log.e(TAG, String.valueOf(msg), throwable);
        }
    }

    private static String compose(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        if (msg != null && msg.indexOf('%') >= 0) {
            try {
                return String.format(Locale.US, msg, args);
            } catch (java.util.IllegalFormatException e) {
                // fall through to the plain join
            }
        }
        StringBuilder builder = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }
}
