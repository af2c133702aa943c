/*
 * Drives one USB interface of a Dock, addressed by portType together with an interface ID, through
 * the dock's remote service. It covers open and close (plain or keeping the permit), HID open and
 * close, flush, read, write, pending length, online status and device information. Each method
 * checks the dock connection first, then passes the remote status to Dock.checkResult with a
 * message naming the port type, and maps a RemoteException to a DockException with code -95.
 * Online status and USB info are queried by port type alone, while the HID check compares the
 * dock's single HID port type with this one.
 */
package com.newland.nsdk.dock;

import android.os.RemoteException;

import com.newland.nsdk.dock.model.USBInfo;

public class DockUSB {

    private final Dock dock;
    private final int portType;
    /**
     * Passed with portType to every remote call that targets a specific interface. Online status,
     * USB info and the HID check do not use it.
     */
    private final int usbInterface;

    public DockUSB(Dock dock, int portType, int interfaceId) {
        this.dock = dock;
        this.portType = portType;
        this.usbInterface = interfaceId;
    }

    /**
     * Close the USB.
     *
     * @throws DockException
     */
    public void close() throws DockException {
        dock.checkConnected();

        try {
            int result = dock.remote.closeUsb(portType, usbInterface);
            Dock.checkResult("failed to close USB(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * @return true if the USB is online.
     * @throws DockException
     */
    public boolean isOnline() throws DockException {
        dock.checkConnected();
        int result;

        try {
            result = dock.remote.getUsbOnlineStatus(portType);
            // A result of 0 returns true and -1 returns false, both at once. Any other value goes
            // to checkResult, and if that does not throw, the method ends with false because the
            // value is not 0.
            if (result == -1 || result == 0) // -1 and 0 are not treated as errors
                return result == 0;

            Dock.checkResult("failed to get usb " + portType + " is online.", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
        return result == 0;
    }

    /**
     * Same as {@code open(false)}.
     *
     * @throws DockException
     */
    public void open() throws DockException {
        open(false);
    }

    /**
     * Close the HID.
     *
     * @throws DockException
     */
    public void closeHid() throws DockException {
        dock.checkConnected();

        try {
            int ret = dock.remote.closeHid(portType, usbInterface);
            Dock.checkResult("failed to close hid. type=" + portType, ret);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    public void flush() throws DockException {
        dock.checkConnected();

        try {
            int result = dock.remote.flushUsb(portType, usbInterface);
            Dock.checkResult("failed to flush USB(type=" + portType + ").", result);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    public USBInfo getInfo() throws DockException {
        dock.checkConnected();

        try {
            // The remote call fills this newly created object, and it is returned only after the
            // status passes checkResult.
            USBInfo info = new USBInfo();
            int result = dock.remote.getUsbInfo(portType, info);
            Dock.checkResult("failed to get USB" + portType + " information.", result);
            return info;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * @return true if the HID is enabled on this port.
     * @throws DockException
     */
    public boolean isHidEnabled() throws DockException {
        dock.checkConnected();

        try {
            // The dock reports a single HID port type, so at most one port type answers true. No
            // status check is applied to that value.
            return dock.remote.getHidPortType() == portType;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * Open the USB.
     *
     * @param keepPermit selects the remote open call that keeps the permit.
     * @throws DockException
     */
    public void open(boolean keepPermit) throws DockException {
        this.dock.checkConnected();

        String errMsg = "failed to open port(type=" + portType + ")";
        try {
            // The flag only picks which remote call runs, and both receive the same port type and
            // interface ID.
            int rlt = keepPermit ? dock.remote.openUsbKeepPermit(portType, usbInterface)
                    : dock.remote.openUsb(portType, usbInterface);
            Dock.checkResult(errMsg, rlt);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    public void openHid() throws DockException {
        dock.checkConnected();
        try {
            int ret = dock.remote.openHid(portType, usbInterface);
            Dock.checkResult("failed to open hid. type=" + portType, ret);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    public byte[] read(int expectedLen, int timeout) throws DockException {
        dock.checkConnected();

        // The receive buffer is twice the expected read length.
        int bufSize = expectedLen * 2;

        try {
            byte[] buffer = new byte[bufSize];
            // The returned value is both the status and the number of bytes written into buffer.
            // Unlike DockPort.read there is no zero shortcut, but a zero count still yields an
            // empty array through the same copy.
            int rsplen = dock.remote.readUsb(portType, usbInterface, expectedLen, timeout, buffer);
            Dock.checkResult("failed to read USB(type=" + portType + ").", rsplen);
            byte[] result = new byte[rsplen];
            System.arraycopy(buffer, 0, result, 0, rsplen);
            return result;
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
            // The checked value is returned as is, serving as both the status and the pending byte
            // count.
            int rlen = dock.remote.getUsbReadLen(portType, usbInterface);
            Dock.checkResult("failed to read len USB(type=" + portType + ").", rlen);
            return rlen;
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

    /**
     * Write to the USB.
     */
    public void write(byte[] data) throws DockException {
        dock.checkConnected();

        try {
            // data.length supplies the length argument, so the whole array goes out in one call. A
            // null array fails with NullPointerException before reaching the remote side.
            int ret = dock.remote.writeUsb(portType, usbInterface, data.length, data);
            Dock.checkResult("failed to write USB(type=" + portType + ").", ret);
        } catch (RemoteException e) {
            throw new DockException(e.getMessage(), -95);
        }
    }

}
