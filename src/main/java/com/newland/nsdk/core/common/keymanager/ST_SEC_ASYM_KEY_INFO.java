/*
 * Groups three int descriptors of an asymmetric key (index, type and usage) with getters and
 * setters; each defaults to 0.
 */
package com.newland.nsdk.core.common.keymanager;

/**
 * ST_SEC_ASYM_KEY_INFO.
 */
public class ST_SEC_ASYM_KEY_INFO {
    
    /**
     * These fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    int keyIdx;
    
    int keyType;
    
    int keyUsage;
    
    public int getKeyIdx() {
        return keyIdx;
    }
    
    public int getKeyType() {
        return keyType;
    }
    
    public int getKeyUsage() {
        return keyUsage;
    }
    
    public void setKeyIdx(int keyIdx) {
        this.keyIdx = keyIdx;
    }
    
    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
    
    public void setKeyUsage(int keyUsage) {
        this.keyUsage = keyUsage;
    }
}
