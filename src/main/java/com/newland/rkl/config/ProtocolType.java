package com.newland.rkl.config;

/**
 * Key loading protocols; the code is the config's PROTOCAL_TYPE value.
 */
public enum ProtocolType {
    NLRKI("NLRKI"),
    NLRKIV2("NLRKIV2"),
    FUTUREX("FUTUREX");

    private final String code;

    ProtocolType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
