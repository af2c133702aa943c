// Stand-in for the device SDK (NSDK) serial port driver: a port whose far end is the SerialPeer
// attached to its type in SerialPortManager (nothing attached = a port with no cable: writes go
// nowhere, reads time out).
package com.newland.nsdk.core.external.command.communication.serialport;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.serialport.SerialPortSettings;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class SerialPortDriver {
    private final SerialPortManager manager;
    private final SerialPortType type;
    private final SerialPortSettings settings;
    private final ByteArrayOutputStream rx = new ByteArrayOutputStream();
    private boolean open;

    SerialPortDriver(SerialPortManager manager, SerialPortType type, SerialPortSettings settings) {
        this.manager = manager;
        this.type = type;
        this.settings = settings;
    }

    public synchronized void open() throws NSDKException {
        open = true;
    }

    public synchronized void close() throws NSDKException {
        open = false;
        rx.reset();
    }

    public synchronized void clear() throws NSDKException {
        rx.reset();
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public SerialPortSettings getSettings() {
        return settings;
    }

    public void write(byte[] data, int timeout) throws NSDKException {
        if (!isOpen()) {
            throw new NSDKException(-10206, "port is not open");
        }
        SerialPeer peer = manager.getPeer(type);
        byte[] answer = peer == null ? null : peer.onReceive(data.clone());
        if (answer != null) {
            synchronized (this) {
                rx.write(answer, 0, answer.length);
                notifyAll();
            }
        }
    }

    /**
     * Waits up to timeout ms for data, then returns at most len bytes (null when none came).
     */
    public synchronized byte[] read(int len, int timeout) throws NSDKException {
        if (!open) {
            throw new NSDKException(-10206, "port is not open");
        }
        long end = System.currentTimeMillis() + Math.max(timeout, 0);
        while (rx.size() == 0 && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (rx.size() == 0) {
            return null;
        }
        byte[] all = rx.toByteArray();
        int n = Math.min(len, all.length);
        rx.reset();
        rx.write(all, n, all.length - n);
        return Arrays.copyOf(all, n);
    }

    public synchronized int available() {
        return rx.size();
    }
}
