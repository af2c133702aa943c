package com.selveto.hipay.hal.port.dock;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.newland.nsdk.dock.Dock;
import com.newland.nsdk.dock.DockException;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * The base station (dock) the terminal sits on, reached through the dock SDK.
 */
public class BaseDock {
    /** Port types of the dock service. */
    public static final int PORT_RS232 = 1;
    public static final int PORT_USB_HOST = 2;
    public static final int PORT_USB_HOST2 = 3;
    public static final int PORT_USB_DEVICE = 4;
    /** Action of the dock's own settings screen. */
    static final String ACTION_DOCK_SETTINGS = "com.newland.dock.action.SETTINGS";

    protected final Context context;
    protected Dock dock;

    public BaseDock(Context context) {
        this.context = context;
    }

    /**
     * Connects to the dock service.
     */
    public boolean init() {
        try {
            if (dock == null) {
                dock = new Dock(context);
            }
            dock.checkConnected();
            return true;
        } catch (DockException e) {
            LoggerUtils.e("dock init failed", e);
            dock = null;
            return false;
        }
    }

    /**
     * Opens the dock's settings screen.
     *
     * @return false when the dock app is not installed
     */
    public boolean startSettings() {
        Intent intent = new Intent(ACTION_DOCK_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
