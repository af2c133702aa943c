/*
 * Maps each command mode to a fixed one-byte code; FULL uses 0x11.
 */
package com.newland.nsdk.rfic.enums;

public enum CommandMode {
    PLAIN((byte) 0x00),
    MAC((byte) 0x01),
    FULL((byte) 0x11),
    ;

    public byte code = 0;

    CommandMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
