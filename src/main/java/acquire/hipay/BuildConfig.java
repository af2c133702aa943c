package acquire.hipay;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "acquire.hipay";
    public static final String BUILD_TYPE = "debug";
    public static final String HI_PAY_VERSION = "1.0.00";
}
