/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.services;

import com.selveto.hiservices.HiServiceEntryPoint;
import com.selveto.hiservices.register.HiServiceRegisterInfoWrapper;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.response.Response5Code;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;
import com.selveto.nexo.scap.retailer.sdk.framework.base.ExchangeRequest;
import com.selveto.nexo.scap.retailer.sdk.framework.base.ExchangeResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the plug-ins of one kind (service type T, marked with annotation A) and hands requests
 * to them.
 */
public abstract class BaseServiceApiManager<T, A extends Annotation> {

    private final Map<String, HiServiceRegisterInfoWrapper> services = new LinkedHashMap<>();

    protected abstract String getServiceIdFromAnno(A anno);

    protected abstract String getServiceNameFromAnno(A anno);

    public abstract void doInvokeService(String serviceType, HiServiceRegisterInfoWrapper serviceRegisterInfoWrapper, T service,
                                         ExchangeRequest exchangeRequest, HiServiceEntryPoint.HiServiceCallbackWrapper hiServiceCallbackWrapper);

    @SuppressWarnings("unchecked")
    private Class<A> annotationClass() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<A>) type.getActualTypeArguments()[1];
    }

    @SuppressWarnings("unchecked")
    private Class<T> serviceClass() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<T>) type.getActualTypeArguments()[0];
    }

    /**
     * Registers the class when it carries this manager's annotation and is a service of its kind.
     *
     * @return whether it was registered
     */
    public boolean register(Class<?> clz) {
        A anno = clz.getAnnotation(annotationClass());
        if (anno == null || !serviceClass().isAssignableFrom(clz)) {
            return false;
        }
        String id = getServiceIdFromAnno(anno);
        services.put(id, new HiServiceRegisterInfoWrapper(id, getServiceNameFromAnno(anno), clz));
        return true;
    }

    public boolean isEmpty() {
        return services.isEmpty();
    }

    public HiServiceRegisterInfoWrapper find(String serviceId) {
        if (serviceId == null && services.size() == 1) {
            return services.values().iterator().next();
        }
        return services.get(serviceId);
    }

    /**
     * Hands the request to the plug-in named by its serviceId (or the only one when no id is
     * given); answers with an error result when there is none.
     */
    @SuppressWarnings("unchecked")
    public void invokeService(ExchangeRequest exchangeRequest, HiServiceEntryPoint.HiServiceCallbackWrapper callback) {
        HiServiceRegisterInfoWrapper info = find(exchangeRequest.serviceId);
        if (info == null) {
            callback.onResult(generateExchangeResult(exchangeRequest, "Service not found: " + exchangeRequest.serviceId));
            return;
        }
        T service;
        try {
            service = (T) info.getInstance();
        } catch (ReflectiveOperationException e) {
            callback.onResult(generateExchangeResult(exchangeRequest, "Service cannot be created: " + e));
            return;
        }
        doInvokeService(exchangeRequest.serviceType, info, service, exchangeRequest, callback);
    }

    /**
     * @return a final failed result of the exchange with the message as its additional information.
     */
    public ExchangeResult<ErrorResult> generateExchangeResult(ExchangeRequest exchangeRequest, String message) {
        ErrorResult result = new ErrorResult();
        result.setResponse(Response5Code.FAIL);
        result.setAdditionalResponseInformation(message);
        ExchangeResult<ErrorResult> exchangeResult = new ExchangeResult<>(exchangeRequest);
        exchangeResult.endFlag = true;
        exchangeResult.setResponse(result);
        return exchangeResult;
    }

    /**
     * Result of a request the host could not hand to a plug-in.
     */
    public static class ErrorResult extends BaseRetailerResult {
    }
}
