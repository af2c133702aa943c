/*
 * Maps memory-size names to one-byte codes and back; codes do not follow size order.
 */
package com.newland.nsdk.rfic.enums;

public enum RFICCardMemSize {
    SIZE_48B((byte) 0x0B),
    SIZE_144B((byte) 0x90),
    SIZE_180B((byte) 0x0F),
    SIZE_196B((byte) 0xC4),
    SIZE_256B((byte) 0x10),
    SIZE_540B((byte) 0x11),
    SIZE_924B((byte) 0x13),
    SIZE_512B((byte) 0x12),
    SIZE_1K((byte) 0x14),
    SIZE_2K((byte) 0x16),
    SIZE_4K((byte) 0x18),
    SIZE_8K((byte) 0x1A),
    SIZE_16K((byte) 0x1C),
    SIZE_32K((byte) 0x1E),
    SIZE_UNKNOWN((byte) 0xFF),;

    public byte code;

    RFICCardMemSize(byte param) {
        this.code = param;
    }

    /**
     * A linear search over values(); a code with no match, such as 0x00, yields SIZE_UNKNOWN
     * rather than null.
     */
    public static RFICCardMemSize get(byte code) {
        for (RFICCardMemSize memSize : values()) {
            if (memSize.getCode() == code) {
                return memSize;
            }
        }
        return SIZE_UNKNOWN;
    }

    /**
     * The byte is sign-extended, so SIZE_144B returns -112; get widens its argument the same way.
     */
    public int getCode() {
        return this.code;
    }
}
