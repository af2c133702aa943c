// Stand-in for the device SDK (NSDK) DEVICE_MANAGER module: device information and the POS
// clock (kept as an offset to the host clock, since a run may not set the real one).
package com.newland.nsdk.core.api.internal.devicemanager;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

import java.util.Date;

public class DeviceManager implements Module {
    private final DeviceInfo deviceInfo = new DeviceInfo();
    private long clockOffset;

    public DeviceInfo getDeviceInfo() throws NSDKException {
        return deviceInfo;
    }

    public Date getPOSDate() throws NSDKException {
        return new Date(System.currentTimeMillis() + clockOffset);
    }

    public void setPOSDate(Date date) throws NSDKException {
        if (date == null) {
            throw new NSDKException(-6, "date is null");
        }
        clockOffset = date.getTime() - System.currentTimeMillis();
    }

    public String getSDKVersion() {
        return "NSDK-standin-1.0";
    }
}
