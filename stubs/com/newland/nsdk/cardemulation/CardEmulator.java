// Stand-in for the card emulation SDK interface (the terminal acting as an NFC tag, HCE).
package com.newland.nsdk.cardemulation;

import com.newland.nsdk.cardemulation.utils.CardEmulatorState;
import com.newland.nsdk.cardemulation.utils.DebugMode;
import com.newland.nsdk.cardemulation.utils.EmulateCardFileType;
import com.newland.nsdk.cardemulation.utils.EmulateCardType;
import com.newland.nsdk.cardemulation.utils.NSDKCardEmulatorException;

public interface CardEmulator {
    interface DetectListener {
        void onDetected();
    }

    void init() throws NSDKCardEmulatorException;

    void setDebugMode(DebugMode mode) throws NSDKCardEmulatorException;

    void writeData(EmulateCardFileType fileType, byte[] data) throws NSDKCardEmulatorException;

    byte[] readData(EmulateCardFileType fileType, int length) throws NSDKCardEmulatorException;

    void start(EmulateCardType type, DetectListener listener) throws NSDKCardEmulatorException;

    CardEmulatorState getStatus(EmulateCardType type) throws NSDKCardEmulatorException;

    void stop() throws NSDKCardEmulatorException;
}
