// Stand-in for the device SDK (NSDK) asymmetric key reference.
package com.newland.nsdk.core.api.common.keymanager;

/**
 * Names an asymmetric key slot; keyData holds the encoded key when one is loaded or read out.
 */
public class AsymmetricKey extends Key {
    private AsymKeyType keyType;
    private AsymKeyUsage keyUsage;

    public AsymKeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(AsymKeyType keyType) {
        this.keyType = keyType;
    }

    public AsymKeyUsage getKeyUsage() {
        return keyUsage;
    }

    public void setKeyUsage(AsymKeyUsage keyUsage) {
        this.keyUsage = keyUsage;
    }
}
