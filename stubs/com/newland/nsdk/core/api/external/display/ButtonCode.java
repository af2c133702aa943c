// Stand-in for the device SDK (NSDK) external display button code.
package com.newland.nsdk.core.api.external.display;

public enum ButtonCode {
    CONFIRM, CANCEL, CLEAR, UP, DOWN
}
