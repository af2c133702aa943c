/*
 * Holds the outcome of an amount-entry step: the total, direction and target codes, received cash,
 * split detail, a QR pay code, and the original transaction's number, authorisation code,
 * retrieval reference, STAN and date. It also holds the operator, a Ksn increment flag and an
 * extra string. Every member is a plain get/set pair with no checks and no derived values.
 * Primitive fields start at 0 or false, so an unset total, direction or target reads as 0 and
 * cannot be told apart from an explicit 0.
 */
package com.newland.channel.base.bean;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.Date;

public class AmountResult {
    /**
     * 金额
     */
    private long total;
    /**
     * 原交易参考号
     */
    private String origTxnNo;
    /**
     * 消费方向
     */
    private int amountDirection;
    /**
     * 收款金额
     */
    private long receivedCash;
    /**
     * 金额拆分信息
     */
    private AmountDetail amountDetail;
    /**
     * 目的地
     */
    private int amountTarget;

    /**
     * 具体金额的下发码
     */
    private String qrPayCode;

    /**
     * 原授权号
     */
    private String origAuthCode;

    /**
     * 原检索参考号
     */
    private String origRrn;

    /**
     * 原交易日期
     */
    private Date origDate;

    /**
     * 操作员
     */
    private String operator;

    /**
     * 原系统跟踪号
     */
    private String origStan;

    /**
     * Whether the Ksn increment is required. It defaults to false, so a result built without
     * calling setRequireKsnInc asks for no increment.
     */
    private boolean requireKsnInc;

    /**
     * Free-form string that is stored and returned unchanged. This class gives it no format.
     */
    private String extra;

    public boolean isRequireKsnInc() {
        return requireKsnInc;
    }

    public void setRequireKsnInc(boolean requireKsnInc) {
        this.requireKsnInc = requireKsnInc;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrigTxnNo() {
        return origTxnNo;
    }

    public void setOrigTxnNo(String origTxnNo) {
        this.origTxnNo = origTxnNo;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getOrigRrn() {
        return origRrn;
    }

    public void setOrigRrn(String origRrn) {
        this.origRrn = origRrn;
    }

    /**
     * Returns the stored Date reference itself, so changing that Date object also changes what
     * this result holds.
     */
    public Date getOrigDate() {
        return origDate;
    }

    public void setOrigDate(Date origDate) {
        this.origDate = origDate;
    }

    public String getOrigStan() {
        return origStan;
    }

    public void setOrigStan(String origStan) {
        this.origStan = origStan;
    }

    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
    }

    public long getReceivedCash() {
        return receivedCash;
    }

    public void setReceivedCash(long receivedCash) {
        this.receivedCash = receivedCash;
    }

    /**
     * Direction and target are bare int codes. This class defines no constants for them, so their
     * meaning comes from the code that sets and reads them.
     */
    public int getAmountDirection() {
        return amountDirection;
    }

    public void setAmountDirection(int amountDirection) {
        this.amountDirection = amountDirection;
    }

    public int getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(int amountTarget) {
        this.amountTarget = amountTarget;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
