/*
 * Holds the outcome fields that retailer result beans have in common, each exposed through a plain
 * getter and setter. Two methods convert between this bean and the ResponseType9 message
 * component. Only the response code, the detailed reason and the additional information cross in
 * either direction; the recipient, refusal reason, authorisation reason and issuer reference are
 * not touched by either conversion. The reason is copied only when the source holds one, so a null
 * reason on the source leaves the target's value as it was.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.base;

import com.selveto.nexo.base.utils.functions.ScopeFunctions;
import com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous.ResponseType9;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.response.Response5Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.RetailerResultDetail1Code;
import com.selveto.nexo.scap.retailer.sdk.framework.common.RefusalReasonCode;

public abstract class BaseRetailerResult extends BaseRetailerBean {
    protected String recipientPartyIdentification;

    protected Response5Code response;

    protected RetailerResultDetail1Code responseReason;

    /**
     * Not read or written by either conversion method; only its accessors use it.
     */
    protected RefusalReasonCode refusalReason;

    /**
     * Like the refusal reason, this is left out of the ResponseType9 conversions.
     */
    protected String authRspnReason;

    protected String additionalResponseInformation;

    protected String issuerReferenceData;

    public String getRecipientPartyIdentification() {
        return recipientPartyIdentification;
    }

    public void setRecipientPartyIdentification(String recipientPartyIdentification) {
        this.recipientPartyIdentification = recipientPartyIdentification;
    }

    public Response5Code getResponse() {
        return response;
    }

    public void setResponse(Response5Code response) {
        this.response = response;
    }

    public RetailerResultDetail1Code getResponseReason() {
        return responseReason;
    }

    public void setResponseReason(RetailerResultDetail1Code responseReason) {
        this.responseReason = responseReason;
    }

    public RefusalReasonCode getRefusalReason() {
        return refusalReason;
    }

    public void setRefusalReason(RefusalReasonCode refusalReason) {
        this.refusalReason = refusalReason;
    }

    public String getAuthRspnReason() {
        return authRspnReason;
    }

    public void setAuthRspnReason(String authRspnReason) {
        this.authRspnReason = authRspnReason;
    }

    public String getAdditionalResponseInformation() {
        return additionalResponseInformation;
    }

    public void setAdditionalResponseInformation(String additionalResponseInformation) {
        this.additionalResponseInformation = additionalResponseInformation;
    }

    public String getIssuerReferenceData() {
        return issuerReferenceData;
    }

    public void setIssuerReferenceData(String issuerReferenceData) {
        this.issuerReferenceData = issuerReferenceData;
    }

    /**
     * The argument must not be null, since its fields are read directly. The response code and the
     * additional information are overwritten even with null values. The reason is overwritten only
     * by a non-null value, so a reason set earlier survives an incoming message that has none.
     */
    public void processResponseStdType(ResponseType9 responseStdType) {
        this.response = responseStdType.response;
        if (responseStdType.responseReason != null) {
            this.responseReason = responseStdType.responseReason;
        }
        this.additionalResponseInformation = responseStdType.additionalResponseInformation;
    }

    /**
     * Builds a new ResponseType9 through ScopeFunctions.alsoNew, whose lambda receives the object
     * and fills it from this bean. The empty array is passed to that helper as its final argument.
     */
    public ResponseType9 toResponseType9() {
        return ScopeFunctions.alsoNew(response -> {
            response.response = this.response;
            // When this bean has no reason, the new object keeps whatever reason value it was
            // created with.
            if (this.responseReason != null) {
                response.responseReason =  this.responseReason;
            }
            response.additionalResponseInformation = this.additionalResponseInformation;
        }, new ResponseType9[0]);
    }
}
