/*
 * Handles a pass-through service request for the hi-service layer. After checking the service
 * type, it casts the request payload to a pass-through parameter and reports an interim, non-final
 * result to the caller. It then hands the parameter to the registered service. Each result the
 * service delivers through its callback is wrapped in a new exchange result tied to the same
 * request and forwarded to the same caller callback. One request can therefore produce several
 * callbacks, and one of them carries the end flag.
 */
package com.selveto.hiservices.services.passthrough;

import com.selveto.hiservices.HiServiceEntryPoint;
import com.selveto.hiservices.annotations.HiPassThrough;
import com.selveto.hiservices.base.HiServiceConstant;
import com.selveto.hiservices.register.HiServiceRegisterInfoWrapper;
import com.selveto.hiservices.services.BaseServiceApiManager;
import com.selveto.nexo.scap.retailer.sdk.framework.base.ExchangeRequest;
import com.selveto.nexo.scap.retailer.sdk.framework.base.ExchangeResult;
import com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough.PassThroughParam;
import com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough.PassThroughParamMapper;
import com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough.PassThroughResult;
import com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough.PassThroughResultMapper;

public class PassThroughApiManager extends BaseServiceApiManager<PassThroughService, HiPassThrough> {

    private final PassThroughParamMapper passThroughParamMapper = new PassThroughParamMapper();
    private final PassThroughResultMapper passThroughResultMapper = new PassThroughResultMapper();

    public PassThroughApiManager() {
    }

    @Override
    protected String getServiceIdFromAnno(HiPassThrough anno) {
        return anno.id();
    }

    @Override
    protected String getServiceNameFromAnno(HiPassThrough anno) {
        return anno.name();
    }

    @Override
    public void doInvokeService(String serviceType, HiServiceRegisterInfoWrapper serviceRegisterInfoWrapper, PassThroughService service, ExchangeRequest exchangeRequest, HiServiceEntryPoint.HiServiceCallbackWrapper hiServiceCallbackWrapper) {
        // Any type other than the exact, case-sensitive "PassThrough" ends the call with an error
        // result built from the request, and the service is not invoked.
        if (!"PassThrough".equals(serviceType)) {
            hiServiceCallbackWrapper.onResult(generateExchangeResult(exchangeRequest, "Invalid service type: " + serviceType));
            return;
        }

        PassThroughParam param = (PassThroughParam) exchangeRequest.getRequest();
        // Notify the caller first with an intermediate (non-final) result
        ExchangeResult<PassThroughResult> innerResult = new ExchangeResult<>(exchangeRequest);
        innerResult.endFlag = false;
        PassThroughResult innerResponse = new PassThroughResult();
        // The interim response carries the inner-flow code with endFlag false on both the wrapper
        // and the response, so the caller does not treat it as completion.
        innerResponse.result = HiServiceConstant.INNERR_FLOW_CODE;
        innerResponse.endFlag = false;
        innerResult.setResponse(innerResponse);

        hiServiceCallbackWrapper.onResult(innerResult);

        // The service may call back any number of times; each callback copies the flag it is given
        // onto both end flags and carries over only its result value.
        service.passThrough(param, (result, endFlag) -> {
            PassThroughResult passThroughResult = new PassThroughResult();
            passThroughResult.result = result;
            passThroughResult.endFlag = endFlag;

            ExchangeResult<PassThroughResult> exchangeResult = new ExchangeResult<>(exchangeRequest);
            exchangeResult.endFlag = endFlag;
            exchangeResult.setResponse(passThroughResult);
            hiServiceCallbackWrapper.onResult(exchangeResult);
        });
    }
}
