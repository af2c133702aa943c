/*
 * Carries what was keyed on a manual card entry screen: card number, expiry date, security code
 * and a security-code presence value. Instances come from the no-argument constructor plus setters
 * or from the chained Builder. toString masks the three card values so its text does not show
 * them.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

/**
 * description:卡号，有效期，安全码输入界面响应
 */
public class ManualResponseBean extends AbstractResponseBean {


    /**
     * 卡号
     */
    private String pan;
    /**
     * Stored as given; no format or length check is made here or in the builder.
     */
    private String expirationDate;
    private String cvd;
    /**
     * Printed unmasked by toString, unlike the three card values above it.
     */
    private String cvdPresence;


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

    public String getCvdPresence() {
        return cvdPresence;
    }

    public void setCvdPresence(String cvdPresence) {
        this.cvdPresence = cvdPresence;
    }

    public ManualResponseBean() {

    }

    private ManualResponseBean(Builder builder) {
        pan = builder.pan;
        expirationDate = builder.expirationDate;
        cvd = builder.cvd;
        cvdPresence = builder.cvdPresence;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each card value prints as fixed asterisks when set and as null when unset, so the output
     * shows only whether it was filled. For example, a 16-digit pan becomes pan='****', while a
     * null cvd becomes cvd='null'.
     */
    @Override
    public String toString() {
        return "ManualResponseBean{" +
                "pan='" + (pan == null ? null : "****") + '\'' +
                ", expirationDate='" + (expirationDate == null ? null : "****") + '\'' +
                ", cvd='" + (cvd == null ? null : "***") + '\'' +
                ", cvdPresence='" + cvdPresence + '\'' +
                '}';
    }

    public static class Builder {
        private String pan;
        private String expirationDate;
        private String cvd;
        private String cvdPresence;

        public Builder() {
        }

        public Builder pan(String val) {
            pan = val;
            return this;
        }

        public Builder expirationDate(String val) {
            expirationDate = val;
            return this;
        }

        public Builder cvd(String val) {
            cvd = val;
            return this;
        }

        public Builder cvdPresence(String val) {
            cvdPresence = val;
            return this;
        }

        public ManualResponseBean build() {
            return new ManualResponseBean(this);
        }
    }
}
