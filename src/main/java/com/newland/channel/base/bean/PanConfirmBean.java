/*
 * Bean holding the card number, its scheme and whether it was read contactless, each with a getter
 * and setter. contactless is false until set.
 */
package com.newland.channel.base.bean;

/**
 * The card number the cardholder is asked to confirm.
 */
public class PanConfirmBean {

    private String pan;
    private String scheme;
    private boolean contactless;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean isContactless() {
        return contactless;
    }

    public void setContactless(boolean contactless) {
        this.contactless = contactless;
    }
}
