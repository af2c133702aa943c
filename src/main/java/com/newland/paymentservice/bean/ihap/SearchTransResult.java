/*
 * Holds one transaction found by a log search, already converted into Java strings, longs, ints
 * and booleans. Amounts are longs. Dates, times, codes and the validity period are strings, and
 * the profile number is an int. The class does no conversion or validation: each setter stores its
 * value as given, and toString lists the fields for logging.
 */
package com.newland.paymentservice.bean.ihap;

public class SearchTransResult {
    // 要搜索的主要識別符
    private String entryReference;

    // 用途標識符
    private String selectedService;

    // 交易金額
    private long transactionAmount;

    // 隱藏的卡號
    private String panMasked;

    // 交易日期
    private String transactionDate;

    // 交易時間
    private String transactionTime;

    // 交易結果
    private String transactionResult;

    // 卡序號（PAN_SEQUENCE_NUMBER）
    private String panSequenceNumber;

    // 授權代碼
    private String authorisationCode;

    // 授權有效期（以天為單位）
    private String authValidityNumberOfDays;

    // 是否应通过在线过程执行作废
    private boolean cancellationHasToBePerformedOnline;

    // 应用程序配置文件号
    private int applicationProfileNumber;

    // 该交易条目是否已过期
    private boolean entryExpired;

    // 更新后预授权总金额
    private long updateAuthorisationTotalAmount;

    // 币种alpha3代码
    private String currencyCodeAlpha3;

    // 收单机构标识符
    private String acquirerIdentifier;

    public String getEntryReference() {
        return entryReference;
    }

    public void setEntryReference(String entryReference) {
        this.entryReference = entryReference;
    }

    public String getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    /**
     * The long is stored without any scale or currency applied; the currency is held separately in
     * currencyCodeAlpha3.
     */
    public long getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(String transactionResult) {
        this.transactionResult = transactionResult;
    }

    /**
     * Stores any string it is given and does no masking itself.
     */
    public String getPanMasked() {
        return panMasked;
    }

    public void setPanMasked(String panMasked) {
        this.panMasked = panMasked;
    }

    public String getPanSequenceNumber() {
        return panSequenceNumber;
    }

    public void setPanSequenceNumber(String panSequenceNumber) {
        this.panSequenceNumber = panSequenceNumber;
    }

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }

    /**
     * A String, not a number, so a caller that needs arithmetic must parse it and handle null or
     * non-numeric text.
     */
    public String getAuthValidityNumberOfDays() {
        return authValidityNumberOfDays;
    }

    public void setAuthValidityNumberOfDays(String authValidityNumberOfDays) {
        this.authValidityNumberOfDays = authValidityNumberOfDays;
    }

    /**
     * Defaults to false when never set.
     */
    public boolean isCancellationHasToBePerformedOnline() {
        return cancellationHasToBePerformedOnline;
    }

    public void setCancellationHasToBePerformedOnline(boolean cancellationHasToBePerformedOnline) {
        this.cancellationHasToBePerformedOnline = cancellationHasToBePerformedOnline;
    }

    /**
     * A primitive int, so an unset profile reads as 0, which cannot be told apart from a real
     * profile number 0.
     */
    public int getApplicationProfileNumber() {
        return applicationProfileNumber;
    }

    public void setApplicationProfileNumber(int applicationProfileNumber) {
        this.applicationProfileNumber = applicationProfileNumber;
    }

    /**
     * Defaults to false, so an entry reads as not expired until a setter says otherwise.
     */
    public boolean isEntryExpired() {
        return entryExpired;
    }

    public void setEntryExpired(boolean entryExpired) {
        this.entryExpired = entryExpired;
    }

    /**
     * A primitive long that reads 0 when never set, the same as a real zero total.
     */
    public long getUpdateAuthorisationTotalAmount() {
        return updateAuthorisationTotalAmount;
    }

    public void setUpdateAuthorisationTotalAmount(long updateAuthorisationTotalAmount) {
        this.updateAuthorisationTotalAmount = updateAuthorisationTotalAmount;
    }

    public String getCurrencyCodeAlpha3() {
        return currencyCodeAlpha3;
    }

    /**
     * Stored as given; nothing checks that it is three letters.
     */
    public void setCurrencyCodeAlpha3(String currencyCodeAlpha3) {
        this.currencyCodeAlpha3 = currencyCodeAlpha3;
    }

    public String getAcquirerIdentifier() {
        return acquirerIdentifier;
    }

    public void setAcquirerIdentifier(String acquirerIdentifier) {
        this.acquirerIdentifier = acquirerIdentifier;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'. Amounts print as
        // raw longs.
        return "SearchTransResult{" +
                "entryReference='" + entryReference + '\'' +
                ", selectedService='" + selectedService + '\'' +
                ", currencyCodeAlpha3='" + currencyCodeAlpha3 + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", transactionDate='" + transactionDate + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", transactionResult='" + transactionResult + '\'' +
                ", panMasked='" + panMasked + '\'' +
                ", panSequenceNumber='" + panSequenceNumber + '\'' +
                ", authorisationCode='" + authorisationCode + '\'' +
                ", authValidityNumberOfDays=" + authValidityNumberOfDays +
                ", cancellationHasToBePerformedOnline=" + cancellationHasToBePerformedOnline +
                ", applicationProfileNumber='" + applicationProfileNumber + '\'' +
                ", entryExpried=" + entryExpired +
                ", updateAuthorisationTotalAmount=" + updateAuthorisationTotalAmount +
                '}';
    }
}
