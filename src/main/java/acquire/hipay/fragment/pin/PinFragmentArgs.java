/*
 * Holds the inputs of one PIN entry as a plain mutable bean, with no checks in its setters. The
 * caller fills it before the screen opens. PinViewModel.init then reads it once: some fields
 * become the shown amount, masked card, scheme icon and prompt, and the rest go to PinPadHelper
 * and its startPinInput call. Later changes to the bean do not redraw what init already set.
 */
package acquire.hipay.fragment.pin;

import com.selveto.hipay.hal.pin.bean.NlPublicKey;

/**
 * What the PIN screens need: the card, the amount to show and the PIN pad settings.
 */
public class PinFragmentArgs {
    /**
     * Masked for display and also passed to the PIN pad when entry starts.
     */
    private String pan;
    /**
     * Formatted together with the currency symbol looked up from currencyCode.
     */
    private long amount;
    private String currencyCode;
    /**
     * Matched case-insensitively, so "visa" and "VISA" both give the Visa icon. Null or an
     * unlisted name gives the unknown-scheme icon.
     */
    private String cardScheme;
    /**
     * Passed, along with masterIndex and keyScheme, to the PinPadHelper constructor.
     */
    private boolean externalPinPad;
    /** PIN pad timeout in seconds */
    private int pinPadTimeout;
    /**
     * True shows the online prompt and ignores the try count. When false, a count above 0 shows
     * the tries left, and 0 or less shows the plain offline prompt.
     */
    private boolean onlinePin;
    private boolean checkIcCardPresent;
    /** Card public key for an offline enciphered PIN */
    private NlPublicKey offlinePubKey;
    /** Offline PIN tries the card has left */
    private int offlinePinTryCount;
    /** Allowed PIN lengths, 0 meaning PIN bypass */
    private byte[] supportPinLengths;
    private int masterIndex;
    private String keyScheme;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public boolean isExternalPinPad() {
        return externalPinPad;
    }

    public void setExternalPinPad(boolean externalPinPad) {
        this.externalPinPad = externalPinPad;
    }

    public int getPinPadTimeout() {
        return pinPadTimeout;
    }

    public void setPinPadTimeout(int pinPadTimeout) {
        this.pinPadTimeout = pinPadTimeout;
    }

    public boolean isOnlinePin() {
        return onlinePin;
    }

    public void setOnlinePin(boolean onlinePin) {
        this.onlinePin = onlinePin;
    }

    public boolean isCheckIcCardPresent() {
        return checkIcCardPresent;
    }

    public void setCheckIcCardPresent(boolean checkIcCardPresent) {
        this.checkIcCardPresent = checkIcCardPresent;
    }

    public NlPublicKey getOfflinePubKey() {
        return offlinePubKey;
    }

    public void setOfflinePubKey(NlPublicKey offlinePubKey) {
        this.offlinePubKey = offlinePubKey;
    }

    public int getOfflinePinTryCount() {
        return offlinePinTryCount;
    }

    public void setOfflinePinTryCount(int offlinePinTryCount) {
        this.offlinePinTryCount = offlinePinTryCount;
    }

    public byte[] getSupportPinLengths() {
        return supportPinLengths;
    }

    /**
     * Stores the given array itself, not a copy. If it is null or empty, Enter is enabled for any
     * length above 0. Otherwise Enter is enabled only for lengths listed here, so {0, 4} allows
     * bypass or 4 digits.
     */
    public void setSupportPinLengths(byte... supportPinLengths) {
        this.supportPinLengths = supportPinLengths;
    }

    public int getMasterIndex() {
        return masterIndex;
    }

    public void setMasterIndex(int masterIndex) {
        this.masterIndex = masterIndex;
    }

    public String getKeyScheme() {
        return keyScheme;
    }

    public void setKeyScheme(String keyScheme) {
        this.keyScheme = keyScheme;
    }
}
