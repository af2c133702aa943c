// Stand-in for the contactless (RFIC) SDK enum RFICCardInfoKey.
package com.newland.nsdk.rfic.enums;

public enum RFICCardInfoKey {
    UID((byte) 0x00),
    ATQA((byte) 0x01),
    SAK((byte) 0x02),
    ATS((byte) 0x03),
    ;

    private final byte code;

    RFICCardInfoKey(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
