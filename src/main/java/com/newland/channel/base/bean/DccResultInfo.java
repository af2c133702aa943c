/*
 * Holds one dynamic currency conversion result: the converted amount and its target currency code,
 * the exchange and markup rates, and a fee amount. Rates are kept as strings and amounts as long,
 * so this class does no arithmetic and no rate parsing. OnlineResponse collects these in its
 * dccResultInfoList.
 */
package com.newland.channel.base.bean;

public class DccResultInfo {
    private long convertedAmount;
    private String targetCurrencyCode;
    private String exchangeRate;
    private String markupRate;
    private long feeAmount;

    public long getConvertedAmount() {
        return convertedAmount;
    }

    public void setConvertedAmount(long convertedAmount) {
        this.convertedAmount = convertedAmount;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public void setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getMarkupRate() {
        return markupRate;
    }

    public void setMarkupRate(String markupRate) {
        this.markupRate = markupRate;
    }

    public long getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(long feeAmount) {
        this.feeAmount = feeAmount;
    }
}
