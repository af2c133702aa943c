/*
 * Forwards each pinpad operation unchanged to the PinpadHelper singleton and returns its int
 * result as is. It keeps no state of its own.
 */
package com.newland.paymentservice.jnimode.adapter;

import com.newland.paymentservice.core.helper.IPinpadAdapter;
import com.newland.paymentservice.helper.PinpadHelper;

public class PinpadAdapter implements IPinpadAdapter {
    public PinpadAdapter() {
    }

    @Override
    public int transferRecv(byte[] recvBuf, int recvBufLen, int timeout) {
        // recvBufLen and timeout are passed on without being checked against the length of
        // recvBuf.
        return PinpadHelper.getInstance().recv(recvBuf, recvBufLen, timeout);
    }

    @Override
    public int transferRecvLen(int[] recvLen) {
        return PinpadHelper.getInstance().recvLen(recvLen);
    }

    @Override
    public int transferSend(byte[] sendBuf) {
        return PinpadHelper.getInstance().send(sendBuf);
    }

    @Override
    public int transferOpen() {
        return PinpadHelper.getInstance().open();
    }

    @Override
    public int transferClose() {
        return PinpadHelper.getInstance().close();
    }

    @Override
    public int transferFlush() {
        return PinpadHelper.getInstance().flush();
    }
}
