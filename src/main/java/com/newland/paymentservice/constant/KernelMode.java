/*
 * Two-digit kernel modes: none, full processing, or only extracting the PAN.
 */
package com.newland.paymentservice.constant;

/**
 * EMV 内核模式
 */
public class KernelMode {
    public static final String NONE = "00";
    public static final String FULL = "01";
    public static final String EXTRACT_PAN = "02";
}
