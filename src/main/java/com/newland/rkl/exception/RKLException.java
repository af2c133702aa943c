/*
 * Checked exception that pairs a message with a numeric error code; toJson turns code and message
 * into a two-key JSON object with Gson, and the static form builds the same object for any code
 * and message without needing an exception.
 */
package com.newland.rkl.exception;

import com.google.gson.JsonObject;

/**
 * Error of a remote key loading run with its numeric code.
 */
public class RKLException extends Exception {

    private final int code;

    public RKLException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RKLException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * This error as {"code":..., "message":"..."}.
     */
    public String toJson() {
        return toJson(code, getMessage());
    }

    public static String toJson(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json.toString();
    }
}
