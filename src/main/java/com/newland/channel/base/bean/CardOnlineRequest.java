/*
 * Mutable bean filled through setters; it does no checks, so every field is null or 0 until set.
 * Application label, track 1, CVD, selected AID and the DCC result have setters but no getters
 * here, so they cannot be read back through this class.
 */
package com.newland.channel.base.bean;

/**
 * Card data that the core hands to the processor for the online request of a card transaction.
 */
public class CardOnlineRequest {

    private String pan;
    private String applicationLabel;
    /**
     * Hex TLV of the ICC data (field 55).
     */
    private String iccRelatedData;
    private String panSequenceNumber;
    private String schemeIdentifier;
    private String expirationDate;
    private String track1;
    private String track2;
    private String track3;
    /**
     * Setter only; the CVD stored here has no getter in this class.
     */
    private String cvd;
    /**
     * 1 swipe, 2 chip, 4 contactless, 8 manual, 17 fallback.
     */
    private int cardEntryMode;
    private String pinBlock;
    private String selectedAid;
    /**
     * Same type as the offers listed in DccRequest.
     */
    private DccResultInfo dccResultInfo;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    /**
     * Returned exactly as set; this class does not parse the TLV.
     */
    public String getIccRelatedData() {
        return iccRelatedData;
    }

    public void setIccRelatedData(String iccRelatedData) {
        this.iccRelatedData = iccRelatedData;
    }

    public String getPanSequenceNumber() {
        return panSequenceNumber;
    }

    public void setPanSequenceNumber(String panSequenceNumber) {
        this.panSequenceNumber = panSequenceNumber;
    }

    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }

    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public String getTrack3() {
        return track3;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public void setCvd(String cvd) {
        this.cvd = cvd;
    }

    /**
     * Returns 0 until set, which matches none of the entry mode codes listed on the field.
     */
    public int getCardEntryMode() {
        return cardEntryMode;
    }

    public void setCardEntryMode(int cardEntryMode) {
        // Stored as given; values outside the listed codes are not rejected.
        this.cardEntryMode = cardEntryMode;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    /**
     * Kept as a string; this class does no format conversion.
     */
    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public void setSelectedAid(String selectedAid) {
        this.selectedAid = selectedAid;
    }

    public void setDccResultInfo(DccResultInfo dccResultInfo) {
        this.dccResultInfo = dccResultInfo;
    }
}
