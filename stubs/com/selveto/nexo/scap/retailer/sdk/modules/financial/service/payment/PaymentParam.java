/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.payment;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.iso.ISO4217ActiveCurrency;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card.CardAccountType3Code;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.constant.TransactionType;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.RetailerSaleItem;
import java.util.List;

/**
 * Payment request (card, cash, QR code, scan code).
 */
public class PaymentParam extends BaseFinancialParam {

    /** Caller reference of this transaction */
    protected String transactionReference;

    protected TransactionType transactionType;

    protected CardAccountType3Code accountType;

    protected ISO4217ActiveCurrency currency;

    /** Total as a decimal string, e.g. "12.34" */
    protected String totalAmount;

    protected String gratuity;

    protected String cashBack;

    protected List<RetailerSaleItem> saleItems;

    public String getTransactionReference() {
        return transactionReference;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public CardAccountType3Code getAccountType() {
        return accountType;
    }

    public ISO4217ActiveCurrency getCurrency() {
        return currency;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getGratuity() {
        return gratuity;
    }

    public String getCashBack() {
        return cashBack;
    }

    public List<RetailerSaleItem> getSaleItems() {
        return saleItems;
    }

    @Override
    public String getServiceType() {
        return "Payment";
    }
}
