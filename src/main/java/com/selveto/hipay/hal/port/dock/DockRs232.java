/*
 * Reaches the dock's RS232 port by first connecting to the dock service through init. It then
 * opens a DockPort whose settings string is built from the baud rate, for example 9600 gives
 * "9600,8,N,1". The connected flag becomes true only when the port opens, and false on an open
 * failure or a close. The other methods check only whether a port object exists.
 */
package com.selveto.hipay.hal.port.dock;

import android.content.Context;

import com.newland.nsdk.dock.DockException;
import com.newland.nsdk.dock.DockPort;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * The RS232 port of the dock (8N1). Failures are logged and reported as false / null.
 */
public class DockRs232 extends BaseDock {
    private DockPort port;
    private boolean connected;

    public DockRs232(Context context) {
        super(context);
    }

    public boolean open(int baudRate) {
        // init reuses an existing Dock and rechecks its link; if that check fails, dock is cleared
        // and no port is created.
        if (!init()) {
            return false;
        }
        try {
            port = new DockPort(dock, PORT_RS232, baudRate + ",8,N,1");
            port.open();
            connected = true;
            return true;
        } catch (DockException e) {
            LoggerUtils.e("dock RS232 open failed", e);
            connected = false;
            return false;
        }
    }

    public boolean write(byte[] data) {
        if (port == null) {
            return false;
        }
        try {
            port.write(data);
            return true;
        } catch (DockException e) {
            LoggerUtils.e("dock RS232 write failed", e);
            return false;
        }
    }

    public byte[] read(int len, int timeout) {
        if (port == null) {
            return null;
        }
        try {
            return port.read(len, timeout);
        } catch (DockException e) {
            LoggerUtils.e("dock RS232 read failed", e);
            return null;
        }
    }

    /**
     * @return bytes waiting to be read, or -1 on error
     */
    public int getCacheLength() {
        // -1 marks "no port or read error", which keeps it apart from 0 bytes waiting.
        if (port == null) {
            return -1;
        }
        try {
            return port.readLen();
        } catch (DockException e) {
            // Unlike the other failures, this one is not logged.
            return -1;
        }
    }

    public void flush() {
        if (port != null) {
            try {
                port.flush();
            } catch (DockException e) {
                LoggerUtils.e("dock RS232 flush failed", e);
            }
        }
    }

    public void close() {
        if (port != null) {
            try {
                port.close();
            } catch (DockException e) {
                LoggerUtils.e("dock RS232 close failed", e);
            }
        }
        // Cleared even when close throws or no port exists. The port field itself is not cleared.
        connected = false;
    }

    /**
     * Reflects the last open or close call, not a live check of the link.
     */
    public boolean isConnected() {
        return connected;
    }
}
