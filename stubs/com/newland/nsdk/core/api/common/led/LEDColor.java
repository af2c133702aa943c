// Stand-in for the device SDK (NSDK) LED colour.
package com.newland.nsdk.core.api.common.led;

public enum LEDColor {
    BLUE, YELLOW, GREEN, RED
}
