/*
 * Sounds the terminal beeper through the NSDK beeper module, logging failures instead of throwing
 * them to the caller.
 */
package com.selveto.hipay.hal.sound;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.beeper.Beeper;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class BBeeper {

    public static void beep() {
        beep(750, 200);
    }

    public static void beep(int frequency, int duration) {
        try {
            // The module is looked up again on every call, and the cast expects the "BEEPER" key
            // to yield a Beeper.
            Beeper beeper = (Beeper) NSDKModuleManagerImpl.getInstance().getModule("BEEPER");
            beeper.beep(frequency, duration);
        } catch (NSDKException e) {
            LoggerUtils.e("BBeeper error!", e);
        }
    }
}
