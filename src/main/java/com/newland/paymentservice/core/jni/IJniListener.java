/*
 * Declares the listener operations used with the native layer: path lookup, typed data transfer
 * with an output length array, GBK-to-UTF-8 conversion, pinpad channel calls, TMAP data requests
 * and terminal error notification.
 */
package com.newland.paymentservice.core.jni;

/**
 * JniListener
 *
 */
public interface IJniListener {

    int getValidPath(byte[] pPath);

    String jniTransfer(final int transferType, final String transferData, final int[] poutDataLen);

    String convertGBKToUTF8(byte[] GBKBuf);

    int pinpadOpen();

    int pinpadClose();

    int pinpadSend(byte[] send_buf);

    int pinpadRecv(byte[] recv_buf, int recv_buf_len, int timeout);

    int pinpadFlush();

    int pinpadRecvLen(int[] recvLen);

    public int tmapDataRequest(byte subflag, byte[] doCmd);

    public int terminalErrNorify(int level, byte[] message);
}
