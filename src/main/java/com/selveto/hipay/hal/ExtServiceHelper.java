/*
 * Holds the app's single link to an external PIN pad. init closes any earlier link, builds a
 * communicator for the connect mode, opens it, and only then stores the context, mode and
 * communicator and sets the flag. notifyConnect reuses the stored context to call init with a new
 * mode, and reopenCommunicator closes and reopens the same communicator. The changing methods are
 * synchronized on the instance; isInit reads a volatile flag, while getCommunicator and
 * getConnectMode read their fields without the lock.
 */
package com.selveto.hipay.hal;

import android.content.Context;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.external.communication.ExternalCommunicatorType;
import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.newland.nsdk.core.external.command.communication.serialport.SerialPortCommunicator;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.port.dock.DockRs232;
import com.selveto.hipay.hal.port.dock.DockUsbPort;

/**
 * The link to an external PIN pad, made for one connect mode (see ConnectMode) and kept open
 * until destroy.
 */
public class ExtServiceHelper {
    private static final ExtServiceHelper INSTANCE = new ExtServiceHelper();
    private static final int OPEN_TIMEOUT = 3000;
    private static final int DOCK_BAUD_RATE = 115200;

    private NSDKCommunicator communicator;
    private Context context;
    /**
     * -1 until the first successful init; BExtDevice reads a negative mode as no link.
     */
    private int connectMode = -1;
    private volatile boolean init;

    private ExtServiceHelper() {
    }

    public static ExtServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for a mode not listed, which init reports as unsupported. The two direct modes
     * use the SDK serial communicator with null settings; the dock modes wrap a dock port.
     */
    private NSDKCommunicator create(Context context, int connectMode) {
        switch (connectMode) {
            case ConnectMode.RS232: {
                SerialPortCommunicator c = SerialPortCommunicator.getInstance(context,
                        ExternalCommunicatorType.RS232, null);
                c.setSettings(null);
                return c;
            }
            case ConnectMode.USB_HOST: {
                SerialPortCommunicator c = SerialPortCommunicator.getInstance(context,
                        ExternalCommunicatorType.USB_HOST, null);
                c.setSettings(null);
                return c;
            }
            case ConnectMode.DOCK_RS232:
                return new CustomExtCommunicator.Dh10wRs232Communicator(new DockRs232(context), DOCK_BAUD_RATE);
            case ConnectMode.DOCK_USB_HOST:
            // The three dock USB modes share one communicator class, and DockUsbPort gets the mode
            // to tell them apart.
            case ConnectMode.DOCK_USB_HOST2:
            case ConnectMode.DOCK_USB_DEVICE:
                return new CustomExtCommunicator.Dh10wUsbCommunicator(new DockUsbPort(context, connectMode));
            default:
                return null;
        }
    }

    /**
     * Opens the link for the connect mode; an earlier link is closed first.
     *
     * @return false for an unknown mode or when the port does not open
     */
    public synchronized boolean init(Context context, int connectMode) {
        // Runs first, so the old port is closed even when the new one fails to open. After a
        // failure communicator is null and init false, but context and connectMode keep their
        // earlier values.
        destroy();
        NSDKCommunicator c = create(context, connectMode);
        if (c == null) {
            LoggerUtils.e("unsupported external PIN pad connect mode " + connectMode);
            return false;
        }
        try {
            c.open(OPEN_TIMEOUT);
        } catch (NSDKException e) {
            LoggerUtils.e("open external PIN pad failed", e);
            return false;
        }
        // Set only after open succeeds, so a failed init never records the new mode.
        this.context = context;
        this.connectMode = connectMode;
        this.communicator = c;
        init = true;
        return true;
    }

    public boolean isInit() {
        return init;
    }

    public NSDKCommunicator getCommunicator() {
        return communicator;
    }

    public int getConnectMode() {
        return connectMode;
    }

    /**
     * Closes and opens the current link again.
     */
    public synchronized boolean reopenCommunicator() {
        if (communicator == null) {
            return false;
        }
        try {
            // If close throws, open is not tried and false is returned; the communicator stays
            // assigned and the init flag is unchanged.
            communicator.close(0);
            communicator.open(OPEN_TIMEOUT);
            return true;
        } catch (NSDKException e) {
            LoggerUtils.e("reopen external PIN pad failed", e);
            return false;
        }
    }

    /**
     * The user picked another connect mode: reconnect with it when it differs.
     */
    public synchronized void notifyConnect(int connectMode) {
        // context is set only by a successful init, so this does nothing until one has happened.
        // The same mode is ignored, but after a failed switch connectMode still holds the old
        // mode, so calling again with the new one retries.
        if (connectMode != this.connectMode && context != null) {
            init(context, connectMode);
        }
    }

    public synchronized void destroy() {
        if (communicator != null) {
            try {
                communicator.close(0);
            } catch (NSDKException e) {
                LoggerUtils.e("close external PIN pad failed", e);
            }
        }
        // Cleared even when close throws, so a later init starts from no link.
        communicator = null;
        init = false;
    }
}
