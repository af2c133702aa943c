/*
 * Picks the dock USB port type once in the constructor from the connect mode. open connects to the
 * dock service through init, then opens a DockUSB on that port type with 0 as its third argument.
 * write, read, getCacheLength, flush and close act only once a DockUSB exists. connected follows
 * the last open result and is cleared by close.
 */
package com.selveto.hipay.hal.port.dock;

import android.content.Context;

import com.newland.nsdk.dock.DockException;
import com.newland.nsdk.dock.DockUSB;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.ConnectMode;

/**
 * A USB port of the dock, picked by connect mode (DOCK_USB_HOST, DOCK_USB_HOST2,
 * DOCK_USB_DEVICE). Failures are logged and reported as false / null.
 */
public class DockUsbPort extends BaseDock {
    private final int portType;
    private DockUSB usb;
    private boolean connected;

    public DockUsbPort(Context context, int connectMode) {
        super(context);
        // Any mode not matched here, including DOCK_USB_HOST and unrelated modes, falls to
        // PORT_USB_HOST (2). For example, DOCK_USB_DEVICE gives 4 and DOCK_USB_HOST2 gives 3.
        switch (connectMode) {
            case ConnectMode.DOCK_USB_HOST2:
                portType = PORT_USB_HOST2;
                break;
            case ConnectMode.DOCK_USB_DEVICE:
                portType = PORT_USB_DEVICE;
                break;
            default:
                portType = PORT_USB_HOST;
                break;
        }
    }

    public boolean open() {
        // If the dock service check fails, init clears dock and this returns false without
        // touching usb.
        if (!init()) {
            return false;
        }
        try {
            // A new DockUSB is built on every open call; the port type comes from the constructor
            // and cannot change afterwards.
            usb = new DockUSB(dock, portType, 0);
            usb.open();
            connected = true;
            return true;
        } catch (DockException e) {
            LoggerUtils.e("dock USB open failed", e);
            connected = false;
            return false;
        }
    }

    public boolean write(byte[] data) {
        if (usb == null) {
            return false;
        }
        try {
            usb.write(data);
            return true;
        } catch (DockException e) {
            LoggerUtils.e("dock USB write failed", e);
            return false;
        }
    }

    /**
     * Null covers both "not opened" and a read error.
     */
    public byte[] read(int len, int timeout) {
        if (usb == null) {
            return null;
        }
        try {
            return usb.read(len, timeout);
        } catch (DockException e) {
            LoggerUtils.e("dock USB read failed", e);
            return null;
        }
    }

    /**
     * Returns the readLen count. It gives -1 when no DockUSB exists or on an unlogged error, so 0
     * means opened but nothing waiting.
     */
    public int getCacheLength() {
        if (usb == null) {
            return -1;
        }
        try {
            return usb.readLen();
        } catch (DockException e) {
            return -1;
        }
    }

    public void flush() {
        if (usb != null) {
            try {
                usb.flush();
            } catch (DockException e) {
                LoggerUtils.e("dock USB flush failed", e);
            }
        }
    }

    public void close() {
        if (usb != null) {
            try {
                usb.close();
            } catch (DockException e) {
                LoggerUtils.e("dock USB close failed", e);
            }
        }
        // Cleared even when close throws; usb stays set, so write and read still reach the closed
        // object.
        connected = false;
    }

    /**
     * Reports the last open or close outcome, not the live link state.
     */
    public boolean isConnected() {
        return connected;
    }
}
