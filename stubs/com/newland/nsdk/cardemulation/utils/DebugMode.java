// Stand-in for the card emulation SDK enum DebugMode.
package com.newland.nsdk.cardemulation.utils;

public enum DebugMode {
    ALL_OFF, ALL_ON
}
