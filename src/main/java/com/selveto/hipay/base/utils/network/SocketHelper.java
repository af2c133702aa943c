package com.selveto.hipay.base.utils.network;

import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.network.exception.NetConnectException;
import com.selveto.hipay.base.utils.network.exception.NetReceiveException;
import com.selveto.hipay.base.utils.network.listener.ProcessListener;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One request and its response over TCP to the acquirer host.
 * <p>
 * The request is sent as given; it already starts with its 2-byte big-endian length (written
 * by the packet header). The response is framed the same way: its first two bytes give the length
 * of the rest, and the whole frame, length bytes included, is returned.
 */
public class SocketHelper {
    private static final int DEFAULT_TIMEOUT_SEC = 60;

    private final String ip;
    private final int port;
    private final int timeoutMs;
    private ProcessListener processListener;
    private volatile Socket socket;
    private volatile boolean closed;

    /**
     * @param timeoutSec the limit for connecting and for each read, in seconds; 0 or less means
     *                   60.
     */
    public SocketHelper(String ip, int port, int timeoutSec) {
        this.ip = ip;
        this.port = port;
        this.timeoutMs = (timeoutSec > 0 ? timeoutSec : DEFAULT_TIMEOUT_SEC) * 1000;
    }

    /**
     * The listener is told once the request has been written, before the response is awaited.
     */
    public void setProcessListener(ProcessListener processListener) {
        this.processListener = processListener;
    }

    public byte[] sendAndReceive(byte[] data) throws NetConnectException, NetReceiveException {
        Socket s = new Socket();
        socket = s;
        try {
            if (closed) {
                throw new IOException("cancelled");
            }
            s.connect(new InetSocketAddress(ip, port), timeoutMs);
            s.setSoTimeout(timeoutMs);
            OutputStream out = s.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException | IllegalArgumentException e) {
            closeComm();
            LoggerUtils.e("connect " + ip + ":" + port + " failed", e);
            throw new NetConnectException(e.getMessage());
        }
        if (processListener != null) {
            processListener.sendFinish();
        }
        try {
            InputStream in = s.getInputStream();
            DataInputStream dataIn = new DataInputStream(in);
            int high = dataIn.readUnsignedByte();
            int low = dataIn.readUnsignedByte();
            int length = (high << 8) | low;
            byte[] frame = new byte[2 + length];
            frame[0] = (byte) high;
            frame[1] = (byte) low;
            dataIn.readFully(frame, 2, length);
            return frame;
        } catch (IOException e) {
            LoggerUtils.e("receive from " + ip + ":" + port + " failed", e);
            throw new NetReceiveException(e.getMessage());
        } finally {
            closeComm();
        }
    }

    /**
     * Closes the connection; a send or receive in progress then fails. May be called from any
     * thread, also before sendAndReceive.
     */
    public void closeComm() {
        closed = true;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // nothing more to close
            }
        }
    }
}
