/*
 * Plain holder for an RSA key's modulus and exponent as raw byte arrays, both null until set and
 * stored by reference.
 */
package com.newland.nsdk.core.api.external.pinentry;

public class RSAKey {
    private byte[] modulus;
    private byte[] exponent;

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }
}
