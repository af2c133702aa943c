/*
 * Kernel display mode values. The fields are not final, so they can be reassigned.
 */
package com.newland.paymentservice.constant;

/**
 * EMV kernel显示模式(标准或者半标准)
 */
public class DisplayMode {
    public static int STANDARD = 0;
    public static int SEMI = 1;
}
