/*
 * Stores a USB vendor ID and product ID as ints in a private preferences file named "USB"; each
 * getter returns -1 when no value has been saved.
 */
package com.selveto.hipay.port.usb;

import android.content.Context;
import android.content.SharedPreferences;

public class UsbConfig {
    static final String KEY_USB_VID = "USB_VID";
    static final String KEY_USB_PID = "USB_PID";
    private final SharedPreferences sharedPreferences;

    public UsbConfig(Context context) {
        this.sharedPreferences = context.getSharedPreferences("USB", Context.MODE_PRIVATE);
    }

    int getVid() {
        return sharedPreferences.getInt(KEY_USB_VID, -1);
    }

    void setVid(int vid) {
        // apply writes to disk in the background, but the new value is visible to getVid at once.
        sharedPreferences.edit().putInt(KEY_USB_VID, vid).apply();
    }

    int getPid() {
        return sharedPreferences.getInt(KEY_USB_PID, -1);
    }

    void setPid(int pid) {
        sharedPreferences.edit().putInt(KEY_USB_PID, pid).apply();
    }
}
