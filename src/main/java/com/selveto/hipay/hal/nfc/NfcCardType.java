/*
 * Card type codes for BNfcEmulator.init; any value but T2T selects T4T.
 */
package com.selveto.hipay.hal.nfc;

public class NfcCardType {
    public final static int T2T = 0;
    public final static int T4T = 1;
}
