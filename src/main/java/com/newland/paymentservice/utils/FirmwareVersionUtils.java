/*
 * Reads the device firmware version through the NSDK device manager. Also decides whether a beta
 * SDK running on firmware that starts with "v" should show a version warning.
 */
package com.newland.paymentservice.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;

public class FirmwareVersionUtils {

    private static final String TAG = "FirmwareVersion";

    public static String getFirmwareVersion(Context context) {
        String firmwareVersion = "";
        try {
            // The module manager must be initialised before the device manager module is looked
            // up. If any of these steps fails, the result stays an empty string.
            NSDKModuleManagerImpl.getInstance().init(context);
            DeviceManager deviceManger = (DeviceManager) NSDKModuleManagerImpl.getInstance().getModule("DEVICE_MANAGER");
            firmwareVersion = deviceManger.getDeviceInfo().getFirmwareVer();
        } catch (Exception exception) {
            Log.e(TAG, "Get device info fail.");
        }
        return firmwareVersion;
    }

    /**
     * checkVersion 检查是否需要版本提示
     *
     * @param sdkVersion SDK版本
     * @param firmwareVersion 固件版本
     * @return true表示需要提示
     */
    public static boolean needVersionWarning(String sdkVersion, String firmwareVersion) {
        // Both arguments must be non-null. A warning is given only when all of these hold: the
        // firmware starts with v, the SDK contains beta (case-insensitive), the build type is
        // neither userdebug nor eng, and the device is not an exhibition device. For example, SDK
        // 2.0-Beta on firmware V1.3 in a user build warns unless isExhibitionDevice returns true.
        boolean isPRO = firmwareVersion.toLowerCase().startsWith("v");
        boolean isBeta = sdkVersion.toLowerCase().contains("beta");
        String androidBuildType = Build.TYPE != null ? Build.TYPE : "";
        if (isBeta && isPRO) {
            //userdebug和eng(工程版本)不提示
            if (androidBuildType.contains("userdebug") || androidBuildType.contains("eng")) {
                return false;
            } else {
                CertificateUtils certUtils = new CertificateUtils();
                //非展示设备时需要提示
                return !certUtils.isExhibitionDevice();
            }
        }
        return false;
    }
}
