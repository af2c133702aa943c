// Stand-in for the device SDK (NSDK) accessible keypad touch state.
package com.newland.nsdk.core.api.internal.pinentry;

public enum TouchState {
    TOUCH_NONE, TOUCH_ABOVE_KEYPAD, TOUCH_ON_DIGIT_KEY, TOUCH_ON_ENTER_KEY, TOUCH_ON_CANCEL_KEY,
    TOUCH_ON_CLEAR_KEY, TOUCH_ON_BACKSPACE_KEY, TOUCH_ON_SWITCH_KEY
}
