/*
 * Holds the UID and SAK of an activated card, each kept as a byte array.
 */
package com.newland.nsdk.rfic.enums;

public class ActivateResult {

    public byte[] uid;
    public byte[] sak;

    public byte[] getSAK() {
        return sak;
    }

    public byte[] getUID() {
        return uid;
    }

    public void setSAK(byte[] sak) {
        this.sak = sak;
    }

    public void setUID(byte[] uid) {
        this.uid = uid;
    }
}
