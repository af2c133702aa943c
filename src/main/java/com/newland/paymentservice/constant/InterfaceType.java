/*
 * Card reader interfaces as single-bit flags, so several can be combined with bitwise OR. For
 * example, chip plus contactless gives 0x06.
 */
package com.newland.paymentservice.constant;

public class InterfaceType {
    public static final int MAGNETIC_STRIPE_READER = 0x00000001;
    public static final int CHIP_READER = 0x00000002;
    public static final int CONTACTLESS_READER = 0x00000004;
    public static final int MANUAL_ENTRY = 0x00000008;
}
