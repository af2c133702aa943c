// Stand-in for the device SDK (NSDK) device information of the terminal. A run chooses the
// terminal it stands for with system properties (nsdk.sn, nsdk.model, nsdk.firmware,
// nsdk.subscreen, nsdk.physicalKeyboard, nsdk.printer, nsdk.scanner, nsdk.fingerprint, nsdk.hce,
// nsdk.securityModule, nsdk.ic, nsdk.mag, nsdk.rf); unset ones give a countertop card terminal
// with a printer and a built-in PIN pad.
package com.newland.nsdk.core.api.internal.devicemanager;

import android.os.Build;

public class DeviceInfo {

    private static String prop(String name, String def) {
        String v = System.getProperty(name);
        return v == null || v.isEmpty() ? def : v;
    }

    private static boolean flag(String name, boolean def) {
        return Boolean.parseBoolean(prop(name, String.valueOf(def)));
    }

    public String getSN() {
        return prop("nsdk.sn", "N7NL0000000001");
    }

    public String getDeviceModel() {
        return prop("nsdk.model", Build.MODEL);
    }

    public String getFirmwareVer() {
        return prop("nsdk.firmware", "V2.1.6_20250101");
    }

    public boolean isPhysicalKeyboard() {
        return flag("nsdk.physicalKeyboard", false);
    }

    public boolean isSupportGuestDisplay() {
        return isSupportSubScreen() != 0xff;
    }

    /**
     * @return 0xff when there is no customer display, 1 for a touch one, 2 for a view-only one
     */
    public int isSupportSubScreen() {
        return Integer.parseInt(prop("nsdk.subscreen", "255"));
    }

    public boolean isSupportICCard() {
        return flag("nsdk.ic", true);
    }

    public boolean isSupportMagCard() {
        return flag("nsdk.mag", true);
    }

    public boolean isSupportQuickPass() {
        return flag("nsdk.rf", true);
    }

    public boolean isSupportPrinter() {
        return flag("nsdk.printer", true);
    }

    public boolean isSupportScanner() {
        return flag("nsdk.scanner", true);
    }

    public boolean isSupportFingerprint() {
        return flag("nsdk.fingerprint", false);
    }

    public boolean isSupportHce() {
        return flag("nsdk.hce", false);
    }

    public boolean isExistSecurityModule() {
        return flag("nsdk.securityModule", true);
    }
}
