// Stand-in for the device SDK (NSDK) symmetric key usage.
package com.newland.nsdk.core.api.common.keymanager;

/**
 * What a symmetric key is for; keys of different usages live in separate slots.
 */
public enum KeyUsage {
    KEK(0), PIN(1), MAC(2), DATA(3), DUKPT(4), TR31_KEK(5);

    private final int code;

    KeyUsage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
