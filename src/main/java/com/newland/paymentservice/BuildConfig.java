package com.newland.paymentservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.newland.paymentservice";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.1.23_beta2";
    public static final String SDK_BUILD_ID = "d98afde-dirty_260707110134";
    public static final String CONNECTION_CLASS = "com.newland.paymentservice.connection.ConnectionImpl";
    public static final boolean IS_PERFORMANCE = false;
}
