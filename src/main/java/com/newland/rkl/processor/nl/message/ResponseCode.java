package com.newland.rkl.processor.nl.message;

/**
 * STATUS values of the key host: OK, "01" (more keys to fetch) and "99" (unknown error).
 */
public enum ResponseCode {
    SERVER_OK("00"),
    SERVER_ERR_01("01"),
    SERVER_ERR_99("99");

    private final String value;

    ResponseCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
