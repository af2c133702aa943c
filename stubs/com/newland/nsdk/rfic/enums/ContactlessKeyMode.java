// Stand-in for the contactless (RFIC) SDK enum ContactlessKeyMode.
package com.newland.nsdk.rfic.enums;

public enum ContactlessKeyMode {
    KEY_A((byte) 0x00),
    KEY_B((byte) 0x01),
    ;

    private final byte code;

    ContactlessKeyMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
