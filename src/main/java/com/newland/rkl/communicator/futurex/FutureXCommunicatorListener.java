package com.newland.rkl.communicator.futurex;

/**
 * Answer of the FutureX host to one request line.
 */
public interface FutureXCommunicatorListener {

    void onReceive(String response);

    void onError(int code, String message);
}
