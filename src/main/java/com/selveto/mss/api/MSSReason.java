/*
 * Pairs each numeric error code of the merchant-service client with a fixed message. getCode gives
 * the number that is reported and getMessage gives the text that goes with it.
 */
package com.selveto.mss.api;

/**
 * Error codes of the merchant-service client, each with its message.
 */
public enum MSSReason {
    MSS_1003(1003, "Response data parsing failed"),
    MSS_1004(1004, "Empty response from the server"),
    MSS_1019(1019, "Sending data to the TOMS client failed"),
    MSS_1020(1020, "TOMS client service not connected"),
    MSS_9999(9999, "Unknown error");

    private final int code;

    private final String message;

    MSSReason(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
