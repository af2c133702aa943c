/*
 * Holds one TLS socket to a FutureX host and exchanges bracketed text frames over it for the PEDI,
 * PEDK and PEDV steps. init connects, wraps the socket with the factory from SSLUtils, completes
 * the handshake and builds the reader and writer, and it must run before any exchange. Each
 * exchange writes the request as one line, then reads until a frame from '[' to ']' arrives or 60
 * seconds pass, and answers through the listener before returning. release closes the socket, and
 * one shared instance keeps all this state.
 */
package com.newland.rkl.communicator.futurex.tcp;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.communicator.futurex.FutureXCommunicatorListener;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.utils.ssl.SSLConfig;
import com.newland.rkl.utils.ssl.SSLParams;
import com.newland.rkl.utils.ssl.SSLUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;

public class FutureXTcpCommunicator implements IFutureXHostCommunicator {

    /**
     * Overall wait for one reply in milliseconds: 60 * 1000 = 60000.
     */
    private static final int TIMEOUT = 60 * 1000;

    /**
     * Created by init and reused by every exchange; while out is still null, each exchange reports
     * error 203.
     */
    private BufferedReader in;

    private PrintWriter out;

    public static final String TAG = "FutureXTcpCommunicator";

    public SSLSocket socket = null;


    private FutureXTcpCommunicator() {
    }

    /**
     * The holder class loads on the first call, so the single instance is created lazily, and JVM
     * class initialization creates it only once even across threads.
     */
    public static FutureXTcpCommunicator getInstance() {
        return FutureXTcpCommunicatorHolder.instance;
    }

    private static class FutureXTcpCommunicatorHolder {
        private static FutureXTcpCommunicator instance = new FutureXTcpCommunicator();
    }


    @Override
    public void init(String url, int port, SSLConfig sslConfig) throws RKLException {
        Socket plainSocket = null;
        try {
            //初始化SSL证书
            Log.d(TAG, "******** Init SSL params...");
            SSLParams sslParams = SSLUtils.getTwoWaySslSocketFactory(sslConfig);
            //创建socket
            plainSocket = new Socket(url, port);
            // Layers TLS over the already connected plain socket; autoClose true means closing
            // this SSL socket also closes plainSocket.
            socket = (SSLSocket) sslParams.sSLSocketFactory.createSocket(plainSocket, url, port, true);
            // Forcing the handshake here makes certificate or protocol failures surface inside
            // this try as error 201, not on the first read or write.
            socket.startHandshake();

            out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            Log.d(TAG, "******** Finish communicator init.");

        } catch (Exception e) {
            e.printStackTrace();
            if (plainSocket != null) {
                try {
                    plainSocket.close();
                } catch (IOException ignored) {
                }
            }
            throw new RKLException(201, String.format("TCP socket handshake failed(%s).", e.getMessage()));
        }
    }

    @Override
    public void pedi(String request, FutureXCommunicatorListener listener) {
        sendAndReceive(request, listener);
    }

    @Override
    public void pedk(String request, FutureXCommunicatorListener listener) {
        sendAndReceive(request, listener);
    }

    @Override
    public void pedv(String request, FutureXCommunicatorListener listener) {
        sendAndReceive(request, listener);
    }

    @Override
    public void release() {
        //关闭资源
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null listener throws, and every other outcome goes to the listener once: 203 for an empty
     * request or a broken writer, 204 for a read error or no complete frame, otherwise onReceive
     * with the frame.
     */
    private void sendAndReceive(String request, FutureXCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener shall not be null.");
        }
        if (TextUtils.isEmpty(request)) {
            listener.onError(203, "Request data is null or empty.");
            return;
        }

        // 发送请求
        if (out != null && !out.checkError()) {
            // checkError also flushes and reports any earlier write failure, so a broken
            // connection is caught before sending.
            out.println(request);
            out.flush();
        } else {
            listener.onError(203, "Socket out stream error.");
            return;
        }

        // 收数

        // 0. 是否开始接收
        boolean isStart = false;
        // 1. 是否接收完成
        boolean isEnd = false;
        // 3. 超时未响应，线程睡眠10毫秒，轮询
        // 在超时之前仍未接收到返回，则超时FAIL
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        String startChar = "[";
        String endChar = "]";

        //读取缓冲区
        char[] tempBuf = new char[2048];
        int tempLen;
        String tempStr;

        // The 60-second limit runs from the send; each read waits at most for the time remaining.
        while (((TIMEOUT - (System.currentTimeMillis() - startTime)) > 0)) {
            try {
                // Math.max keeps the read timeout at 1 ms or more, since the time left can reach 0
                // after the loop test and setSoTimeout(0) would mean wait forever.
                socket.setSoTimeout((int) Math.max(1, TIMEOUT - (System.currentTimeMillis() - startTime)));
                //方法read是从流中读取指定字节到缓存字符数组中。如果读到流末尾，返回-1， 否则返回读取的字节数量。
                tempLen = in.read(tempBuf);
                if (tempLen > 0) {
                    // Text before '[' in a chunk is dropped and text after ']' is cut off; for
                    // example, chunks "xx[AB" then "CD]yy" become "[AB" and "CD]", giving
                    // "[ABCD]".
                    tempStr = new String(Arrays.copyOf(tempBuf, tempLen));
                    if (!TextUtils.isEmpty(tempStr)) {
                        //接收到开始符[，去掉无效字符
                        if (tempStr.contains(startChar)) {
                            isStart = true;
                            tempStr = tempStr.substring(tempStr.indexOf(startChar));
                        }
                        if (tempStr.contains(endChar)) {
                            tempStr = tempStr.substring(0, tempStr.indexOf(endChar) + 1);
                            isEnd = true;
                        }
                        if (isStart) {
                            Log.d(TAG, "******** TCP receive temp str: " + tempStr);
                            sb.append(tempStr);
                        }
                        if (isEnd) {
                            break;
                        }
                    }
                }
            } catch (SocketTimeoutException e) {
                // A read that runs out of time ends the wait, and the check below then reports the
                // timeout error.
                break;
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(204, String.format("Failed to receive TCP data(%s)", e.getMessage()));
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Both markers are needed: a '[' without a ']' by the deadline counts as a timeout.
        if (isStart && isEnd) {
            String rcvData = sb.toString();
            Log.d(TAG, "******** TCP receive: " + rcvData);
            listener.onReceive(rcvData);
        } else {
            listener.onError(204, "Receive TCP data timeout.");
        }
    }
}
