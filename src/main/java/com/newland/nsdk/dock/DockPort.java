/*
 * Wraps one port of a Dock, identified by portType, and forwards open, close, flush, read, write
 * and pending-length queries to the dock's remote service. Every operation first calls
 * dock.checkConnected, then hands the remote status code to Dock.checkResult with a message naming
 * the port type. A RemoteException becomes a DockException with code -95. The config string
 * reaches the remote side only when opening, so a change to the public field takes effect on the
 * next open.
 */
package com.newland.nsdk.dock;

import android.os.RemoteException;

public class DockPort {
    private final Dock dock;
    private final int portType;
    /**
     * Public and mutable, and read by open(boolean) each time it runs, so it must be set before
     * the port is opened.
     */
    public String config;

    public DockPort(Dock dock, int portType, String config) {
        this.dock = dock;
        this.portType = portType;
        this.config = config;
    }

    public void close() throws DockException {
        dock.checkConnected();

        try {
            int result = dock.remote.closePort(portType);
            Dock.checkResult("failed to close port(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * Same as {@code open(false)}.
     *
     * @throws DockException
     */
    public void open() throws DockException {
        open(false);
    }

    public void flush() throws DockException {
        dock.checkConnected();

        try {
            int result = dock.remote.flushPort(portType);
            Dock.checkResult("failed to flush port(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * Open the port.
     *
     * @param keepReadPermit selects the remote open call that keeps the read permit.
     * @throws DockException
     */
    public void open(boolean keepReadPermit) throws DockException {
        this.dock.checkConnected();
        String errMsg = "failed to open port(type=" + portType + ")";
        try {
            // The flag only chooses between two remote calls with the same arguments, and both
            // take the port type and the current config.
            int result = keepReadPermit ? dock.remote.openPortKeepPermit(portType, config)
                    : dock.remote.openPort(portType, config);
            Dock.checkResult(errMsg, result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    public byte[] read(int len, int timeout) throws DockException {
        dock.checkConnected();

        // The receive buffer is twice the expected read length.
        byte[] all = null;
        // Example: len 16 gives a 32-byte buffer, and if the remote side reports 10 bytes, only
        // those 10 are copied out.
        int bufSize = len * 2;
        String errMsg = "failed to read port(type=" + portType + ")";
        try {
            byte[] buffer = new byte[bufSize];
            // The returned value is both the status code and the count of bytes placed in buffer,
            // so it is checked before it is used as a length.
            int rsplen = dock.remote.readPort(portType, len, timeout, buffer);
            Dock.checkResult(errMsg, rsplen);
            // A zero count returns an empty array without copying anything.
            if (rsplen == 0)
                return new byte[0];
            all = new byte[rsplen];
            System.arraycopy(buffer, 0, all, 0, rsplen);
            return all;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * @return the length of the data which can be read.
     * @throws DockException
     */
    public int readLen() throws DockException {
        dock.checkConnected();

        try {
            // As in read, the return value is a status and a length at once, and once it passes
            // the check it is returned unchanged.
            int rlen = dock.remote.getPortReadLen(portType);
            Dock.checkResult("failed to read port len(type=" + portType + ").", rlen);
            return rlen;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * write to the port.
     */
    public void write(byte[] data) throws DockException {
        dock.checkConnected();

        try {
            // The whole array is sent with its length taken from data.length, so a null array
            // throws NullPointerException before the remote call.
            int result = dock.remote.writePort(portType, data.length, data);
            Dock.checkResult("failed to write port(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }
}
