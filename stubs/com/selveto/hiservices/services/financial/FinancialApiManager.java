/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.services.financial;

import com.selveto.hiservices.HiServiceEntryPoint;
import com.selveto.hiservices.annotations.HiAcquirer;
import com.selveto.hiservices.register.HiServiceRegisterInfoWrapper;
import com.selveto.hiservices.services.BaseServiceApiManager;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerResult;
import com.selveto.nexo.scap.retailer.sdk.framework.base.ExchangeRequest;
import com.selveto.nexo.scap.retailer.sdk.framework.base.ExchangeResult;
import com.selveto.nexo.scap.retailer.sdk.modules.device.service.transmission.TransmissionParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.balanceinquiry.BalanceInquiryParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.payment.PaymentParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.PreAuthParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.completion.PreAuthCompletionParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation.ReconciliationParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.refund.RefundParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reversal.ReversalParam;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.abort.AbortParam;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.eventnotification.EventNotificationParam;

/**
 * Hands financial requests to the plug-ins annotated with HiAcquirer, one method per service type,
 * and passes their results and events back to the caller.
 */
public class FinancialApiManager extends BaseServiceApiManager<HiFinancialService, HiAcquirer> {

    @Override
    protected String getServiceIdFromAnno(HiAcquirer anno) {
        return anno.id();
    }

    @Override
    protected String getServiceNameFromAnno(HiAcquirer anno) {
        return anno.name();
    }

    @Override
    public void doInvokeService(String serviceType, HiServiceRegisterInfoWrapper serviceRegisterInfoWrapper, HiFinancialService service,
                                ExchangeRequest exchangeRequest, HiServiceEntryPoint.HiServiceCallbackWrapper callback) {
        BaseRetailerParam param = exchangeRequest.getRequest();
        if (serviceType == null || param == null) {
            callback.onResult(generateExchangeResult(exchangeRequest, "Missing service type or request"));
            return;
        }
        switch (serviceType) {
            case "CardPayment":
                service.cardPayment((PaymentParam) param, callBack(exchangeRequest, callback));
                break;
            case "CashPayment":
                service.cashPayment((PaymentParam) param, callBack(exchangeRequest, callback));
                break;
            case "QrCodePayment":
                service.qrCodePayment((PaymentParam) param, callBack(exchangeRequest, callback));
                break;
            case "ScanCodePayment":
                service.scanCodePayment((PaymentParam) param, callBack(exchangeRequest, callback));
                break;
            case "Reversal":
                service.reversal((ReversalParam) param, callBack(exchangeRequest, callback));
                break;
            case "Refund":
                service.refund((RefundParam) param, callBack(exchangeRequest, callback));
                break;
            case "PreAuth":
                service.preAuth((PreAuthParam) param, callBack(exchangeRequest, callback));
                break;
            case "PreAuthCompletion":
                service.preAuthCompletion((PreAuthCompletionParam) param, callBack(exchangeRequest, callback));
                break;
            case "BalanceInquiry":
                service.balanceInquiry((BalanceInquiryParam) param, callBack(exchangeRequest, callback));
                break;
            case "Reconciliation":
                service.reconciliation((ReconciliationParam) param, callBack(exchangeRequest, callback));
                break;
            case "Abort":
                service.abort((AbortParam) param, callBack(exchangeRequest, callback));
                break;
            case "TransmitMessage":
                service.transmitMessage((TransmissionParam) param, callBack(exchangeRequest, callback));
                break;
            default:
                callback.onResult(generateExchangeResult(exchangeRequest, "Invalid service type: " + serviceType));
                break;
        }
    }

    private <R extends BaseRetailerResult> FinancialCallBack<R> callBack(ExchangeRequest exchangeRequest,
                                                                         HiServiceEntryPoint.HiServiceCallbackWrapper callback) {
        return new FinancialCallBack<R>() {
            @Override
            public void onResult(R result) {
                ExchangeResult<R> exchangeResult = new ExchangeResult<>(exchangeRequest);
                exchangeResult.endFlag = true;
                exchangeResult.setResponse(result);
                callback.onResult(exchangeResult);
            }

            @Override
            public void onNotification(EventNotificationParam notification) {
                callback.onNotification(notification);
            }
        };
    }
}
