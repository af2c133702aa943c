// Stand-in for the device SDK (NSDK) base exception.
package com.newland.nsdk.core.api.common.exception;

/**
 * Error raised by a device SDK module, with a numeric code and an optional sub code.
 */
public class NSDKException extends Exception {
    protected int code;
    protected String message;
    protected int subCode;

    public NSDKException() {
        super();
    }

    public NSDKException(String message) {
        super(message);
        this.message = message;
    }

    public NSDKException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public NSDKException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public NSDKException(Throwable cause) {
        super(cause);
        this.message = cause == null ? null : cause.getMessage();
    }

    public NSDKException(int code, String message, int subCode) {
        this(code, message);
        this.subCode = subCode;
    }

    public NSDKException(int code, String message, int subCode, Throwable cause) {
        this(code, message, cause);
        this.subCode = subCode;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
