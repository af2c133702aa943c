/*
 * Adds a ButtonCode to PictureParameters; ExtDisplay.displayButtons takes an array of these, one
 * per button.
 */
package com.newland.nsdk.core.api.external.display;

public class ButtonParameters extends PictureParameters {

    private ButtonCode buttonCode;

    public ButtonCode getButtonCode() {
        return buttonCode;
    }

    public void setButtonCode(ButtonCode buttonCode) {
        this.buttonCode = buttonCode;
    }
}
