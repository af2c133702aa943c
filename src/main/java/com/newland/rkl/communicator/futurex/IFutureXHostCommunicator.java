/*
 * init takes the host address, port and SSLConfig and can fail with RKLException. pedi, pedk and
 * pedv each send one request line and report the answer or error through the given listener
 * instead of returning it, and release ends what init set up.
 */
package com.newland.rkl.communicator.futurex;

import com.newland.rkl.exception.RKLException;
import com.newland.rkl.utils.ssl.SSLConfig;

/**
 * Connection to the FutureX key host.
 */
public interface IFutureXHostCommunicator {

    void init(String url, int port, SSLConfig sslConfig) throws RKLException;

    void pedi(String request, FutureXCommunicatorListener listener);

    void pedk(String request, FutureXCommunicatorListener listener);

    void pedv(String request, FutureXCommunicatorListener listener);

    void release();
}
