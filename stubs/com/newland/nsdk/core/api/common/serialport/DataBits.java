// Stand-in for the device SDK (NSDK) serial port setting DataBits.
package com.newland.nsdk.core.api.common.serialport;

public enum DataBits {
    DATA_BIT_7, DATA_BIT_8
}
