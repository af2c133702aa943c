// Stand-in for the device SDK (NSDK) serial port setting ParityBit.
package com.newland.nsdk.core.api.common.serialport;

public enum ParityBit {
    NO_CHECK, ODD_CHECK, EVEN_CHECK
}
