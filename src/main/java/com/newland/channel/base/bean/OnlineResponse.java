/*
 * Carries the reply to an online transaction: order, batch, invoice, terminal and merchant
 * references, the response and authorisation codes, issuer data and scripts for chip cards,
 * decision flags, display messages, several amounts, the PAN, original-transaction references and
 * DCC results. Every member is a plain get/set pair, so nothing here interprets the response code
 * or checks that fields agree. Amounts are primitive long and flags primitive boolean. An amount
 * never set reads as 0 and a flag as false, which cannot be told apart from an explicit zero or
 * false.
 */
package com.newland.channel.base.bean;

import java.util.List;

public class OnlineResponse {

    /**
     * 参考号
     */
    private String bizOrderNo;

    /**
     * 动态汇率转换信息
     */
    private List<DccResultInfo> dccResultInfoList;

    /**
     * 批次号
     */
    private String batchNo;

    /**
     * 票据号
     */
    private String invoiceNo;

    /**
     * 主交易终端号
     */
    private String tid;

    /**
     * 主交易商户号
     */
    private String mid;

    /**
     * 响应码
     */
    private String responseCode;

    /**
     * 授权码
     */
    private String authorisationCode;

    /**
     * 发卡行认证数据
     */
    private String issuerAuthData_91;

    /**
     * 发卡行脚本data,主要是EMV卡
     */
    private String issuerScriptTemplate1_71;

    /**
     * 发卡行脚本data,主要是EMV卡
     */
    private String issuerScriptTemplate2_72;

    /**
     * 批准降级
     */
    private boolean fallForward;

    /**
     * 发卡行是否禁止强制接受交易
     */
    private boolean issuerForbidsForcingTransactionAcceptance;

    /**
     * 发卡行是否要求联机PIN
     */
    private boolean issuerRequestsOnlinePIN;

    /**
     * 拒绝参考号消息，可为空
     */
    private String referralAttendantMessage;

    /**
     * 拒绝显示信息
     */
    private String declineDisplayMessage;

    /**
     * 补充消息
     */
    private String AdditionMessage;

    /**
     * 交易结果信息
     */
    private String transactionResult;

    /**
     * 交易金额
     */
    private long transactionAmount;

    /**
     * Payment account reference, stored as given with no format checks.
     */
    private String paymentAccountReference;

    /**
     * 补充金额
     */
    private long supplementaryAmount;

    /**
     * cashback
     */
    private long cashbackAmount;

    /**
     * 发行参考数据
     */
    private String issuerReferenceData;

    /**
     * 脱机余额
     */
    private long balanceAmount;

    /**
     * 主账号
     */
    private String pan;

    /**
     * 原发行参考数据
     */
    private String origIssueReferenceData;
    /**
     * 原授权码
     */
    private String origAuthCode;
    /**
     * 原系统跟踪号
     */
    private String origStan;
    /**
     * 55域
     */
    private String field55;

    /**
     * 交易处理码
     */
    private String processCode;
    /**
     * 系统跟踪号
     */
    private String stan;

    /**
     * QR pay code string. AmountResult has a field with the same name, but nothing in either class
     * copies one into the other.
     */
    private String qrPayCode;

    public String getQrPayCode() {
        return qrPayCode;
    }

    public void setQrPayCode(String qrPayCode) {
        this.qrPayCode = qrPayCode;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    /**
     * Returns the stored list reference itself, null until set. Callers that modify the returned
     * list change this response's contents.
     */
    public List<DccResultInfo> getDccResultInfoList() {
        return dccResultInfoList;
    }

    public void setDccResultInfoList(List<DccResultInfo> dccResultInfoList) {
        this.dccResultInfoList = dccResultInfoList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    /**
     * The suffixes _91, _71 and _72 match the EMV tag numbers for issuer authentication data and
     * the two issuer script templates. The values are kept as strings, and this class does not
     * parse or split them.
     */
    public String getIssuerAuthData_91() {
        return issuerAuthData_91;
    }

    public void setIssuerAuthData_91(String issuerAuthData_91) {
        this.issuerAuthData_91 = issuerAuthData_91;
    }

    public String getIssuerScriptTemplate1_71() {
        return issuerScriptTemplate1_71;
    }

    public void setIssuerScriptTemplate1_71(String issuerScriptTemplate1_71) {
        this.issuerScriptTemplate1_71 = issuerScriptTemplate1_71;
    }

    public String getIssuerScriptTemplate2_72() {
        return issuerScriptTemplate2_72;
    }

    public void setIssuerScriptTemplate2_72(String issuerScriptTemplate2_72) {
        this.issuerScriptTemplate2_72 = issuerScriptTemplate2_72;
    }

    /**
     * The three issuer decision flags are separate booleans that default to false. A response
     * whose setters were never called reports no online PIN request, no ban on forced acceptance
     * and no fall-forward.
     */
    public boolean isIssuerRequestsOnlinePIN() {
        return issuerRequestsOnlinePIN;
    }

    public void setIssuerRequestsOnlinePIN(boolean issuerRequestsOnlinePIN) {
        this.issuerRequestsOnlinePIN = issuerRequestsOnlinePIN;
    }

    public boolean isIssuerForbidsForcingTransactionAcceptance() {
        return issuerForbidsForcingTransactionAcceptance;
    }

    public void setIssuerForbidsForcingTransactionAcceptance(boolean issuerForbidsForcingTransactionAcceptance) {
        this.issuerForbidsForcingTransactionAcceptance = issuerForbidsForcingTransactionAcceptance;
    }

    public boolean isFallForward() {
        return fallForward;
    }

    public void setFallForward(boolean fallForward) {
        this.fallForward = fallForward;
    }

    public String getDeclineDisplayMessage() {
        return declineDisplayMessage;
    }

    public void setDeclineDisplayMessage(String declineDisplayMessage) {
        this.declineDisplayMessage = declineDisplayMessage;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    /**
     * Transaction, supplementary, cashback and balance amounts are stored independently, and none
     * is derived from another. A reader that needs transaction plus cashback, for example 1000 and
     * 200, adds them to get 1200.
     */
    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getReferralAttendantMessage() {
        return referralAttendantMessage;
    }

    public void setReferralAttendantMessage(String referralAttendantMessage) {
        this.referralAttendantMessage = referralAttendantMessage;
    }

    public String getPaymentAccountReference() {
        return paymentAccountReference;
    }

    public void setPaymentAccountReference(String paymentAccountReference) {
        this.paymentAccountReference = paymentAccountReference;
    }

    public long getSupplementaryAmount() {
        return supplementaryAmount;
    }

    public void setSupplementaryAmount(long supplementaryAmount) {
        this.supplementaryAmount = supplementaryAmount;
    }

    public long getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public long getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getOrigAuthCode() {
        return origAuthCode;
    }

    public void setOrigAuthCode(String origAuthCode) {
        this.origAuthCode = origAuthCode;
    }

    public String getOrigIssueReferenceData() {
        return origIssueReferenceData;
    }

    public void setOrigIssueReferenceData(String origIssueReferenceData) {
        this.origIssueReferenceData = origIssueReferenceData;
    }

    /**
     * stan is this transaction's trace number. origStan, origAuthCode and origIssueReferenceData
     * describe the original transaction and are each set on their own.
     */
    public String getStan() {
        return stan;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public String getOrigStan() {
        return origStan;
    }

    public void setOrigStan(String origStan) {
        this.origStan = origStan;
    }

    /**
     * Field 55 content kept as one string. This class does not split it into tags.
     */
    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    /**
     * The backing field is named AdditionMessage with a capital A. The setter's parameter
     * additionMessage differs only in case, so the assignment needs no this qualifier.
     */
    public String getAdditionMessage() {
        return AdditionMessage;
    }

    public void setAdditionMessage(String additionMessage) {
        AdditionMessage = additionMessage;
    }

    /**
     * Merchant and terminal numbers of the main transaction. They are held here independently of
     * the mid and tid in MerchantSettleInfo.
     */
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
     * Batch and invoice numbers are strings set as given. Nothing here increments them or checks
     * their length.
     */
    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
}
