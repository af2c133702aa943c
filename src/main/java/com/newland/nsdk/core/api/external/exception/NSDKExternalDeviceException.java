/*
 * Exception for external-device failures, built on NSDKException; constructors that take no code
 * fall back to -10000, and the others pass the caller's code and optional subCode through
 * unchanged.
 */
package com.newland.nsdk.core.api.external.exception;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 拓展设备接口异常基类。
 */
public class NSDKExternalDeviceException extends NSDKException {

    /**
     * Assigns the inherited code and message fields directly instead of passing them to a super
     * constructor, giving a generic default.
     */
    public NSDKExternalDeviceException() {
        this.code = -10000;
        this.message = "External device error";
    }

    public NSDKExternalDeviceException(String message) {
        super(-10000, message);
    }

    public NSDKExternalDeviceException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    /**
     * super(cause) takes no code, so -10000 is set afterwards to keep the same default as the
     * other code-less constructors.
     */
    public NSDKExternalDeviceException(Throwable cause) {
        super(cause);
        this.code = -10000;
    }

    public NSDKExternalDeviceException(int code, String message) {
        super(code, message);
    }

    public NSDKExternalDeviceException(int code, String message, int subCode, Throwable cause) {
        super(code, message, subCode, cause);
    }

    public NSDKExternalDeviceException(int code, String message, int subCode) {
        super(code, message, subCode);
    }

    public NSDKExternalDeviceException(String message, int subCode) {
        super(-10000, message, subCode);
    }
}
