/*
 * Status codes: OK is 0 and failures count down from BASE_ERROR, for example ACTIVATE_TIMEOUT =
 * -2100 - 3 = -2103.
 */
package com.newland.nsdk.rfic;

public class RFICErrorCode {
    public static final int BASE_ERROR = -2100;

    public static final int OK = 0;
    public static final int RFIC_PARAM_ERROR = BASE_ERROR - 1;
    public static final int RFIC_STATUS_ERROR = BASE_ERROR - 2;
    public static final int ACTIVATE_TIMEOUT = BASE_ERROR - 3;
    public static final int ACTIVATE_QUIT = BASE_ERROR - 4;
    public static final int RFIC_FUNCTION_ERROR = BASE_ERROR - 5;
}
