// Stand-in for the device SDK (NSDK) module manager interface.
package com.newland.nsdk.core.api.internal;

import android.content.Context;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.utils.NativeDebugLevel;

public interface NSDKModuleManager {
    void init(Context context) throws NSDKException;

    Module getModule(String name);

    void setNativeDebugMode(NativeDebugLevel level) throws NSDKException;

    Context getContext();
}
