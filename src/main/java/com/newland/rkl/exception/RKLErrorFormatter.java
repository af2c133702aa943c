package com.newland.rkl.exception;

import com.google.gson.JsonObject;

/**
 * Formats an error status answered by the key host.
 */
public class RKLErrorFormatter {

    private RKLErrorFormatter() {
    }

    /**
     * {"code":..., "message":"...", "source":"host"}; a null message is left out.
     */
    public static String toJson(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.addProperty("source", "host");
        return json.toString();
    }
}
