package acquire.processor.hipay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "acquire.processor.hipay";
  public static final String BUILD_TYPE = "debug";
  public static final String HI_PAY_VERSION = "1.0.00";
}
