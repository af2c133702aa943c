/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.completion;

import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base.BaseFinancialResult;

/**
 * Result of a pre-authorisation completion.
 */
public class PreAuthCompletionResult extends BaseFinancialResult {

    protected String authorisationCode;

    public String getAuthorisationCode() {
        return authorisationCode;
    }

    public void setAuthorisationCode(String authorisationCode) {
        this.authorisationCode = authorisationCode;
    }
}
