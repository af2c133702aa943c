/*
 * Static queries on device capabilities, each reading the device info held by the
 * DeviceManagerModule singleton on every call.
 */
package com.newland.accessibility.pin.lib.utils;

import com.newland.accessibility.pin.lib.nsdk.DeviceManagerModule;

/**
 * 设备特性工具类
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 是否需要隐藏系统安装输入法
     */
    public static boolean isNeedHideSoftInput() {
        return DeviceManagerModule.getInstance()
                .getDeviceInfo().isPhysicalKeyboard();
    }

    public static boolean isSupportSubScreen() {
        // The sub-screen flag comes back as an int, and only the value 1 counts as supported.
        return DeviceManagerModule.getInstance().getDeviceInfo().isSupportSubScreen() == 1;
    }

    public static boolean isSupportGuestDisplay() {
        return DeviceManagerModule.getInstance().getDeviceInfo().isSupportGuestDisplay();
    }
}
