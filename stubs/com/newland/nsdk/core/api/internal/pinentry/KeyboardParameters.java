// Stand-in for the device SDK (NSDK) accessible keypad parameters.
package com.newland.nsdk.core.api.internal.pinentry;

/**
 * Only randomPinpad is read back; the other settings are stored unused in this stub.
 */
public class KeyboardParameters {
    private int swipeDistance;
    private int clickInterval;
    private int pressTime;
    private ClickMode clickMode;
    private EffectMode effectMode;
    private boolean randomPinpad;

    public void setSwipeDistance(int swipeDistance) {
        this.swipeDistance = swipeDistance;
    }

    public void setClickInterval(int clickInterval) {
        this.clickInterval = clickInterval;
    }

    public void setPressTime(int pressTime) {
        this.pressTime = pressTime;
    }

    public void setClickMode(ClickMode clickMode) {
        this.clickMode = clickMode;
    }

    public void setEffectMode(EffectMode effectMode) {
        this.effectMode = effectMode;
    }

    public void setRandomPinpad(boolean randomPinpad) {
        this.randomPinpad = randomPinpad;
    }

    public boolean isRandomPinpad() {
        return randomPinpad;
    }
}
