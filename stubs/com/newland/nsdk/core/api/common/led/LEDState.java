// Stand-in for the device SDK (NSDK) LED state.
package com.newland.nsdk.core.api.common.led;

public enum LEDState {
    ON, OFF
}
