// Stand-in for the device SDK (NSDK) accessible keypad event.
package com.newland.nsdk.core.api.internal.pinentry;

/**
 * Holds one gesture event and its touch state as given.
 */
public class ExtendedEventInfo {
    private final ExtendedEvent extendedEvent;
    private final TouchState touchState;

    public ExtendedEventInfo(ExtendedEvent extendedEvent, TouchState touchState) {
        this.extendedEvent = extendedEvent;
        this.touchState = touchState;
    }

    public ExtendedEvent getExtendedEvent() {
        return extendedEvent;
    }

    public TouchState getTouchState() {
        return touchState;
    }
}
