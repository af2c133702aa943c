// Stand-in for the device SDK (NSDK) BEEPER module. Not joined with
// com.newland.accessibility.pin.lib.nsdk.beeper.Beeper: that class is the accessibility library's
// adapter, which fetches this module and calls it, so it cannot be the module itself.
package com.newland.nsdk.core.api.internal.beeper;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records each beep (frequency and duration) instead of sounding it; a run reads them back.
 */
public class Beeper implements Module {
    private final List<int[]> beeps = Collections.synchronizedList(new ArrayList<>());

    public void beep(int frequency, int duration) throws NSDKException {
        if (frequency <= 0 || duration <= 0) {
            throw new NSDKException(-6, "bad beep frequency or duration");
        }
        beeps.add(new int[]{frequency, duration});
    }

    public List<int[]> getBeeps() {
        return new ArrayList<>(beeps);
    }
}
