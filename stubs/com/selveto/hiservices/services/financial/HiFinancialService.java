/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.services.financial;

import com.selveto.nexo.scap.retailer.sdk.modules.device.service.transmission.TransmissionParam;
import com.selveto.nexo.scap.retailer.sdk.modules.device.service.transmission.TransmissionResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.balanceinquiry.BalanceInquiryParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.balanceinquiry.BalanceInquiryResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.payment.PaymentParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.payment.PaymentResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.PreAuthParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.PreAuthResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.completion.PreAuthCompletionParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.completion.PreAuthCompletionResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation.ReconciliationParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation.ReconciliationResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.refund.RefundParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.refund.RefundResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reversal.ReversalParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reversal.ReversalResult;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.abort.AbortParam;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.abort.AbortResult;

/**
 * A financial plug-in (an acquirer app): one method per financial service.
 */
public abstract class HiFinancialService {

    public abstract void cardPayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack);

    public abstract void cashPayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack);

    public abstract void qrCodePayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack);

    public abstract void scanCodePayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack);

    public abstract void reversal(ReversalParam reversalParam, FinancialCallBack<ReversalResult> callback);

    public abstract void refund(RefundParam refundParam, FinancialCallBack<RefundResult> callback);

    public abstract void preAuth(PreAuthParam preauthParam, FinancialCallBack<PreAuthResult> callBack);

    public abstract void preAuthCompletion(PreAuthCompletionParam completionParam, FinancialCallBack<PreAuthCompletionResult> callBack);

    public abstract void balanceInquiry(BalanceInquiryParam balanceInquiryParam, FinancialCallBack<BalanceInquiryResult> callBack);

    public abstract void reconciliation(ReconciliationParam reconciliationParam, FinancialCallBack<ReconciliationResult> callBack);

    public abstract void abort(AbortParam abortParam, FinancialCallBack<AbortResult> callBack);

    public abstract void transmitMessage(TransmissionParam transmissionParam, FinancialCallBack<TransmissionResult> callBack);
}
