// Stand-in for the device SDK (NSDK) device manager of an external PIN pad.
package com.newland.nsdk.core.api.external.devicemanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

public class ExtDeviceManager implements Module {
    public String getSerialNumber() throws NSDKException {
        String sn = System.getProperty("nsdk.ext.sn");
        return sn == null || sn.isEmpty() ? "EXTPAD00000000001" : sn;
    }
}
