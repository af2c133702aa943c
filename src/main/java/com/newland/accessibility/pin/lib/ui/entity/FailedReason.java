package com.newland.accessibility.pin.lib.ui.entity;

/**
 * Why a PIN entry ended without a PIN: the error code and message of the SDK or of the page.
 */
public class FailedReason {

    private final int errorCode;
    private final String errorMsg;

    public FailedReason(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
