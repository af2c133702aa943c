/*
 * Holds the process-wide NSDK module manager behind a lazy singleton. init(context) prepares it
 * and turns native library logging fully on, and the other wrappers fetch their hardware modules
 * from getModuleManager().
 */
package com.newland.accessibility.pin.lib.nsdk;

import android.content.Context;

import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.utils.NativeDebugLevel;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;

public class NSDKManager {
    NSDKModuleManager moduleManager;

    public NSDKManager() {
        moduleManager = NSDKModuleManagerImpl.getInstance();//获取模块管理器实例
    }

    public void init(Context context) {//NSDK初始化
        try {
            // An NSDKException here is only logged, and the debug level is then skipped because it
            // sits in the same try block.
            moduleManager.init(context.getApplicationContext());//初始化
            moduleManager.setNativeDebugMode(NativeDebugLevel.ALL_ON);//开启so库日志打印等级
        } catch (NSDKException e) {
            NLLog.e("[NSDKManager]init error:" + e.getMessage());
        }
    }

    public NSDKModuleManager getModuleManager() {//获取模块管理器
        return moduleManager;
    }

    private static class Holder {//单例初始化
        private static final NSDKManager INSTANCE = new NSDKManager();
    }

    public static NSDKManager getInstance() {//获取单例
        return Holder.INSTANCE;
    }
}
