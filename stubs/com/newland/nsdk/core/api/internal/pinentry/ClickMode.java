// Stand-in for the device SDK (NSDK) keypad click mode.
package com.newland.nsdk.core.api.internal.pinentry;

public enum ClickMode {
    PRESS, RELEASE
}
