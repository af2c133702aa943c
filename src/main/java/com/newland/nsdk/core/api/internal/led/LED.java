/*
 * Drives LEDs in two parallel forms: arrays of LEDLight, each carrying its own settings, or arrays
 * of colours that share one state or one blink timing.
 */
package com.newland.nsdk.core.api.internal.led;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;

/**
 * LED.
 */
public interface LED extends Module {
    
    void blink(LEDLight[] ledLights, int onTimeInterval, int offTimeInterval, int blinkCount)
            throws NSDKException;
    
    void setState(LEDLight[] ledLights) throws NSDKException;
    
    void setState(LEDColor[] colors, LEDState state) throws NSDKException;
    
    /**
     * Blinks a group of colours; unlike the LEDLight overload, it takes no blinkCount argument.
     */
    void blink(LEDColor[] colors, int onTimeInterval, int offTimeInterval) throws NSDKException;
    
    void setDisplayParameters(DisplayParameters parameters) throws NSDKException;
    
}
