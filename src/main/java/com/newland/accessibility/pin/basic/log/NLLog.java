/*
 * Wraps android.util.Log so that each severity has overloads for a plain message, a format string
 * with arguments, and an attached Throwable; the format and Throwable variants build one string
 * and forward to the plain variant. The plain variant checks the level against a shared static
 * threshold, then tags the entry with the caller's class, method and line taken from the thread's
 * stack. The WithTag variants skip the stack lookup and join the shared custom prefix to a given
 * tag.
 */
package com.newland.accessibility.pin.basic.log;

import android.text.TextUtils;
import android.util.Log;

public class NLLog {

    private NLLog() {
    }

    /**
     * 自定义名字
     */
    private static String mCustomTagPrefix = "";

    /**
     * Minimum level that is written; at VERBOSE, the lowest rank (2), every call passes.
     */
    private static NLLevel sLogLevel = NLLevel.VERBOSE;

    public static void setCustomTagPrefix(String customTagPrefix) {
        mCustomTagPrefix = customTagPrefix;
    }

    private static boolean isNLLoggable(NLLevel level) {
        // Passes when the message rank is at least the threshold, so with a WARN threshold (5),
        // DEBUG (3) would be dropped and ERROR (6) kept.
        return sLogLevel.getLevel() <= level.getLevel();
    }

    public static void v(String content) {
        if (isNLLoggable(NLLevel.VERBOSE)) {
            String tag = generateDefaultTag();
            Log.v(tag, content);
        }
    }

    /**
     * String.format runs before the level check in v(String), so the formatting cost is paid even
     * for dropped messages. A call with one String argument binds to v(String) and is not parsed
     * as a format.
     */
    public static void v(String format, Object... args) {
        v(String.format(format, args));
    }


    public static void v(String content, Throwable tr) {
        // The stack trace text is appended after a newline, so the whole entry is one message
        // under one tag.
        v(content + '\n' + Log.getStackTraceString(tr));
    }

    public static void v(Throwable tr, String format, Object... args) {
        v(String.format(format, args), tr);
    }

    public static void d(String content) {
        if (isNLLoggable(NLLevel.DEBUG)) {
            String tag = generateDefaultTag();
            Log.d(tag, content);
        }
    }

    public static void d(String format, Object... args) {
        d(String.format(format, args));
    }


    public static void d(String content, Throwable tr) {
        d(content + '\n' + Log.getStackTraceString(tr));
    }

    public static void d(Throwable tr, String format, Object... args) {
        d(String.format(format, args), tr);
    }

    /**
     * 打印带自定义标签的debug日志
     */
    public static void dWithTag(String logTag, String message, Object... args) {
        if (isNLLoggable(NLLevel.DEBUG)) {
            // The tag is the prefix, a colon and logTag even when the prefix is empty; for
            // example, "" and "Scan" give ":Scan".
            Log.d(mCustomTagPrefix + ":" + logTag, String.format(message, args));
        }
    }

    public static void i(String content) {
        if (isNLLoggable(NLLevel.INFO)) {
            String tag = generateDefaultTag();
            Log.i(tag, content);
        }
    }

    public static void i(String format, Object... args) {
        i(String.format(format, args));
    }


    public static void i(String content, Throwable tr) {
        i(content + '\n' + Log.getStackTraceString(tr));
    }

    public static void i(Throwable tr, String format, Object... args) {
        i(String.format(format, args), tr);
    }

    /**
     * 打印带自定义标签的info日志
     */
    public static void iWithTag(String logTag, String message, Object... args) {
        if (isNLLoggable(NLLevel.INFO)) {
            Log.i(mCustomTagPrefix + ":" + logTag, String.format(message, args));
        }

    }

    public static void w(String content) {
        if (isNLLoggable(NLLevel.WARN)) {
            String tag = generateDefaultTag();
            Log.w(tag, content);
        }
    }

    public static void w(String format, Object... args) {
        w(String.format(format, args));
    }

    public static void w(String content, Throwable tr) {
        w(content + '\n' + Log.getStackTraceString(tr));
    }

    public static void w(Throwable tr, String format, Object... args) {
        w(String.format(format, args), tr);
    }

    public static void w(Throwable tr) {
        w(Log.getStackTraceString(tr));
    }

    public static void e(String content) {
        if (isNLLoggable(NLLevel.ERROR)) {
            String tag = generateDefaultTag();
            Log.e(tag, content);
        }
    }

    public static void e(String format, Object... args) {
        e(String.format(format, args));
    }


    public static void e(String content, Throwable tr) {
        e(content + '\n' + Log.getStackTraceString(tr));
    }

    public static void e(Throwable tr, String format, Object... args) {
        e(String.format(format, args), tr);
    }

    /**
     * 打印带自定义标签的错误日志
     */
    public static void eWithTag(String logTag, String message, Object... args) {
        if (isNLLoggable(NLLevel.ERROR)) {
            Log.e(mCustomTagPrefix + ":" + logTag, String.format(message, args));
        }
    }

    public static void wtf(String content) {
        if (isNLLoggable(NLLevel.ASSERT)) {
            String tag = generateDefaultTag();
            Log.wtf(tag, content);
        }
    }

    public static void wtf(String format, Object... args) {
        wtf(String.format(format, args));
    }

    public static void wtf(String content, Throwable tr) {
        wtf(content + '\n' + Log.getStackTraceString(tr));
    }

    public static void wtf(Throwable tr, String format, Object... args) {
        wtf(String.format(format, args), tr);
    }

    public static void wtf(Throwable tr) {
        wtf(Log.getStackTraceString(tr));
    }

    /**
     * @return [前缀 + ":"] + 调用者类名 + "." + 方法名 + "(L:" + 代码行数 + ")"
     */
    private static String generateDefaultTag() {
        // Index 4 counts a fixed number of frames above this method, so it reads the right caller
        // only while this method stays called directly from the single-argument level methods.
        // Adding another wrapping layer shifts which frame is read.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String callerClazzName = caller.getClassName();
        // Keeps the text after the last dot, so com.example.MainActivity becomes MainActivity and
        // a nested class keeps its $ suffix.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);

        String tag;
        if (TextUtils.isEmpty(mCustomTagPrefix)) {
            tag = String.format("%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
        } else {
            tag = String.format("%s:%s.%s(L:%d)", mCustomTagPrefix, callerClazzName, caller.getMethodName(), caller.getLineNumber());
        }
        return tag;
    }

}
