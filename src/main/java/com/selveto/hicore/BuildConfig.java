package com.selveto.hicore;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.selveto.hicore";
    public static final String BUILD_TYPE = "debug";
    public static final String HI_CORE_VERSION = "1.0.00";
}
