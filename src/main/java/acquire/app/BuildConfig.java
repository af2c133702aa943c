package acquire.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.newland.hipay";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "hipay";
  public static final String HIPOS_SDK_VERSION = "beta-4.6.05.022-SNAPSHOT";
  public static final int VERSION_CODE = 2004;
  public static final String VERSION_NAME = "2.0.04-ALPHA10";
  public static final String PACKAGE_FLAVOR = "hipay";
  public static final long RELEASE_TIMESTAMP = 1783569327624L;
}
