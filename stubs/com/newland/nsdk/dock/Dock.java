// Stand-in for the dock SDK's Dock: the link to the base station (dock) service and, as remote,
// an in-process stand-in of that service whose RS232/USB ports lead to SerialPeer devices that a
// run attaches (Dock.attach); a device that sends unasked (a scanner) does so with Dock.send. A
// Dock made while the terminal sits on the dock is connected; lifting the terminal off
// (Dock.setDocked(false), or -Dnsdk.dock=false from the start) drops the service of every
// connected Dock, which then reports status -1 through DockStatusTask.
package com.newland.nsdk.dock;

import android.content.Context;
import android.os.RemoteException;

import app.dock.DockStatusTask;

import com.newland.nsdk.core.external.command.communication.serialport.SerialPeer;
import com.newland.nsdk.dock.model.USBInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class Dock {
    /**
     * Stand-in for the dock service binder: ports keyed by port type.
     */
    public static class DockService {
        private final Map<Integer, ByteArrayOutputStream> rx = new HashMap<>();
        private final Map<Integer, Boolean> open = new HashMap<>();
        private int hidPortType = -1;

        private synchronized ByteArrayOutputStream buf(int port) {
            ByteArrayOutputStream b = rx.get(port);
            if (b == null) {
                b = new ByteArrayOutputStream();
                rx.put(port, b);
            }
            return b;
        }

        public synchronized int openPort(int port, String config) throws RemoteException {
            open.put(port, true);
            return 0;
        }

        public int openPortKeepPermit(int port, String config) throws RemoteException {
            return openPort(port, config);
        }

        public synchronized int closePort(int port) throws RemoteException {
            open.remove(port);
            buf(port).reset();
            return 0;
        }

        public synchronized int flushPort(int port) throws RemoteException {
            buf(port).reset();
            return 0;
        }

        public int writePort(int port, int len, byte[] data) throws RemoteException {
            synchronized (this) {
                if (!Boolean.TRUE.equals(open.get(port))) {
                    return -2;
                }
            }
            SerialPeer peer = PEERS.get(port);
            byte[] answer = peer == null ? null : peer.onReceive(java.util.Arrays.copyOf(data, len));
            if (answer != null) {
                synchronized (this) {
                    buf(port).write(answer, 0, answer.length);
                }
            }
            return len;
        }

        public synchronized int readPort(int port, int len, int timeout, byte[] buffer) throws RemoteException {
            if (!Boolean.TRUE.equals(open.get(port))) {
                return -2;
            }
            ByteArrayOutputStream b = buf(port);
            byte[] all = b.toByteArray();
            int n = Math.min(Math.min(len, all.length), buffer.length);
            System.arraycopy(all, 0, buffer, 0, n);
            b.reset();
            b.write(all, n, all.length - n);
            return n;
        }

        synchronized boolean receive(int port, byte[] data) {
            if (!Boolean.TRUE.equals(open.get(port))) {
                return false;
            }
            buf(port).write(data, 0, data.length);
            return true;
        }

        public synchronized int getPortReadLen(int port) throws RemoteException {
            return buf(port).size();
        }

        public int openUsb(int port, int usbInterface) throws RemoteException {
            return openPort(port, null);
        }

        public int openUsbKeepPermit(int port, int usbInterface) throws RemoteException {
            return openPort(port, null);
        }

        public int closeUsb(int port, int usbInterface) throws RemoteException {
            return closePort(port);
        }

        public int flushUsb(int port, int usbInterface) throws RemoteException {
            return flushPort(port);
        }

        public int writeUsb(int port, int usbInterface, int len, byte[] data) throws RemoteException {
            return writePort(port, len, data);
        }

        public int readUsb(int port, int usbInterface, int len, int timeout, byte[] buffer) throws RemoteException {
            return readPort(port, len, timeout, buffer);
        }

        public int getUsbReadLen(int port, int usbInterface) throws RemoteException {
            return getPortReadLen(port);
        }

        public int getUsbOnlineStatus(int port) throws RemoteException {
            // 0 online, -1 nothing plugged in (DockUSB.isOnline)
            return PEERS.containsKey(port) ? 0 : -1;
        }

        public int getUsbInfo(int port, USBInfo info) throws RemoteException {
            info.setName("dock-usb-" + port);
            return 0;
        }

        public synchronized int openHid(int port, int usbInterface) throws RemoteException {
            hidPortType = port;
            return 0;
        }

        public synchronized int closeHid(int port, int usbInterface) throws RemoteException {
            hidPortType = -1;
            return 0;
        }

        public synchronized int getHidPortType() throws RemoteException {
            return hidPortType;
        }
    }

    private static final Map<Integer, SerialPeer> PEERS = new HashMap<>();
    private static final DockService SERVICE = new DockService();
    /** Docks bound to the service, told when it goes. */
    private static final Set<Dock> CLIENTS = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean docked = !"false".equals(System.getProperty("nsdk.dock"));

    public DockService remote;
    /** Status callback; DockStatusTask reports the lost service (-1) through it. */
    public ServiceCallback n;

    public Dock(Context context) {
        synchronized (CLIENTS) {
            if (docked) {
                remote = SERVICE;
                CLIENTS.add(this);
            }
        }
    }

    /**
     * Puts the terminal on the dock (true) or lifts it off (false): connected Docks lose the service.
     */
    public static void setDocked(boolean onDock) {
        List<Dock> lost;
        synchronized (CLIENTS) {
            docked = onDock;
            if (onDock) {
                return;
            }
            lost = new ArrayList<>(CLIENTS);
            CLIENTS.clear();
        }
        for (Dock dock : lost) {
            dock.remote = null;
            new DockStatusTask(dock).run();
        }
    }

    /**
     * Plugs a stand-in device into a dock port (null unplugs it).
     */
    public static void attach(int portType, SerialPeer peer) {
        synchronized (PEERS) {
            if (peer == null) {
                PEERS.remove(portType);
            } else {
                PEERS.put(portType, peer);
            }
        }
    }

    /**
     * The device on a dock port sends data unasked (a scanner its code): it waits in the port
     * until read. As on a real line, nothing arrives while the port is closed.
     *
     * @return false when the port is not open
     */
    public static boolean send(int portType, byte[] data) {
        return SERVICE.receive(portType, data);
    }

    public void checkConnected() throws DockException {
        if (remote == null) {
            throw new DockException("dock is not connected", -94);
        }
    }

    /**
     * A negative result from the service is an error.
     */
    public static void checkResult(String message, int result) throws DockException {
        if (result < 0) {
            throw new DockException(message + " ret=" + result, result);
        }
    }
}
