package com.selveto.hipay.base.utils.iso8583;

/**
 * A message that cannot be packed or unpacked against the loaded field definitions.
 */
public class ISO8583Exception extends RuntimeException {
    public ISO8583Exception(String message) {
        super(message);
    }
}
