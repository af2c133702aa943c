/*
 * Integer result codes: success is the positive 10000, while failure and its specific kinds count
 * down from -10000.
 */
package com.newland.hicore.base.constant;

public class HiCoreResultCode {
    public static final int RESULT_SUCCESS = 10000;
    public static final int RESULT_FAILED = -10000;
    public static final int RESULT_USER_CANCELED = -10001;
    public static final int RESULT_UNABLE_GO_ONLINE = -10002;
}
