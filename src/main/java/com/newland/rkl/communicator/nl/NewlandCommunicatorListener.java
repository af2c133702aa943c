package com.newland.rkl.communicator.nl;

import com.newland.rkl.processor.nl.message.NLHostResponse;

/**
 * Answer of the key host to one request.
 */
public interface NewlandCommunicatorListener {

    void onReceive(NLHostResponse response);

    void onError(int code, String message);
}
