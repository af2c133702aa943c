// Stand-in for the device SDK (NSDK) link to an external device (PIN pad, printer...).
package com.newland.nsdk.core.api.external.communication;

import com.newland.nsdk.core.api.common.exception.NSDKException;

public interface NSDKCommunicator {
    void open(int timeout) throws NSDKException;

    void close(int delayMillis) throws NSDKException;

    boolean isConnected();

    void clear() throws NSDKException;

    void send(byte[] data, int timeout) throws NSDKException;

    /**
     * @return the bytes received, or null when none came
     */
    byte[] receive(int timeout) throws NSDKException;

    void setCommunicationTimeout(int sendTimeout, int receiveTimeout);
}
