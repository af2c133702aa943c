package com.newland;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class Utils {
    /**
     * 判断Service Action 是否已注册
     *
     * @param context     上下文
     * @param packageName 标识
     * @param action      服务Action
     * @return 是否已注册
     */
    public static boolean isServiceActionExist(Context context, String packageName, String action) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            // A package name and action that match no service give an empty list, which yields
            // false.
            List<ResolveInfo> infos = packageManager.queryIntentServices(intent, 32);
            return infos.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取指定 app 的VersionCode
     *
     * @param context     上下文
     * @param packageName 标识
     * @return VersionCode
     */
    public static long getAppVersionCode(Context context, String packageName) {
        try {
            // Throws when the package is not installed; that case ends up in the catch below.
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            return pi.getLongVersionCode();
        } catch (Exception e) {
            // -1 marks a missing package or any other failure, and is never a real version code.
            return -1;
        }
    }

}
