// Stand-in for the device SDK (NSDK) native log level.
package com.newland.nsdk.core.api.common.utils;

public enum NativeDebugLevel {
    ALL_OFF, ALL_ON
}
