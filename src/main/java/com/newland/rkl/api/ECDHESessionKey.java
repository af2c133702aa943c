package com.newland.rkl.api;

import com.newland.nsdk.core.api.common.keymanager.KeyUsage;

/**
 * The session key agreed by ECDHE with the key host: slot id, type (0 DES, 1 AES), length, usage
 * (a key-block KEK) and the check value the host sent.
 */
public class ECDHESessionKey {

    private byte SKID;
    private int SKType;
    private int SKLen;
    private int SKUsage = KeyUsage.TR31_KEK.getCode();
    private byte[] KCV;

    public byte getSKID() {
        return SKID;
    }

    public void setSKID(byte SKID) {
        this.SKID = SKID;
    }

    public int getSKType() {
        return SKType;
    }

    public void setSKType(int SKType) {
        this.SKType = SKType;
    }

    public int getSKLen() {
        return SKLen;
    }

    public void setSKLen(int SKLen) {
        this.SKLen = SKLen;
    }

    public int getSKUsage() {
        return SKUsage;
    }

    public byte[] getKCV() {
        return KCV;
    }

    public void setKCV(byte[] KCV) {
        this.KCV = KCV;
    }
}
