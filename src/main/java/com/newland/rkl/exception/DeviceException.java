package com.newland.rkl.exception;

/**
 * Failure of the device (key manager, crypto, certificates) during remote key loading.
 */
public class DeviceException extends RKLException {

    public DeviceException(int code, String message) {
        super(code, message);
    }

    public DeviceException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
