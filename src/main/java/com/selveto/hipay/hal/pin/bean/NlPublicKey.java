/*
 * Holds a modulus, an exponent and a modulus length as plain mutable fields; nothing checks that
 * modLen matches the modulus array's length.
 */
package com.selveto.hipay.hal.pin.bean;

/**
 * The card's RSA public key for an enciphered offline PIN.
 */
public class NlPublicKey {
    private byte[] modulus;
    private byte[] exponent;
    private int modLen;

    public byte[] getModulus() {
        return modulus;
    }

    public void setModulus(byte[] modulus) {
        // The array is stored by reference, so later changes the caller makes to it show through
        // here.
        this.modulus = modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public int getModLen() {
        return modLen;
    }

    public void setModLen(int modLen) {
        this.modLen = modLen;
    }
}
