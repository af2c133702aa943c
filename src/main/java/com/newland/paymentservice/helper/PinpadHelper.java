/*
 * Wraps an NSDK communicator as the pinpad channel and returns int codes. Success gives a byte
 * count or 0; -1 means no communicator is set, -2 an NSDK error, and -3 a buffer write error in
 * recv or recvLen. Received bytes collect in a buffer kept across calls, so recv can hand them out
 * in caller-sized pieces. recvLen tops up that buffer and reports its size, and flush empties both
 * the buffer and the communicator. Every operation returns -1 until setPinpadCommunicator has
 * supplied a non-null communicator.
 */
package com.newland.paymentservice.helper;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 加密模块帮助类
 *
 */

public class PinpadHelper {

    private NSDKCommunicator pinpadCommunicator;
    /**
     * Created lazily on the first getInstance call.
     */
    public static PinpadHelper instance;

    /**
     * Holds bytes received from the communicator but not yet copied to a caller; recv, recvLen and
     * flush all read or reset it.
     */
    private ByteArrayOutputStream pinpadOutputStream = new ByteArrayOutputStream();

    public static PinpadHelper getInstance() {
        if (instance == null) {
            instance = new PinpadHelper();
        }
        return instance;
    }

    public void setPinpadCommunicator(NSDKCommunicator pinpadCommunicator) {
        this.pinpadCommunicator = pinpadCommunicator;
    }

    public boolean isCommunicatorReady() {
        return pinpadCommunicator != null;
    }

    /**
     * Serves from the buffer first. With 10 bytes buffered and recvBufLen 4, it copies 4, keeps
     * the other 6 and returns 4 without touching the device. recvBuf must hold at least recvBufLen
     * bytes, or arraycopy throws.
     */
    public int recv(byte[] recvBuf, int recvBufLen, int recvTimeout) {
        if (!isCommunicatorReady()) {
            return -1;
        }
        try {
            int validLen = this.pinpadOutputStream.size();
            if (recvBufLen <= validLen) {
                byte[] pinpadData = pinpadOutputStream.toByteArray();
                System.arraycopy(pinpadData, 0, recvBuf, 0, recvBufLen);
                int remainingLen = validLen - recvBufLen;
                byte[] temp = new byte[remainingLen];
                System.arraycopy(pinpadData, recvBufLen, temp, 0, remainingLen);
                // Reset and then rewrite the leftover bytes, so the buffer starts at the first
                // unread byte on the next call.
                pinpadOutputStream.reset();
                pinpadOutputStream.write(temp);
                return recvBufLen;
            } else {
                // Reached only when fewer bytes are buffered than requested. With 2 buffered, a
                // request of 8 and 5 received, validLen becomes 7, all 7 are returned and the
                // buffer ends empty.
                byte[] recvData = this.pinpadCommunicator.receive(recvTimeout);
                if (recvData != null && recvData.length > 0) {
                    this.pinpadOutputStream.write(recvData);
                }
                validLen = this.pinpadOutputStream.size();
                int outDataLen = validLen;
                if (outDataLen > recvBufLen) {
                    outDataLen = recvBufLen;
                }
                // With nothing buffered after the wait, the method returns 0 and leaves the buffer
                // unchanged.
                if (outDataLen > 0) {
                    byte[] pinpadData = this.pinpadOutputStream.toByteArray();
                    System.arraycopy(pinpadData, 0, recvBuf, 0, outDataLen);
                    int remainingLen = validLen - outDataLen;
                    byte[] temp = new byte[remainingLen];
                    System.arraycopy(pinpadData, outDataLen, temp, 0, remainingLen);
                    this.pinpadOutputStream.reset();
                    this.pinpadOutputStream.write(temp);
                }
                return outDataLen;
            }
        } catch (NSDKException e) {
            e.printStackTrace();
            return -2;
        } catch (IOException e) {
            e.printStackTrace();
            return -3;
        }
    }

    public int recvLen(int recvLen[]) {
        if (!isCommunicatorReady()) {
            return -1;
        }
        try {
            // Polls with timeout argument 0 and appends anything received. The reported count in
            // recvLen[0] also includes bytes left over from earlier partial recv calls; the array
            // needs at least one element.
            byte[] recvData = this.pinpadCommunicator.receive(0);
            if (recvData != null && recvData.length > 0) {
                this.pinpadOutputStream.write(recvData);
            }
            recvLen[0] = pinpadOutputStream.size();
            return 0;
        } catch (NSDKException e) {
            e.printStackTrace();
            return -2;
        } catch (IOException e) {
            return -3;
        }
    }

    public int send(byte[] sendBuf) {
        if (!isCommunicatorReady()) {
            return -1;
        }
        try {
            // The whole array is sent with timeout argument 100, and its full length is reported
            // as the sent count.
            this.pinpadCommunicator.send(sendBuf, 100);
            return sendBuf.length;
        } catch (NSDKException e) {
            e.printStackTrace();
            return -2;
        }
    }

    public int open() {
        if (!isCommunicatorReady()) {
            return -1;
        }
        try {
            // open and close pass the same timeout argument, 100, that send uses.
            this.pinpadCommunicator.open(100);
            return 0;
        } catch (NSDKException e) {
            e.printStackTrace();
            return -2;
        }
    }

    public int close() {
        if (!isCommunicatorReady()) {
            return -1;
        }
        try {
            this.pinpadCommunicator.close(100);
            return 0;
        } catch (NSDKException e) {
            e.printStackTrace();
            return -2;
        }
    }

    public int flush() {
        if (!isCommunicatorReady()) {
            return -1;
        }
        // Buffered bytes are dropped before clear is attempted, so they are lost even when clear
        // throws and -2 is returned.
        this.pinpadOutputStream.reset();
        try {
            this.pinpadCommunicator.clear();
            return 0;
        } catch (NSDKException e) {
            e.printStackTrace();
            return -2;
        }
    }
}
