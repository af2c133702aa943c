/*
 * Mutable holder for one LED's number, colour and state; any field the chosen constructor does not
 * set stays null.
 */
package com.newland.nsdk.core.api.internal.led;

import com.newland.nsdk.core.api.common.led.LEDColor;
import com.newland.nsdk.core.api.common.led.LEDState;

/**
 * LEDLight.
 */
public class LEDLight {
    
    /**
     * Boxed Integer, so a light built from a colour alone has a null number rather than 0.
     */
    private Integer number;
    
    private LEDColor color;
    
    private LEDState state;
    
    
    public LEDLight() {
    }
    
    public LEDColor getColor() {
        return color;
    }
    
    public Integer getNumber() {
        return number;
    }
    
    public LEDState getState() {
        return state;
    }
    
    public void setColor(LEDColor color) {
        this.color = color;
    }
    
    public void setNumber(Integer number) {
        this.number = number;
    }
    
    public void setState(LEDState state) {
        this.state = state;
    }
    
    /**
     * The int number is autoboxed into the Integer field.
     */
    public LEDLight(int number, LEDColor color, LEDState state) {
        this.number = number;
        this.color = color;
        this.state = state;
    }
    
    /**
     * Leaves color and state null.
     */
    public LEDLight(int number) {
        this.number = number;
    }
    
    /**
     * Leaves number and state null.
     */
    public LEDLight(LEDColor color) {
        this.color = color;
    }
    
    
}
