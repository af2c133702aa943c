package com.newland.toms.client.api;

import android.content.Context;

/**
 * The application context the SDK works with, kept once it is given.
 */
public class SdkContextHolder {

    private static volatile Context applicationContext;

    private SdkContextHolder() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Same context as getApplicationContext; null until init.
     */
    public static Context getContext() {
        return applicationContext;
    }
}
