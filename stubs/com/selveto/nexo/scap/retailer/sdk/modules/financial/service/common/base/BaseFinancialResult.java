/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.iso.ISO4217ActiveCurrency;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card.CardAccountType3Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card.CardDataReading8Code;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.constant.TransactionType;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;
import java.util.Date;

/**
 * Fields shared by the results of the financial services.
 */
public abstract class BaseFinancialResult extends BaseRetailerResult {

    protected String transactionReference;

    protected TransactionType transactionType;

    protected String merchantIdentification;

    protected String merchantIdentificationName;

    protected String poiIdentificationId;

    protected ISO4217ActiveCurrency currency;

    protected Date transactionDateTime;

    /** Total as a decimal string */
    protected String totalAmount;

    protected String maskedPAN;

    protected CardDataReading8Code cardDataEntryMode;

    protected String cardBrand;

    /** Trace number of the POI */
    protected String poiTransactionIdentification;

    protected CardAccountType3Code accountType;

    protected String gratuity;

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public String getMerchantIdentification() {
        return merchantIdentification;
    }

    public void setMerchantIdentification(String merchantIdentification) {
        this.merchantIdentification = merchantIdentification;
    }

    public String getMerchantIdentificationName() {
        return merchantIdentificationName;
    }

    public void setMerchantIdentificationName(String merchantIdentificationName) {
        this.merchantIdentificationName = merchantIdentificationName;
    }

    public String getPoiIdentificationId() {
        return poiIdentificationId;
    }

    public void setPoiIdentificationId(String poiIdentificationId) {
        this.poiIdentificationId = poiIdentificationId;
    }

    public ISO4217ActiveCurrency getCurrency() {
        return currency;
    }

    public void setCurrency(ISO4217ActiveCurrency currency) {
        this.currency = currency;
    }

    public Date getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(Date transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getMaskedPAN() {
        return maskedPAN;
    }

    public void setMaskedPAN(String maskedPAN) {
        this.maskedPAN = maskedPAN;
    }

    public CardDataReading8Code getCardDataEntryMode() {
        return cardDataEntryMode;
    }

    public void setCardDataEntryMode(CardDataReading8Code cardDataEntryMode) {
        this.cardDataEntryMode = cardDataEntryMode;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getPoiTransactionIdentification() {
        return poiTransactionIdentification;
    }

    public void setPoiTransactionIdentification(String poiTransactionIdentification) {
        this.poiTransactionIdentification = poiTransactionIdentification;
    }

    public CardAccountType3Code getAccountType() {
        return accountType;
    }

    public void setAccountType(CardAccountType3Code accountType) {
        this.accountType = accountType;
    }

    public String getGratuity() {
        return gratuity;
    }

    public void setGratuity(String gratuity) {
        this.gratuity = gratuity;
    }
}
