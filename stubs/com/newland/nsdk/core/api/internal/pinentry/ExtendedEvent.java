// Stand-in for the device SDK (NSDK) accessible keypad gesture event.
package com.newland.nsdk.core.api.internal.pinentry;

public enum ExtendedEvent {
    CLICK, SWIPE_UP, SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT, TOO_SHORT
}
