/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.reconciliation.ReconciliationType1Code;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialParam;

/**
 * Reconciliation (settlement) of one merchant/terminal, or of the default one.
 */
public class ReconciliationParam extends BaseFinancialParam {

    protected ReconciliationType1Code reconciliationType;

    public ReconciliationType1Code getReconciliationType() {
        return reconciliationType;
    }

    @Override
    public String getServiceType() {
        return "Reconciliation";
    }
}
