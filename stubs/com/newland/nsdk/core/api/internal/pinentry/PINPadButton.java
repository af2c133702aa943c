// Stand-in for the device SDK (NSDK) PIN pad button.
package com.newland.nsdk.core.api.internal.pinentry;

public enum PINPadButton {
    NUMBER_0, NUMBER_1, NUMBER_2, NUMBER_3, NUMBER_4, NUMBER_5, NUMBER_6, NUMBER_7, NUMBER_8, NUMBER_9,
    ENTER, CANCEL, CLEAR, BACKSPACE, SWITCH
}
