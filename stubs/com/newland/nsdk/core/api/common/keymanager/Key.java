// Stand-in for the device SDK (NSDK) key base type.
package com.newland.nsdk.core.api.common.keymanager;

/**
 * A key reference: the slot id plus, for clear keys, the key bytes.
 */
public class Key {
    protected byte keyID;
    protected byte[] keyData;
    protected int keyLen;

    public byte getKeyID() {
        return keyID;
    }

    public void setKeyID(byte keyID) {
        this.keyID = keyID;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }

    public int getKeyLen() {
        return keyLen;
    }

    public void setKeyLen(int keyLen) {
        this.keyLen = keyLen;
    }
}
