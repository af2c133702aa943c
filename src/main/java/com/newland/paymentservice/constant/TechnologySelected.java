/*
 * Enumerates the card-reading technology, with each constant tied to a two-digit string code from
 * "00" to "06".
 */
package com.newland.paymentservice.constant;

public enum TechnologySelected {
    NONE("00"),
    EMV_CHIP("01"),
    MAGNETIC_STRIPE("02"),
    MANUAL_ENTRY("03"),
    NON_EMV_CHIP("04"),
    FALLBACK("05"),
    CONTACTLESS("06");

    private final String value;

    TechnologySelected(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans every constant for an exact, case-sensitive match on the code. A null input returns
     * null, while any unmatched text falls back to NONE. For example, "06" gives CONTACTLESS, but
     * "6" or "07" give NONE.
     */
    public static TechnologySelected fromValue(String value) {
        if (value == null) return null;

        for (TechnologySelected type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }

        return NONE;
    }
}
