/*
 * Holds an asymmetric algorithm's bit size and public exponent bytes as plain getter and setter
 * fields.
 */
package com.newland.nsdk.core.common.keymanager;

/**
 * ST_SEC_ASYM_ALG_INFO.
 */
public class ST_SEC_ASYM_ALG_INFO {
    
    private int unBit;
    
    /**
     * Defaults to five zero bytes; the setter stores the caller's array reference directly.
     */
    private byte[] ucRSAPubExp = new byte[5];
    
    public byte[] getUcRSAPubExp() {
        return ucRSAPubExp;
    }
    
    public int getUnBit() {
        return unBit;
    }
    
    public void setUcRSAPubExp(byte[] ucRSAPubExp) {
        this.ucRSAPubExp = ucRSAPubExp;
    }
    
    public void setUnBit(int unBit) {
        this.unBit = unBit;
    }
}
