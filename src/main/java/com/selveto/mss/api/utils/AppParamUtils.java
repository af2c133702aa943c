package com.selveto.mss.api.utils;

/**
 * Parameters of the client kept while it runs: when the signing key expires.
 */
public class AppParamUtils {

    private static final AppParamUtils INSTANCE = new AppParamUtils();

    private volatile Long timeoutTimestamp;

    private AppParamUtils() {
    }

    public static AppParamUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @param timeoutTimestamp expiry of the key in milliseconds, null when the key must be synced again
     */
    public void setTimeoutTimestamp(Long timeoutTimestamp) {
        this.timeoutTimestamp = timeoutTimestamp;
    }

    public Long getTimeoutTimestamp() {
        return timeoutTimestamp;
    }
}
