// Stand-in for the dock SDK error.
package com.newland.nsdk.dock;

public class DockException extends Exception {
    private final int code;

    public DockException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
