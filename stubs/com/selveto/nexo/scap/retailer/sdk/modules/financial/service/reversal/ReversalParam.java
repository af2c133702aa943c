/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reversal;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card.CardAccountType3Code;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.constant.TransactionType;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialParam;

/**
 * Reversal (void) of an earlier transaction.
 */
public class ReversalParam extends BaseFinancialParam {

    /** Caller reference of this transaction */
    protected String transactionReference;

    protected TransactionType transactionType;

    protected CardAccountType3Code accountType;

    protected String orgTransactionReference;

    public String getTransactionReference() {
        return transactionReference;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public CardAccountType3Code getAccountType() {
        return accountType;
    }

    public String getOrgTransactionReference() {
        return orgTransactionReference;
    }

    @Override
    public String getServiceType() {
        return "Reversal";
    }
}
