/*
 * Writes Android log lines with a bracketed module prefix, filling in a fixed default tag and
 * module when the shorter i and e overloads are used. Each overload goes through log, which builds
 * the prefix, and then through printLog, which splits long text across several Log.println calls.
 */
package com.newland.paymentservice.core.jni;

import android.util.Log;

/**
 * 〈日志工具类〉
 */
public class DefaultLogUtils {

    private static final String TAG = "NLServ_Serv";
    private static final String MODULE = "NLServ";
    /**
     * Largest piece passed to one Log.println call; a message of exactly 1000 characters still
     * prints as a single line.
     */
    private static final int LOG_MAX_LEN = 1000;

    private DefaultLogUtils() {

    }

    /**
     * Walks the stack from the innermost frame and returns the first frame whose class name does
     * not end in LogUtils, falling back to the outermost frame.
     */
    private static StackTraceElement getCaller() {
        StackTraceElement[] stack = (new Throwable()).getStackTrace();
        int count = stack.length;

        for (int index = 0; index < count; ++index) {
            StackTraceElement stackTraceElement = stack[index];
            if (!stackTraceElement.getClassName().endsWith("LogUtils")) {
                return stackTraceElement;
            }
        }

        return stack[stack.length - 1];
    }

    public static void i(String tag, String module, String msg) {

        log(Log.INFO, tag, module, msg);
    }

    public static void i(String module, String msg) {

        i(TAG, module, msg);
    }

    public static void i(String msg) {

        i(TAG, MODULE, msg);
    }

    public static void e(String tag, String module, String msg) {

        log(Log.ERROR, tag, module, msg);
    }

    public static void e(String module, String msg) {

        e(TAG, module, msg);
    }

    public static void e(String msg) {

        e(TAG, MODULE, msg);
    }

    private static void log(int logtype, String tag, String module, String msg) {

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(module);
        sb.append("]");
        sb.append(">>>");
        // For module "NLServ" and msg "hi" the printed text is "[NLServ]>>>hi".
        printLog(logtype, tag, sb.toString() + msg);
    }


    /**
     * Returns the text after the last dot, so "a.b.Foo" gives "Foo"; a name with no dot comes back
     * whole.
     */
    private static String simpleClassName(String fullClassName) {

        int i = fullClassName.lastIndexOf('.');
        if (i == -1) {
            return fullClassName;
        } else {
            return fullClassName.substring(i + 1);
        }
    }

    private static void printLog(int logtype, String tag, String logInfo) {

        if (logInfo.length() <= LOG_MAX_LEN) {
            Log.println(logtype, tag, logInfo);
        } else {
            int start = 0;
            int end = start + LOG_MAX_LEN;
            // A 2500-character text prints as [0,1000), [1000,2000) and [2000,2500); the min call
            // clamps only the last piece.
            while (start < logInfo.length()) {
                end = Math.min(end, logInfo.length());
                Log.println(logtype, tag, logInfo.substring(start, end));
                start += LOG_MAX_LEN;
                end = start + LOG_MAX_LEN;
            }
        }
    }

}
