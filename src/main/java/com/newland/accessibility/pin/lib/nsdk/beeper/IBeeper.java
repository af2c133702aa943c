/*
 * Contract for sounding a beep at a given frequency for a given duration.
 */
package com.newland.accessibility.pin.lib.nsdk.beeper;

public interface IBeeper {

    void beep(int frequency, int duration);//频率，持续时间
}
