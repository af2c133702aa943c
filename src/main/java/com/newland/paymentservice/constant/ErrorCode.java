/*
 * Integer result codes: zero for success and one for a parameter error.
 */
package com.newland.paymentservice.constant;

public class ErrorCode {
    public static final int SUCC = 0;
    public static final int ERR_PARAM = 1;//参数错误码
}
