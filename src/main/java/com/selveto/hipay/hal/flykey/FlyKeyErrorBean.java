/*
 * Immutable pair of error code and message that FlyKeyHelper passes to onFailed when loading ends
 * with a nonzero code.
 */
package com.selveto.hipay.hal.flykey;

public class FlyKeyErrorBean {
    private final int code;
    private final String message;

    public FlyKeyErrorBean(int code, String message) {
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
