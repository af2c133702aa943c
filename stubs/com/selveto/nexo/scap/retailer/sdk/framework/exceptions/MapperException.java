/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.exceptions;

/**
 * A bean could not be mapped to or from a message.
 */
public class MapperException extends Exception {

    private final int code;

    public MapperException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
