package com.selveto.hipay.hal;

import android.content.Context;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.utils.NativeDebugLevel;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.selveto.hipay.base.utils.log.LoggerUtils;

/**
 * Connects the app to the terminal's device SDK once; every hal class then fetches its module
 * from the SDK module manager.
 */
public class ServiceHelper {
    private static final ServiceHelper INSTANCE = new ServiceHelper();
    private volatile boolean init;
    private Context context;

    private ServiceHelper() {
    }

    public static ServiceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises the SDK and checks the device answers.
     *
     * @return false when the SDK or the device manager cannot be reached
     */
    public synchronized boolean init(Context context) {
        if (context == null) {
            return false;
        }
        try {
            NSDKModuleManagerImpl manager = NSDKModuleManagerImpl.getInstance();
            manager.init(context);
            DeviceManager deviceManager = (DeviceManager) manager.getModule("DEVICE_MANAGER");
            LoggerUtils.d("device SN: " + deviceManager.getDeviceInfo().getSN());
            this.context = manager.getContext();
            init = true;
        } catch (NSDKException e) {
            LoggerUtils.e("device SDK init failed", e);
            init = false;
        }
        return init;
    }

    public boolean isInit() {
        return init;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Turns the SDK's native log on or off.
     */
    public void openNatvieLog(Boolean open) {
        try {
            NSDKModuleManagerImpl.getInstance().setNativeDebugMode(
                    Boolean.TRUE.equals(open) ? NativeDebugLevel.ALL_ON : NativeDebugLevel.ALL_OFF);
        } catch (NSDKException e) {
            LoggerUtils.e("set native log failed", e);
        }
    }
}
