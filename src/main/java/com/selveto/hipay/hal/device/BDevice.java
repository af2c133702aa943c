/*
 * Answers questions about the terminal through the SDK device manager, fetched by name from the
 * module manager on every call with nothing cached. info() turns an NSDKException into a log line
 * and null, and each feature getter maps null to "", false or SubScreenType.NONE. getSdkVersion
 * returns "" without logging, setSystemTime reports success as true, and isCpos asks only the
 * Android build model, not the SDK.
 */
package com.selveto.hipay.hal.device;

import android.os.Build;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceInfo;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.constant.SubScreenType;

import java.util.Date;

/**
 * What the terminal is and what it has, from the SDK device manager. Before the SDK is
 * initialised (or when it fails) each question answers "not supported" / empty.
 */
public class BDevice {

    private static DeviceManager manager() throws NSDKException {
        return (DeviceManager) NSDKModuleManagerImpl.getInstance().getModule("DEVICE_MANAGER");
    }

    /**
     * Called once per getter, so each answer reads fresh device info; the error is logged each
     * time.
     */
    private static DeviceInfo info() {
        try {
            return manager().getDeviceInfo();
        } catch (NSDKException e) {
            LoggerUtils.e("device info not available", e);
            return null;
        }
    }

    public static String getSn() {
        DeviceInfo info = info();
        return info == null ? "" : info.getSN();
    }

    public static String getFirmwareVersion() {
        DeviceInfo info = info();
        return info == null ? "" : info.getFirmwareVer();
    }

    public static String getSdkVersion() {
        try {
            return manager().getSDKVersion();
        } catch (NSDKException e) {
            // Unlike info(), this failure is not logged.
            return "";
        }
    }

    /**
     * @return SubScreenType.NONE (255) when there is no customer display
     */
    public static int getSubScreenType() {
        DeviceInfo info = info();
        // The SDK's int is passed through unchanged when device info is available.
        return info == null ? SubScreenType.NONE : info.isSupportSubScreen();
    }

    /**
     * CPOS models are the cash-register terminals (external PIN pad, paper cutter).
     */
    public static boolean isCpos() {
        // Upper-cases the model first, so "cpos-x1" counts as well as "CPOS-X1"; a null model
        // gives false.
        return Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("CPOS");
    }

    public static boolean isExistSecurityModule() {
        DeviceInfo info = info();
        return info != null && info.isExistSecurityModule();
    }

    /**
     * Returns true only when setPOSDate throws no NSDKException.
     */
    public static boolean setSystemTime(Date date) {
        try {
            manager().setPOSDate(date);
            return true;
        } catch (NSDKException e) {
            LoggerUtils.e("set system time failed", e);
            return false;
        }
    }

    public static boolean supportFingerprint() {
        DeviceInfo info = info();
        return info != null && info.isSupportFingerprint();
    }

    public static boolean supportHardScanner() {
        DeviceInfo info = info();
        return info != null && info.isSupportScanner();
    }

    public static boolean supportHce() {
        DeviceInfo info = info();
        return info != null && info.isSupportHce();
    }

    public static boolean supportInsert() {
        DeviceInfo info = info();
        return info != null && info.isSupportICCard();
    }

    public static boolean supportMag() {
        DeviceInfo info = info();
        return info != null && info.isSupportMagCard();
    }

    public static boolean supportRf() {
        DeviceInfo info = info();
        return info != null && info.isSupportQuickPass();
    }

    public static boolean supportPhysicalKeyboard() {
        DeviceInfo info = info();
        return info != null && info.isPhysicalKeyboard();
    }

    public static boolean supportPrint() {
        DeviceInfo info = info();
        return info != null && info.isSupportPrinter();
    }
}
