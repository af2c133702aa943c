/*
 * Maps each configuration query or setting to a one-byte code. The SET_ codes equal the matching
 * CardConfigurationOption codes, such as 0x0B for hardware configuration.
 */
package com.newland.nsdk.rfic.enums;

public enum ConfigurationInfoType {
    GET_CARD_UID((byte) 0x51),
    GET_VERSION((byte) 0x60),
    GET_KEY_VERSION((byte) 0x64),
    GET_FILE_SETTINGS((byte) 0xF5),
    GET_FILE_COUNTERS((byte) 0xF6),
    GET_SIG((byte) 0x3C),
    SET_PICC_CONFIGURATION((byte) 0x00),
    SET_SECURE_MESSAGING_MIRRORING((byte) 0x04),
    SET_CAPACITY_DATA((byte) 0x05),
    SET_FAILED_AUTHENTICATE_COUNTERS((byte) 0x0A),
    SET_HW_CONFIGURATION((byte) 0x0B),;

    private byte code;

    ConfigurationInfoType(byte param) {
        this.code = param;
    }

    public byte getCode() {
        return this.code;
    }
}
