/*
 * Maps each debug switch to an int code; declaration order differs from code order.
 */
package com.newland.nsdk.rfic.enums;

public enum DebugStatus {
    DEBUG_ON(0x01),
    DEBUG_OFF(0x00),
    NATIVE_ON(0x02),
    NATIVE_OFF(0x03),
    ALL_ON(0x04),
    ALL_OFF(0x05),;

    private int code;

    private DebugStatus(int param) {
        this.code = param;
    }

    public int getCode() {
        return this.code;
    }
}
