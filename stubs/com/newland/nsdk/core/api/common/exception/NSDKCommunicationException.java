// Stand-in for the device SDK (NSDK) communication error.
package com.newland.nsdk.core.api.common.exception;

/**
 * A send or receive on an SDK communicator failed.
 */
public class NSDKCommunicationException extends NSDKException {
    public NSDKCommunicationException(int code, String message) {
        super(code, message);
    }
}
