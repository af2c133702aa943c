package com.selveto.hipay.hal.system;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;

/**
 * Terminal system switches: the navigation bar's Home and Recents buttons and the contactless
 * logo on the screen. They are system-wide, so they are kept for the whole process.
 */
public class BSystem {
    private static volatile boolean homeButtonEnabled = true;
    private static volatile boolean taskButtonEnabled = true;
    private static volatile boolean rfidLogoEnabled = true;

    public static void enableHomeButton(boolean enable) {
        homeButtonEnabled = enable;
    }

    public static void enableTaskButton(boolean enable) {
        taskButtonEnabled = enable;
    }

    public static boolean isHomeButtonEnabled() {
        return homeButtonEnabled;
    }

    public static boolean isTaskButtonEnabled() {
        return taskButtonEnabled;
    }

    public static void enableRfidLogo(boolean enable) {
        rfidLogoEnabled = enable;
    }

    public static boolean isRfidLogoEnabled() {
        return rfidLogoEnabled;
    }

    /**
     * Firmware from version 2 on talks to the dock itself, so the app does not open dock ports.
     */
    public static boolean isNewFw() {
        try {
            DeviceManager dm = (DeviceManager) NSDKModuleManagerImpl.getInstance().getModule("DEVICE_MANAGER");
            String fw = dm.getDeviceInfo().getFirmwareVer();
            if (fw == null || !fw.startsWith("V")) {
                return false;
            }
            int dot = fw.indexOf('.');
            return dot > 1 && Integer.parseInt(fw.substring(1, dot)) >= 2;
        } catch (NSDKException | NumberFormatException e) {
            return false;
        }
    }
}
