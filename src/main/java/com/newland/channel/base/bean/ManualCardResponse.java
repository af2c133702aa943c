package com.newland.channel.base.bean;

/**
 * Card data typed on the manual entry screen.
 */
public class ManualCardResponse {

    private String pan;
    private String expirationDate;
    /**
     * Null when the channel asks for no CVD.
     */
    private String cvd;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getCvd() {
        return cvd;
    }

    public void setCvd(String cvd) {
        this.cvd = cvd;
    }
}
