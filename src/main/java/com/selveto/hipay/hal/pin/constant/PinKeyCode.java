/*
 * Each key code is the enum name of the matching PINPadButton constant, so K_0 is "NUMBER_0".
 * Because these are computed by name() when the class loads, they are not compile-time constants
 * and cannot be switch case labels.
 */
package com.selveto.hipay.hal.pin.constant;

import com.newland.nsdk.core.api.internal.pinentry.PINPadButton;

public class PinKeyCode {

    public static final String K_0 = PINPadButton.NUMBER_0.name();

    public static final String K_1 = PINPadButton.NUMBER_1.name();

    public static final String K_2 = PINPadButton.NUMBER_2.name();

    public static final String K_3 = PINPadButton.NUMBER_3.name();

    public static final String K_4 = PINPadButton.NUMBER_4.name();

    public static final String K_5 = PINPadButton.NUMBER_5.name();

    public static final String K_6 = PINPadButton.NUMBER_6.name();

    public static final String K_7 = PINPadButton.NUMBER_7.name();

    public static final String K_8 = PINPadButton.NUMBER_8.name();

    public static final String K_9 = PINPadButton.NUMBER_9.name();

    /**
     * The control keys follow the same rule: K_ENTER is "ENTER", K_CANCEL is "CANCEL" and
     * K_BACKSPACE is "BACKSPACE".
     */
    public static final String K_ENTER = PINPadButton.ENTER.name();

    public static final String K_CANCEL = PINPadButton.CANCEL.name();

    public static final String K_BACKSPACE = PINPadButton.BACKSPACE.name();

}
