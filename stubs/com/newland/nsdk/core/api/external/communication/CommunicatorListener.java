// Stand-in for the device SDK (NSDK) communicator connection listener.
package com.newland.nsdk.core.api.external.communication;

public interface CommunicatorListener {
    void onStateChanged(ExternalCommunicatorState state);
}
