/*
 * Values returned by BNfcEmulator.getStatus; IDLE also covers failed queries.
 */
package com.selveto.hipay.hal.nfc;

public class NfcStatus {

    public final static int IDLE = 0;

    public final static int INIT = 1;

    public final static int ACTIVE = 2;
}
