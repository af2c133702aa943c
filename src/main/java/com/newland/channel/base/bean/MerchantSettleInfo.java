/*
 * Holds one merchant's settlement record: type, mid, tid, key index and scheme, batch number,
 * whether the totals balanced, the settlement step, date and time strings, and debit and credit
 * counts and amounts. Counts and amounts are separate long fields with no derived totals. A reader
 * that wants them combined adds them itself: debitNum 3 with debitAmount 1000 and creditNum 2 with
 * creditAmount 500 give 5 transactions and 1500. Every field is an independent get/set pair with
 * no validation.
 */
package com.newland.channel.base.bean;

public class MerchantSettleInfo {

    /**
     * 交易类型
     */
    private String type;
    /**
     * mid
     */
    private String mid;
    /**
     * tid
     */
    private String tid;

    /**
     * 密钥索引
     */
    private int masterKeyIndex;

    /**
     * Key scheme as a free string. No set of allowed values is defined here.
     */
    private String keyScheme;


    /**
     * 批次号
     */
    private String batchNo;
    /**
     * 是否平账
     */
    private boolean settleEqual;
    /**
     * 结算步骤
     */
    private int settleStep;
    /**
     * 结算日期
     */
    private String settleDate;
    /**
     * 结算时间
     */
    private String settleTime;
    /**
     * 借记卡交易笔数
     */
    private long debitNum;
    /**
     * 借记卡交易金额
     */
    private long debitAmount;
    /**
     * 贷记卡交易笔数
     */
    private long creditNum;
    /**
     * 贷记卡交易金额
     */
    private long creditAmount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    /**
     * An unset index reads as 0, the int default, so index 0 cannot be told apart from "never
     * set".
     */
    public int getMasterKeyIndex() {
        return masterKeyIndex;
    }

    public void setMasterKeyIndex(int masterKeyIndex) {
        this.masterKeyIndex = masterKeyIndex;
    }

    public String getKeyScheme() {
        return keyScheme;
    }

    public void setKeyScheme(String keyScheme) {
        this.keyScheme = keyScheme;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Defaults to false, so a record whose balance was never recorded reads as not balanced.
     */
    public boolean isSettleEqual() {
        return settleEqual;
    }

    public void setSettleEqual(boolean settleEqual) {
        this.settleEqual = settleEqual;
    }

    /**
     * The step is a bare int with no constants defined here, and it defaults to 0.
     */
    public int getSettleStep() {
        return settleStep;
    }

    public void setSettleStep(int settleStep) {
        this.settleStep = settleStep;
    }

    /**
     * Date and time are kept as separate strings with no format checks, so their layout is
     * whatever the setter was given.
     */
    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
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
}
