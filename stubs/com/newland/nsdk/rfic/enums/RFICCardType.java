// Stand-in for the contactless (RFIC) SDK enum RFICCardType.
package com.newland.nsdk.rfic.enums;

public enum RFICCardType {
    RFIC_UNKNOWN((byte) 0x00),
    RFIC_MIFARE_CLASSIC((byte) 0x01),
    RFIC_MIFARE_ULTRALIGHT((byte) 0x02),
    RFIC_MIFARE_PLUS((byte) 0x03),
    RFIC_MIFARE_DESFIRE((byte) 0x04),
    RFIC_NTAG((byte) 0x05),
    RFIC_NTAG424DNA((byte) 0x06),
    ;

    private final byte code;

    RFICCardType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * @return the type with this code, or RFIC_UNKNOWN
     */
    public static RFICCardType get(byte code) {
        for (RFICCardType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return RFIC_UNKNOWN;
    }
}
