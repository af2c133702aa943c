package com.selveto.hipay.hal.device;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.selveto.hipay.hal.ConnectMode;
import com.selveto.hipay.hal.ExtServiceHelper;

import java.nio.charset.StandardCharsets;

/**
 * The external PIN pad reached through ExtServiceHelper.
 */
public class BExtDevice {
    /** Version request of the pad's command set. */
    private static final byte[] CMD_VERSION = {0x02, 0x00, 0x02, (byte) 0xA1, 0x01, 0x03};

    /**
     * Asks the pad its version; empty when there is no link or no answer.
     */
    public static String getVersion() {
        NSDKCommunicator c = ExtServiceHelper.getInstance().getCommunicator();
        if (c == null) {
            return "";
        }
        try {
            c.clear();
            c.send(CMD_VERSION, 1000);
            byte[] answer = c.receive(1000);
            return answer == null ? "" : new String(answer, StandardCharsets.US_ASCII).trim();
        } catch (NSDKException e) {
            return "";
        }
    }

    /**
     * The link's speed as shown to the user.
     */
    public static String getBaudRateMode() {
        int mode = ExtServiceHelper.getInstance().getConnectMode();
        if (mode == ConnectMode.RS232 || mode == ConnectMode.DOCK_RS232) {
            return "115200";
        }
        return mode < 0 ? "" : "USB";
    }
}
