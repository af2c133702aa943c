package com.newland.paymentservice.utils;

import android.content.Context;
import android.os.UserManager;

import com.selveto.hipay.base.AppContextProvider;

/**
 * Device certification facts.
 */
public class CertificateUtils {

    /**
     * An exhibition device is a unit in the system's retail demo mode (the demo user shown in
     * shops); it needs no warning about a beta SDK.
     */
    public boolean isExhibitionDevice() {
        Context context = AppContextProvider.getAppContext();
        if (context == null) {
            return false;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.isDemoUser();
    }
}
