// Stand-in for the device SDK (NSDK) communicator extension.
package com.newland.nsdk.core.external.command.communication;

import com.newland.nsdk.core.api.common.exception.NSDKException;

public interface CommunicatorExtension {
    /**
     * Sends bytes that must go out even while a receive is waiting.
     */
    void sendInterrupt(byte[] bytes, int timeout) throws NSDKException;
}
