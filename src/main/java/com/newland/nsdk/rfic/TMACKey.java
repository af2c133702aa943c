/*
 * Key holder passed to MifareDESFireLightCreateTmacFile. keyValue starts as a 16-byte array, and
 * setKeyValue replaces it without a length check.
 */
package com.newland.nsdk.rfic;

public class TMACKey {
    public byte[] keyValue = new byte[16];
    public byte keyVersion;

    public byte[] getKeyValue() {
        return this.keyValue;
    }

    public byte getKeyVersion() {
        return this.keyVersion;
    }

    public void setKeyValue(byte[] keyValue) {
        this.keyValue = keyValue;
    }

    public void setKeyVersion(byte keyVersion) {
        this.keyVersion = keyVersion;
    }

}
