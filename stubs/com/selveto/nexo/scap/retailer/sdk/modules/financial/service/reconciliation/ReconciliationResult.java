/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.reconciliation.ReconciliationType1Code;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;
import java.util.Date;
import java.util.List;

/**
 * Result of a reconciliation: the merchant/terminal settled and its totals.
 */
public class ReconciliationResult extends BaseRetailerResult {

    protected ReconciliationType1Code reconciliationType;

    protected String merchantIdentification;

    protected String merchantIdentificationName;

    protected String poiIdentificationId;

    protected List<TransTotalsSet> transTotalsSets;

    protected Date transactionDateTime;

    public ReconciliationType1Code getReconciliationType() {
        return reconciliationType;
    }

    public void setReconciliationType(ReconciliationType1Code reconciliationType) {
        this.reconciliationType = reconciliationType;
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

    public List<TransTotalsSet> getTransTotalsSets() {
        return transTotalsSets;
    }

    public void setTransTotalsSets(List<TransTotalsSet> transTotalsSets) {
        this.transTotalsSets = transTotalsSets;
    }

    public Date getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(Date transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }
}
