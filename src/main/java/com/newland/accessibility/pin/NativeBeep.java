/*
 * Declares a tone engine implemented in the native_beep library, which the static block loads when
 * the class initialises.
 */
package com.newland.accessibility.pin;

public class NativeBeep {

    static {
        System.loadLibrary("native_beep");
    }

    public static native void initEngine();

    public static native void playTone(int frequency, int durationMs);

    public static native void stopTone();

    public static native void releaseEngine();
}
