/*
 * Declares the integer-status operations for an encryption module channel: open, close, send,
 * timed receive, flush and pending-length query.
 */
package com.newland.paymentservice.core.helper;

/**
 * 加密模块接口
 */
public interface IPinpadAdapter {

    int transferOpen();

    int transferClose();

    int transferSend(byte[] sendBuf);

    int transferRecv(byte[] recvBuf, int recvBufLen, int recvTimeout);

    int transferFlush();

    int transferRecvLen(int[] recvLen);
}
