/*
 * Wraps the SDK card emulator so the app can emulate an NFC tag. init must come first: it starts
 * the emulator, turns on full debug output, and maps the app's int codes to the SDK file type and
 * card type kept in two fields. writeData and readData use the stored file type, while startHce
 * and getStatus use the stored card type. Each wrapper catches the SDK exception itself: init
 * returns false, readData returns null, startHce reports to the listener, getStatus reports IDLE,
 * and writeData and stopHce only log.
 */
package com.selveto.hipay.hal.nfc;

import com.newland.nsdk.cardemulation.CardEmulator;
import com.newland.nsdk.cardemulation.CardEmulatorImpl;
import com.newland.nsdk.cardemulation.utils.CardEmulatorState;
import com.newland.nsdk.cardemulation.utils.DebugMode;
import com.newland.nsdk.cardemulation.utils.EmulateCardFileType;
import com.newland.nsdk.cardemulation.utils.EmulateCardType;
import com.newland.nsdk.cardemulation.utils.NSDKCardEmulatorException;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class BNfcEmulator {

    private final CardEmulator cardEmulator;
    /**
     * Set only by a successful init and reused by every read and write; it stays null until then.
     */
    private EmulateCardFileType emulateCardFileType;
    /**
     * Set only by init; startHce and getStatus pass it to the SDK.
     */
    private EmulateCardType emulateCardType;

    public BNfcEmulator() {
        // The emulator comes from the SDK's getInstance with the application context, so this
        // wrapper holds no Activity.
        cardEmulator = CardEmulatorImpl.getInstance(AppContextProvider.getAppContext());
    }

    public boolean init(int nfcCardFileType, int nfcCardType) {
        try {
            cardEmulator.init();
            // If cardEmulator.init throws, the mapping below is skipped and both fields keep their
            // earlier values.
            cardEmulator.setDebugMode(DebugMode.ALL_ON);
            // Unknown codes fall through to T4T_NDEF, so passing 7 gives the same result as
            // passing T4T_NDEF.
            switch (nfcCardFileType) {
                case NfcCardFileType.T2T_CFG:
                    emulateCardFileType = EmulateCardFileType.T2T_CFG;
                    break;
                case NfcCardFileType.T2T_NDEF:
                    emulateCardFileType = EmulateCardFileType.T2T_NDEF;
                    break;
                case NfcCardFileType.T4T_CFG:
                    emulateCardFileType = EmulateCardFileType.T4T_CFG;
                    break;
                case NfcCardFileType.T4T_NDEF:
                default:
                    emulateCardFileType = EmulateCardFileType.T4T_NDEF;
                    break;
            }

            // Only NfcCardType.T2T (0) selects T2T; any other value, such as 1 or 5, selects T4T.
            if (nfcCardType == NfcCardType.T2T) {
                emulateCardType = EmulateCardType.T2T;
            } else {
                emulateCardType = EmulateCardType.T4T;
            }
            return true;
        } catch (NSDKCardEmulatorException e) {
            LoggerUtils.e("init nfc emulator failed!", e);
            return false;
        }
    }

    /**
     * A failed write is only logged, so the caller cannot tell that it failed.
     */
    public void writeData(byte[] data) {
        try {
            cardEmulator.writeData(emulateCardFileType, data);
        } catch (NSDKCardEmulatorException e) {
            LoggerUtils.e("write nfc data failed!", e);
        }
    }

    /**
     * Returns null when the SDK read fails, so callers must check for null before using the bytes.
     */
    public byte[] readData(int dataLength) {
        try {
            return cardEmulator.readData(emulateCardFileType, dataLength);
        } catch (NSDKCardEmulatorException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void startHce(HceDetectedListener listener) {
        try {
            // The method reference passes listener.onDetected to the SDK as its detection
            // callback. onError fires only when start itself throws, and it receives the exception
            // message.
            cardEmulator.start(emulateCardType, listener::onDetected);
        } catch (NSDKCardEmulatorException e) {
            e.printStackTrace();
            listener.onError(e.getMessage());
        }
    }

    /**
     * A failed status query and any state other than INIT or ACTIVE both return IDLE, so callers
     * cannot tell them apart.
     */
    public int getStatus() {
        CardEmulatorState cardEmulatorState;
        try {
            cardEmulatorState = cardEmulator.getStatus(emulateCardType);
        } catch (NSDKCardEmulatorException e) {
            LoggerUtils.e("get NFC emulator status failed!", e);
            return NfcStatus.IDLE;
        }
        switch (cardEmulatorState) {
            case INIT:
                return NfcStatus.INIT;
            case ACTIVE:
                return NfcStatus.ACTIVE;
            default:
                return NfcStatus.IDLE;
        }
    }

    public void stopHce() {
        try {
            cardEmulator.stop();
        } catch (NSDKCardEmulatorException e) {
            e.printStackTrace();
        }
    }

    public interface HceDetectedListener {
        void onDetected();

        void onError(String reason);
    }
}
