// Stand-in for the device SDK (NSDK) serial port setting BaudRate.
package com.newland.nsdk.core.api.common.serialport;

public enum BaudRate {
    BPS9600, BPS19200, BPS38400, BPS57600, BPS115200
}
