// Stand-in for the device SDK (NSDK) serial port setting StopBits.
package com.newland.nsdk.core.api.common.serialport;

public enum StopBits {
    STOP_BIT_ONE, STOP_BIT_TWO
}
