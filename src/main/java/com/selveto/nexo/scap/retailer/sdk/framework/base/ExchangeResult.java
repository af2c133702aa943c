/*
 * Wraps a retailer result bean in an exchange envelope that can be serialised to JSON with Gson.
 * The constructors that take an incoming payload or request copy the same routing and identity
 * fields from it, so the reply goes back along the route the request named. The response-only
 * constructor sets just the bean and leaves the envelope fields unset.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.base;

import com.selveto.nexo.scap.casp.msgdef.message.datatypes.datetime.ISODateTime;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.status.BeanGsonUtil;

public class ExchangeResult<R extends BaseRetailerResult> extends BaseExchangePayload {
    /**
     * Defaults to true for every result; callers that send several parts must clear it themselves.
     */
    public boolean endFlag = true;

    /**
     * Default content label for every result unless a caller changes it.
     */
    public String contentType = "caspResp";

    public R response;

    public ExchangeResult() {
    }

    /**
     * Copies exchange id, protocol, party, service, package and remote access fields from the
     * incoming payload, but stamps a fresh creation time instead of copying the sender's.
     */
    public ExchangeResult(BaseExchangePayload exchangePayload) {
        this.exchangeIdentification = exchangePayload.exchangeIdentification;
        this.creationDateTime = new ISODateTime();
        this.protocolVersion = exchangePayload.protocolVersion;
        this.initiatingPartyId = exchangePayload.initiatingPartyId;
        this.initiatingPartyType = exchangePayload.initiatingPartyType;
        this.serviceType = exchangePayload.serviceType;
        this.recipientPartyId = exchangePayload.recipientPartyId;
        this.packageName = exchangePayload.packageName;
        this.serviceId = exchangePayload.serviceId;
        this.remoteAccessAddress = exchangePayload.remoteAccessAddress;
        this.remoteAccessType = exchangePayload.remoteAccessType;
    }

    /**
     * Leaves every envelope field, including the creation time, at its default; only the result
     * bean is set.
     */
    public ExchangeResult(R response) {
        this.response = response;
    }

    /**
     * Copies the same field set as the payload constructor, again with a fresh creation time
     * rather than the request's.
     */
    public ExchangeResult(ExchangeRequest exchangeRequest) {
        this.exchangeIdentification = exchangeRequest.exchangeIdentification;
        this.creationDateTime = new ISODateTime();
        this.protocolVersion = exchangeRequest.protocolVersion;
        this.initiatingPartyId = exchangeRequest.initiatingPartyId;
        this.initiatingPartyType = exchangeRequest.initiatingPartyType;
        this.serviceType = exchangeRequest.serviceType;
        this.recipientPartyId = exchangeRequest.recipientPartyId;
        this.packageName = exchangeRequest.packageName;
        this.serviceId = exchangeRequest.serviceId;
        this.remoteAccessAddress = exchangeRequest.remoteAccessAddress;
        this.remoteAccessType = exchangeRequest.remoteAccessType;
    }


    public R getResponse() {
        return response;
    }

    public void setResponse(R response) {
        this.response = response;
    }

    /**
     * Serialises the whole envelope, including the flags, content type and nested response,
     * through the shared Gson helper.
     */
    public String toJSONString() {
        return BeanGsonUtil.toJson(this);
    }
}
