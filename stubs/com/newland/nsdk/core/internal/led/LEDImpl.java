// Stand-in for the device SDK (NSDK) LED module: keeps the state of each light.
package com.newland.nsdk.core.internal.led;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;
import com.newland.nsdk.core.api.internal.led.DisplayParameters;
import com.newland.nsdk.core.api.internal.led.LED;
import com.newland.nsdk.core.api.internal.led.LEDLight;

import java.util.EnumMap;
import java.util.Map;

public class LEDImpl implements LED {
    private final Map<LEDColor, LEDState> states = new EnumMap<>(LEDColor.class);

    @Override
    public void blink(LEDLight[] ledLights, int onTimeInterval, int offTimeInterval, int blinkCount)
            throws NSDKException {
        setState(ledLights);
    }

    @Override
    public void setState(LEDLight[] ledLights) throws NSDKException {
        if (ledLights == null) {
            throw new NSDKException(-6, "no lights");
        }
        for (LEDLight l : ledLights) {
            if (l.getColor() != null) {
                states.put(l.getColor(), l.getState() == null ? LEDState.ON : l.getState());
            }
        }
    }

    @Override
    public void setState(LEDColor[] colors, LEDState state) throws NSDKException {
        for (LEDColor c : colors) {
            states.put(c, state);
        }
    }

    @Override
    public void blink(LEDColor[] colors, int onTimeInterval, int offTimeInterval) throws NSDKException {
        setState(colors, LEDState.ON);
    }

    @Override
    public void setDisplayParameters(DisplayParameters parameters) throws NSDKException {
    }

    public LEDState getState(LEDColor color) {
        LEDState s = states.get(color);
        return s == null ? LEDState.OFF : s;
    }
}
