package com.newland.nsdk.plugin.rkl.common;

import com.newland.rkl.exception.DeviceException;

/**
 * A device SDK failure during key loading, with the SDK's error code.
 */
public class NSDKDeviceException extends DeviceException {

    public NSDKDeviceException(int code, String message) {
        super(code, message);
    }

    public NSDKDeviceException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
