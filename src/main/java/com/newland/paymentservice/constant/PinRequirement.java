/*
 * Two-digit string codes 00 to 02 saying whether PIN entry is left to the kernel, required, or
 * disabled.
 */
package com.newland.paymentservice.constant;

public class PinRequirement {
    public static final String PIN_KERNEL = "00";
    public static final String PIN_REQUIRED = "01";
    public static final String PIN_DISABLED = "02";
}
