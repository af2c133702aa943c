// Stand-in for the device SDK (NSDK) shared communication settings.
package com.newland.nsdk.core.external.command.communication;

public class ExternalCommunicationManager {
    private static final ExternalCommunicationManager INSTANCE = new ExternalCommunicationManager();
    private volatile int sendTimeout = 3000;
    private volatile int receiveTimeout = 3000;

    public static ExternalCommunicationManager getInstance() {
        return INSTANCE;
    }

    public void setSendTimeout(int sendTimeout) {
        this.sendTimeout = sendTimeout;
    }

    public void setReceiveTimeout(int receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
    }

    public int getSendTimeout() {
        return sendTimeout;
    }

    public int getReceiveTimeout() {
        return receiveTimeout;
    }
}
