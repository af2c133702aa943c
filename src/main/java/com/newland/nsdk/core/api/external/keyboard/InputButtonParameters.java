/*
 * Adds one byte of button settings to PictureParameters for keyboard input screens.
 */
package com.newland.nsdk.core.api.external.keyboard;

import com.newland.nsdk.core.api.external.display.PictureParameters;

public class InputButtonParameters extends PictureParameters {

    /**
     * Package-private and 0 until set; its bits are not interpreted here.
     */
    byte buttonSettings;

    public byte getButtonSettings() {
        return buttonSettings;
    }

    public void setButtonSettings(byte buttonSettings) {
        this.buttonSettings = buttonSettings;
    }
}
