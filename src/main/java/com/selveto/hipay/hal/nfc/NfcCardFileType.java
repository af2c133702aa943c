/*
 * Codes that BNfcEmulator.init maps to file types; unknown values act as T4T_NDEF.
 */
package com.selveto.hipay.hal.nfc;

public class NfcCardFileType {

    public final static int T2T_CFG = 0;

    public final static int T2T_NDEF = 1;

    public final static int T4T_CFG = 2;

    public final static int T4T_NDEF = 3;


}
