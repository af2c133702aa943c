/*
 * Holds two flags, clear screen and text above, for ExtDisplay.displayView; both are
 * package-private and stay false until set.
 */
package com.newland.nsdk.core.api.external.display;

public class DisplayConfiguration {

    boolean isClearScreen;
    boolean isTextAbove;

    public boolean isClearScreen() {
        return isClearScreen;
    }

    public boolean isTextAbove() {
        return isTextAbove;
    }

    public void setClearScreen(boolean clearScreen) {
        isClearScreen = clearScreen;
    }

    public void setTextAbove(boolean textAbove) {
        isTextAbove = textAbove;
    }
}
