package com.selveto.hipay.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.newland.Utils;

/**
 * Facts about this app and other installed apps.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * @return the label of this app, "" if it cannot be read.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /**
     * @return the versionName of this app, "" if the package manager does not know it.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return whether the package is installed on this device.
     */
    public static boolean checkIsInstalled(Context context, String packageName) {
        return Utils.getAppVersionCode(context, packageName) != -1;
    }

    /**
     * Starts this app's launcher activity in a fresh task and ends the current process, so every
     * setting and service is loaded anew.
     */
    public static void reStartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
