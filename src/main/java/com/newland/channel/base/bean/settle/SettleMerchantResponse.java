/*
 * Bean with a merchant's IDs, batch number, debit and credit counts and amounts, and settlement
 * time. batchNo has a setter only. Counts and amounts are longs that stay 0 until set, so a
 * merchant with no debits or credits looks the same as one never filled in.
 */
package com.newland.channel.base.bean.settle;

/**
 * Settlement totals of one merchant, returned to the app that asked for the settlement.
 */
public class SettleMerchantResponse {

    private String mid;
    private String tid;
    private String batchNo;
    /**
     * The count and the amount of each side are set separately, and nothing here keeps them
     * consistent with each other.
     */
    private long debitNum;
    private long debitAmount;
    private long creditNum;
    private long creditAmount;
    /**
     * yyyyMMddHHmmss; null when the channel gives none.
     */
    private String settleTime;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public long getDebitNum() {
        return debitNum;
    }

    public void setDebitNum(long debitNum) {
        this.debitNum = debitNum;
    }

    public long getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(long debitAmount) {
        this.debitAmount = debitAmount;
    }

    public long getCreditNum() {
        return creditNum;
    }

    public void setCreditNum(long creditNum) {
        this.creditNum = creditNum;
    }

    public long getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(long creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * Returns null both when the channel gave no time and before setSettleTime is called.
     */
    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }
}
