/*
 * Wraps the NSDK device-manager module in a lazily created singleton that reads the serial number,
 * device info, device clock and SDK version, and sets the clock. The module is looked up once,
 * when the instance is built, and every call reuses that reference. Failures are logged and give a
 * null result, or are dropped in the case of the setter.
 */
package com.newland.accessibility.pin.lib.nsdk;

import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceInfo;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;

import java.util.Date;

public class DeviceManagerModule {
    public static final String TAG = DeviceManagerModule.class.getSimpleName();

    DeviceManager deviceManager;
    //初始化
    public DeviceManagerModule() {
        // The module is fetched by the key "DEVICE_MANAGER" and cast; only construction does this
        // lookup, so later calls reuse this reference.
        deviceManager = (DeviceManager) NSDKManager.getInstance().getModuleManager().getModule("DEVICE_MANAGER");
    }

    /**
     * INSTANCE is created the first time getInstance touches Holder, and JVM class initialisation
     * makes that creation happen once even across threads.
     */
    private static class Holder {
        private static final DeviceManagerModule INSTANCE = new DeviceManagerModule();
    }
    //单例
    public static DeviceManagerModule getInstance() {
        return Holder.INSTANCE;
    }
    //获取设备SN号
    public String getSerialNumber() {
        // This stays null when getDeviceInfo returns null or throws; this method catches any
        // Exception, not only NSDKException as the other getters do.
        String serialNumber = null;
        try {
            DeviceInfo deviceInfo = deviceManager.getDeviceInfo();
            if (deviceInfo != null) {
                serialNumber = deviceInfo.getSN();
            }
        } catch (Exception e) {
            //获取设备SN号时报错
            NLLog.e("getSN error",e);
        }
        return serialNumber;
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = null;
        try {
            //返回终端设备的信息
            deviceInfo = deviceManager.getDeviceInfo();
        } catch (NSDKException e) {
            NLLog.e("getDeviceInfo error",e);
        }
        return deviceInfo;
    }
    //读取设备时间
    public Date getDeviceDateTime() {
        Date date = null;
        try {
            date = deviceManager.getPOSDate();
        } catch (NSDKException e) {
            NLLog.e("getDeviceDateTime error",e);
        }
        return date;
    }
    //设置设备时间
    public void setDeviceDateTime(Date date) {
        try {
            deviceManager.setPOSDate(date);
        } catch (NSDKException e) {
            NLLog.e("[setDeviceDateTime]:" + e.getMessage());
        }
    }
    //获取SDK版本
    public String getSdkVersion() {
       // "unknow" is returned only when the module lookup gave null.
       return deviceManager != null ? deviceManager.getSDKVersion() : "unknow";
    }
}
