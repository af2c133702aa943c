/*
 * Integer result codes, with 0 for success and distinct negative values for each failure kind.
 */
package com.renlalin.fingerprint.params;

public class ErrorCode {
    public static final int OK = 0;

    public static final int ERROR = -1;

    public static final int NOT_CONNECT = -2;

    public static final int NOT_EXISTED_FILE = -4;

    public static final int PARAM_ERROR = -6;

    public static final int NOT_SUPPORTED = -9999;
}
