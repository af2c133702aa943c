// Stand-in for the contactless (RFIC) SDK enum FileType.
package com.newland.nsdk.rfic.enums;

public enum FileType {
    STD_DATA_FILE((byte) 0x00),
    BACKUP_DATA_FILE((byte) 0x01),
    VALUE_FILE((byte) 0x02),
    LINEAR_RECORD_FILE((byte) 0x03),
    CYCLIC_RECORD_FILE((byte) 0x04),
    ;

    private final byte code;

    FileType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
