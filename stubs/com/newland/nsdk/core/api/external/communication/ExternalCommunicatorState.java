// Stand-in for the device SDK (NSDK) communicator state.
package com.newland.nsdk.core.api.external.communication;

public enum ExternalCommunicatorState {
    CONNECTING, CONNECTED, DISCONNECTTING, DISCONNECTED
}
