/*
 * Holds a fixed set of card, amount, scheme and key fields behind plain getter and setter pairs,
 * with no validation, conversion or derived value anywhere. Each setter stores its argument as
 * given and each getter returns it unchanged, so the bean only means what the caller put in. Until
 * set, numbers read 0, the flag reads false and object fields read null. Arrays and other objects
 * are kept by reference, not copied.
 */
package com.newland.channel.base.bean;

import com.selveto.hipay.base.bean.AmountDetail;

public class PinInputBean {
    /**
     * Primitive, so it reads false until set and can never be null; the same-named flag in
     * TransactionInfo is a Boolean, so copying this one into it always gives a non-null value.
     */
    private boolean isOnlinePin;
    /**
     * Plain int, so an unset count reads 0 and looks the same as a stored 0.
     */
    private int offlinePINTryCount;
    private String pan;
    /**
     * The setter keeps the caller's array itself and the getter hands back that same array, so a
     * change made through any holder of it shows up here too; the same holds for the exponent
     * below.
     */
    private byte[] pinPKModulus;
    private byte[] pinPKExponent;
    private int entryMode;
    /**
     * Passed through untouched as a long; no unit or scale is applied in this class.
     */
    private long totalAmount;
    private String selectedAid;
    private String schemeIdentifier;
    private DccResultInfo dccResultInfo;
    private String currencyCode;
    private CardReadBean cardReadBean;
    private AmountDetail amountDetail;
    private String txnType;
    public String getTxnType() {
        return txnType;
    }
    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
    public boolean isOnlinePin() {
        return isOnlinePin;
    }
    public void setOnlinePin(boolean isOnlinePin) {
        this.isOnlinePin = isOnlinePin;
    }
    public int getOfflinePINTryCount() {
        return offlinePINTryCount;
    }
    public void setOfflinePINTryCount(int offlinePINTryCount) {
        this.offlinePINTryCount = offlinePINTryCount;
    }
    public String getPan() {
        return pan;
    }
    public void setPan(String pan) {
        this.pan = pan;
    }
    public byte[] getPinPKModulus() {
        return pinPKModulus;
    }
    public void setPinPKModulus(byte[] pinPKModulus) {
        this.pinPKModulus = pinPKModulus;
    }
    public byte[] getPinPKExponent() {
        return pinPKExponent;
    }
    public void setPinPKExponent(byte[] pinPKExponent) {
        this.pinPKExponent = pinPKExponent;
    }
    public int getEntryMode() {
        return entryMode;
    }
    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }
    public long getTotalAmount() {
        return totalAmount;
    }
    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
    public String getSelectedAid() {
        return selectedAid;
    }
    public void setSelectedAid(String selectedAid) {
        this.selectedAid = selectedAid;
    }
    public String getSchemeIdentifier() {
        return schemeIdentifier;
    }
    public void setSchemeIdentifier(String schemeIdentifier) {
        this.schemeIdentifier = schemeIdentifier;
    }
    public DccResultInfo getDccResultInfo() {
        return dccResultInfo;
    }
    public void setDccResultInfo(DccResultInfo dccResultInfo) {
        this.dccResultInfo = dccResultInfo;
    }
    public String getCurrencyCode() {
        return currencyCode;
    }
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
    public CardReadBean getCardReadBean() {
        return cardReadBean;
    }
    public void setCardReadBean(CardReadBean cardReadBean) {
        this.cardReadBean = cardReadBean;
    }
    public AmountDetail getAmountDetail() {
        return amountDetail;
    }
    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }
}
