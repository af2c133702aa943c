/*
 * Bean passed to the DCC screen with the card number, the original amount and its currency, and
 * the offers to choose from. txnType has a setter only.
 */
package com.newland.channel.base.bean;

import java.util.List;

/**
 * The currency offers the cardholder chooses from on the DCC screen.
 */
public class DccRequest {

    private String txnType;
    private String pan;
    private long totalAmount;
    private String currencyCode;
    private List<DccResultInfo> dccResultInfoList;

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Returns the list object that was set, not a copy, so changes on either side are shared; null
     * until set.
     */
    public List<DccResultInfo> getDccResultInfoList() {
        return dccResultInfoList;
    }

    public void setDccResultInfoList(List<DccResultInfo> dccResultInfoList) {
        this.dccResultInfoList = dccResultInfoList;
    }
}
