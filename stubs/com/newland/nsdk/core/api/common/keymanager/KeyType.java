// Stand-in for the device SDK (NSDK) symmetric key algorithm type.
package com.newland.nsdk.core.api.common.keymanager;

/**
 * Algorithm of a symmetric key held by the key manager.
 */
public enum KeyType {
    DES(0), AES(1);

    private final int code;

    KeyType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
