// Stand-in for the card emulation SDK error.
package com.newland.nsdk.cardemulation.utils;

public class NSDKCardEmulatorException extends Exception {
    public NSDKCardEmulatorException(String message) {
        super(message);
    }
}
