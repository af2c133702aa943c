/*
 * Integer codes for how card data is entered; most are distinct single bits, NONE is zero, and
 * FALLBACK's 0x0011 has the same bits as MAG combined with SCAN.
 */
package com.selveto.hipay.base.constant;

public class EntryMode {
    public static final int MAG = 0x0001;
    public static final int INSERT = 0x0002;
    public static final int TAP  = 0x0004;
    public static final int MANUAL = 0x0008;
    public static final int SCAN = 0x0010;
    public static final int NONE = 0x0000;
    public static final int FALLBACK = 0x0011;
    public static final int SHOW_QR = 0x0020;
}
