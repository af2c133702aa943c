package com.newland.accessibility.pin.lib.nsdk.pinentry;

/**
 * Result of a call into the device SDK: 0 for success, else the SDK's error code and message.
 */
public class NsdkResult {

    private final int resultCode;
    private final String resultMsg;

    public NsdkResult(int resultCode) {
        this(resultCode, resultCode == 0 ? "success" : "failed");
    }

    public NsdkResult(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
