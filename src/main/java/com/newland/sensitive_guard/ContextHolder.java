/*
 * Keeps one process-wide Android Context in a static field; setContext must run before any getter,
 * or getContext throws IllegalStateException.
 */
package com.newland.sensitive_guard;

import android.content.Context;

public class ContextHolder {
    static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Context not initialized! Check your provider or Application.");
        }
        return context;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }


}
