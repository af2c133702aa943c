// Stand-in for the device SDK (NSDK) symmetric key reference.
package com.newland.nsdk.core.api.common.keymanager;

/**
 * Names a symmetric key slot by usage, algorithm and id.
 */
public class SymmetricKey extends Key {
    private KeyType keyType = KeyType.DES;
    private KeyUsage keyUsage;

    public KeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    public KeyUsage getKeyUsage() {
        return keyUsage;
    }

    public void setKeyUsage(KeyUsage keyUsage) {
        this.keyUsage = keyUsage;
    }
}
