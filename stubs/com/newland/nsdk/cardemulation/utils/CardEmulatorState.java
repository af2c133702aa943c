// Stand-in for the card emulation SDK enum CardEmulatorState.
package com.newland.nsdk.cardemulation.utils;

public enum CardEmulatorState {
    IDLE, INIT, ACTIVE
}
