// Stand-in for the contactless (RFIC) SDK enum MifarePlusMode.
package com.newland.nsdk.rfic.enums;

public enum MifarePlusMode {
    DECREMENT_MAC_ENCRYPT_MAC((byte) 0x00),
    DECREMENT_MAC_ENCRYPT_NOMAC((byte) 0x01),
    DECREMENT_TRANSFER_MAC_ENCRYPT_MAC((byte) 0x02),
    DECREMENT_TRANSFER_MAC_ENCRYPT_NOMAC((byte) 0x03),
    INCREMENT_MAC_ENCRYPT_MAC((byte) 0x04),
    INCREMENT_MAC_ENCRYPT_NOMAC((byte) 0x05),
    INCREMENT_TRANSFER_MAC_ENCRYPT_MAC((byte) 0x06),
    INCREMENT_TRANSFER_MAC_ENCRYPT_NOMAC((byte) 0x07),
    RESTORE_MAC_ENCRYPT_MAC((byte) 0x08),
    RESTORE_MAC_ENCRYPT_NOMAC((byte) 0x09),
    TRANSFER_MAC_MAC((byte) 0x0A),
    TRANSFER_MAC_NOMAC((byte) 0x0B),
    ;

    private final byte code;

    MifarePlusMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
