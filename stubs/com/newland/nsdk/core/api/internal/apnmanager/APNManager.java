// Stand-in for the device SDK (NSDK) APN manager interface.
package com.newland.nsdk.core.api.internal.apnmanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

import java.util.List;

public interface APNManager extends Module {
    int add(APNProfile apn) throws NSDKException;

    void remove(int id) throws NSDKException;

    List<APNProfile> getAllAPNs() throws NSDKException;

    List<APNProfile> getCurrentAPNs() throws NSDKException;

    APNProfile getDefault() throws NSDKException;

    void setDefault(int id) throws NSDKException;
}
