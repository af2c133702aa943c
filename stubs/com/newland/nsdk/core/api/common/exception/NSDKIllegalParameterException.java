// Stand-in for the device SDK (NSDK) illegal-parameter error.
package com.newland.nsdk.core.api.common.exception;

/**
 * A module call got a parameter it cannot use.
 */
public class NSDKIllegalParameterException extends NSDKException {
    public NSDKIllegalParameterException(String message) {
        super(-6, message);
    }
}
