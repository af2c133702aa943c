/*
 * Bridges external financial-service requests to an in-app transaction screen and turns that
 * screen's outcome back into protocol result objects. Each request method first checks
 * ThirdActivity.isRepeatInvoke() and, if it reports true, answers at once with FAIL/REFU.
 * Otherwise it registers a status listener on the shared HiPayApi instance, which forwards
 * recognised status strings as notification events. It then converts the incoming param into a
 * TxnRequest, or a SettleRequest for reconciliation, with help from local RecordRepository lookups
 * where an original transaction is needed. It puts that request in a Bundle together with a binder
 * wrapping a lambda that converts the screen's result and calls the caller's callback, and starts
 * ThirdActivity in a new task. abort and transmitMessage answer synchronously without launching
 * anything.
 */
package acquire.app.service;

import acquire.app.App;
import acquire.app.R;
import acquire.app.activity.CallbackBinder;
import acquire.app.activity.SettleCallbackBinder;
import acquire.app.activity.ThirdActivity;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.Product;
import acquire.app.database.repository.RecordRepository;
import acquire.hipay.bean.HiPayExtra;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.bizcontract.ParamsConst;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.newland.HiPayApi;
import com.newland.channel.base.bean.settle.SettleMerchantRequest;
import com.newland.channel.base.bean.settle.SettleMerchantResponse;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.selveto.hapay.uikit.ActivityStackManager;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hiservices.annotations.HiAcquirer;
import com.selveto.hiservices.services.financial.FinancialCallBack;
import com.selveto.hiservices.services.financial.HiFinancialService;
import com.selveto.nexo.base.utils.FormatUtils;
import com.selveto.nexo.base.utils.ParamsUtils;
import com.selveto.nexo.scap.casp.msgdef.message.components.amount.DetailedAmount;
import com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous.ResponseType9;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card.CardAccountType3Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.card.CardDataReading8Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.iso.ISO4217ActiveCurrency;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.others.EventToNotify2Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.reconciliation.ReconciliationType1Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.response.Response5Code;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.AttendanceContextCode;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.RetailerResultDetail1Code;
import com.selveto.nexo.scap.retailer.sdk.modules.device.service.transmission.TransmissionParam;
import com.selveto.nexo.scap.retailer.sdk.modules.device.service.transmission.TransmissionResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.balanceinquiry.BalanceInquiryParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.balanceinquiry.BalanceInquiryResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.RetailerSaleItem;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.constant.TransactionType;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.payment.PaymentParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.payment.PaymentResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.PreAuthParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.PreAuthResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.completion.PreAuthCompletionParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.preauth.completion.PreAuthCompletionResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation.ReconciliationParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation.ReconciliationResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation.TransTotals;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reconciliation.TransTotalsSet;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.refund.RefundParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.refund.RefundResult;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reversal.ReversalParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.reversal.ReversalResult;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.abort.AbortParam;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.abort.AbortResult;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.eventnotification.EventNotificationParam;
import com.selveto.hipay.base.constant.TxnType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 三方服务支付
 */
@HiAcquirer(id = "HiPay", name = "HiPay")
public class HiFinancialImpl extends HiFinancialService {

    /**
     * Starts a card sale and returns before it runs. The caller's callback receives exactly one of
     * two things: the refusal built by the repeat-invoke guard, or whatever the binder lambda
     * builds once a TxnResult comes back. Status notifications may reach the callback in between,
     * through the listener registered below.
     */
    @Override
    public void cardPayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack) {
        // Logging happens before any check, so refused repeat calls also appear in the log with
        // their full request as Gson JSON.
        LoggerUtils.d("[HIPOS][CARD PAYMENT][REQUEST]:" + new Gson().toJson(paymentParam));

        // The application context supplies string resources and starts the activity. Because it is
        // not an Activity, the intent below must carry FLAG_ACTIVITY_NEW_TASK.
        Context context = App.getInstance();
        // A refused repeat call gets FAIL with reason REFU and the end flag set. It echoes the
        // caller's transaction reference so the caller can match the refusal. No listener is
        // registered and no screen is started on this path.
        if (ThirdActivity.isRepeatInvoke()) {
            PaymentResult paymentResult = new PaymentResult();
            paymentResult.setTransactionReference(paymentParam.getTransactionReference());
            paymentResult.setResponse(Response5Code.FAIL);
            paymentResult.setResponseReason(RetailerResultDetail1Code.REFU);
            paymentResult.setEndFlag(true);
            paymentResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(paymentResult);
            return;
        }

        // Each status string from the API goes through statusConvertToEventCode. Only strings with
        // a mapped event reach onNotification; any other string is dropped without notice.
        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                // The raw status string is logged only in the card payment path, and only when it
                // mapped to an event.
                LoggerUtils.d("TEST--------:" + it);
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        // Required because startActivity is called from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        // saleItems stays null when the caller sent no items, and that null is what gets stored
        // under KEY_TXN_PRODUCTS. An empty incoming list produces an empty ArrayList instead.
        List<SaleItem> saleItems = null;
        List<RetailerSaleItem> retailerSaleItems = paymentParam.getSaleItems();
        if (retailerSaleItems != null) {
            saleItems = new ArrayList<>();
            for (int i = 0; i < retailerSaleItems.size(); i++) {
                RetailerSaleItem retailerSaleItem = retailerSaleItems.get(i);
                SaleItem saleItem = new SaleItem();

                // The quantity string is parsed as a double and truncated toward zero, e.g. "2.75"
                // becomes 2 and "0.5" becomes 0. A null string throws NullPointerException and a
                // non-numeric one throws NumberFormatException. Either exception escapes before
                // the activity starts, and no callback is made.
                double quantity = Double.parseDouble(retailerSaleItem.getProductQuantity());
                long quantityLong = (long) quantity;
                saleItem.setQuantity(quantityLong);

                // Only the item description and amount are copied into the Product. The price is
                // whatever AmountUtils.getAmountFromString returns for the amount string.
                Product product = new Product();
                product.setName(retailerSaleItem.getProductDescription());
                product.setPrice(AmountUtils.getAmountFromString(retailerSaleItem.getProductAmount()));
                saleItem.setProduct(product);

                saleItems.add(saleItem);
            }
        }

        // The cast only satisfies putSerializable's signature. ArrayList is Serializable, and a
        // null list is stored as null.
        bundle.putSerializable(ThirdActivity.KEY_TXN_PRODUCTS, (Serializable) saleItems);
        // TXN_SALE is only the default here: paymentParamToTxnRequest replaces it when the
        // transaction type is SCDP, QRCP or HCEP.
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, paymentParamToTxnRequest(TxnType.TXN_SALE, paymentParam));
        // The binder carries the lambda to ThirdActivity inside the Bundle. The account type and
        // transaction type come from the original request because the TxnResult handed to the
        // lambda is not asked for them. A null TxnResult is handled by the converter.
        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            PaymentResult paymentResult = txnResultToPaymentResult(paymentParam.getAccountType(), paymentParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][CARD PAYMENT][RESPONSE]:" + new Gson().toJson(paymentResult));
            callBack.onResult(paymentResult);
        }));

        intent.putExtras(bundle);
        // Fire-and-forget launch; the method returns before the transaction starts.
        context.startActivity(intent);
    }

    /**
     * Same flow as cardPayment, except that TXN_CASH_SALE is the default transaction type. For
     * example, a cash request whose transaction type is QRCP is still sent as TXN_QR_CODE, because
     * of the override in paymentParamToTxnRequest.
     */
    @Override
    public void cashPayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack) {
        LoggerUtils.d("[HIPOS][CASH PAYMENT][REQUEST]:" + new Gson().toJson(paymentParam));

        Context context = App.getInstance();
        // The repeat-invoke refusal is identical to the card path: FAIL, REFU, end flag set,
        // caller's reference echoed.
        if (ThirdActivity.isRepeatInvoke()) {
            PaymentResult paymentResult = new PaymentResult();
            paymentResult.setTransactionReference(paymentParam.getTransactionReference());
            paymentResult.setResponse(Response5Code.FAIL);
            paymentResult.setResponseReason(RetailerResultDetail1Code.REFU);
            paymentResult.setEndFlag(true);
            paymentResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(paymentResult);
            return;
        }

        // No raw-status logging here, unlike the card path; unmapped statuses are still dropped.
        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        List<SaleItem> saleItems = null;
        List<RetailerSaleItem> retailerSaleItems = paymentParam.getSaleItems();
        if (retailerSaleItems != null) {
            saleItems = new ArrayList<>();
            for (int i = 0; i < retailerSaleItems.size(); i++) {
                RetailerSaleItem retailerSaleItem = retailerSaleItems.get(i);
                SaleItem saleItem = new SaleItem();

                // Same truncating quantity conversion as the card path, with the same exceptions
                // on null or non-numeric input before any launch.
                double quantity = Double.parseDouble(retailerSaleItem.getProductQuantity());
                long quantityLong = (long) quantity;
                saleItem.setQuantity(quantityLong);

                Product product = new Product();
                product.setName(retailerSaleItem.getProductDescription());
                product.setPrice(AmountUtils.getAmountFromString(retailerSaleItem.getProductAmount()));
                saleItem.setProduct(product);

                saleItems.add(saleItem);
            }
        }

        bundle.putSerializable(ThirdActivity.KEY_TXN_PRODUCTS, (Serializable) saleItems);
        // TXN_CASH_SALE is the default, kept unless the transaction type is SCDP, QRCP or HCEP.
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, paymentParamToTxnRequest(TxnType.TXN_CASH_SALE, paymentParam));
        // The result conversion is shared with the other payment methods, so the cash path also
        // yields a PaymentResult with the end flag set.
        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            PaymentResult paymentResult = txnResultToPaymentResult(paymentParam.getAccountType(), paymentParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][CARD PAYMENT][RESPONSE]:" + new Gson().toJson(paymentResult));
            callBack.onResult(paymentResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * QR-code payment follows the card flow, with TXN_QR_CODE as the default transaction type. An
     * HCEP transaction type would still turn it into TXN_NFC_SALE.
     */
    @Override
    public void qrCodePayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack) {
        LoggerUtils.d("[HIPOS][QRCODE PAYMENT][REQUEST]:" + new Gson().toJson(paymentParam));

        Context context = App.getInstance();
        // A refused repeat call produces the same FAIL/REFU PaymentResult as the other payment
        // methods.
        if (ThirdActivity.isRepeatInvoke()) {
            PaymentResult paymentResult = new PaymentResult();
            paymentResult.setTransactionReference(paymentParam.getTransactionReference());
            paymentResult.setResponse(Response5Code.FAIL);
            paymentResult.setResponseReason(RetailerResultDetail1Code.REFU);
            paymentResult.setEndFlag(true);
            paymentResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(paymentResult);
            return;
        }

        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        List<SaleItem> saleItems = null;
        List<RetailerSaleItem> retailerSaleItems = paymentParam.getSaleItems();
        if (retailerSaleItems != null) {
            saleItems = new ArrayList<>();
            for (int i = 0; i < retailerSaleItems.size(); i++) {
                RetailerSaleItem retailerSaleItem = retailerSaleItems.get(i);
                SaleItem saleItem = new SaleItem();

                double quantity = Double.parseDouble(retailerSaleItem.getProductQuantity());
                long quantityLong = (long) quantity;
                saleItem.setQuantity(quantityLong);

                Product product = new Product();
                product.setName(retailerSaleItem.getProductDescription());
                product.setPrice(AmountUtils.getAmountFromString(retailerSaleItem.getProductAmount()));
                saleItem.setProduct(product);

                saleItems.add(saleItem);
            }
        }

        bundle.putSerializable(ThirdActivity.KEY_TXN_PRODUCTS, (Serializable) saleItems);
        // TXN_QR_CODE is passed as the default, and a QRCP transaction type sets the same value
        // again.
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, paymentParamToTxnRequest(TxnType.TXN_QR_CODE, paymentParam));
        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            PaymentResult paymentResult = txnResultToPaymentResult(paymentParam.getAccountType(), paymentParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][CARD PAYMENT][RESPONSE]:" + new Gson().toJson(paymentResult));
            callBack.onResult(paymentResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Scan payment follows the card flow, with TXN_SCAN_PAY as the default transaction type. An
     * SCDP transaction type sets the same value again.
     */
    @Override
    public void scanCodePayment(PaymentParam paymentParam, FinancialCallBack<PaymentResult> callBack) {
        LoggerUtils.d("[HIPOS][SCAN PAYMENT][REQUEST]:" + new Gson().toJson(paymentParam));

        Context context = App.getInstance();
        if (ThirdActivity.isRepeatInvoke()) {
            PaymentResult paymentResult = new PaymentResult();
            paymentResult.setTransactionReference(paymentParam.getTransactionReference());
            paymentResult.setResponse(Response5Code.FAIL);
            paymentResult.setResponseReason(RetailerResultDetail1Code.REFU);
            paymentResult.setEndFlag(true);
            paymentResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(paymentResult);
            return;
        }

        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        List<SaleItem> saleItems = null;
        List<RetailerSaleItem> retailerSaleItems = paymentParam.getSaleItems();
        if (retailerSaleItems != null) {
            saleItems = new ArrayList<>();
            for (int i = 0; i < retailerSaleItems.size(); i++) {
                RetailerSaleItem retailerSaleItem = retailerSaleItems.get(i);
                SaleItem saleItem = new SaleItem();

                // Item quantities are truncated as in the other payment paths.
                double quantity = Double.parseDouble(retailerSaleItem.getProductQuantity());
                long quantityLong = (long) quantity;
                saleItem.setQuantity(quantityLong);

                Product product = new Product();
                product.setName(retailerSaleItem.getProductDescription());
                product.setPrice(AmountUtils.getAmountFromString(retailerSaleItem.getProductAmount()));
                saleItem.setProduct(product);

                saleItems.add(saleItem);
            }
        }

        bundle.putSerializable(ThirdActivity.KEY_TXN_PRODUCTS, (Serializable) saleItems);
        // Only the default transaction type differs from the other payment methods.
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, paymentParamToTxnRequest(TxnType.TXN_SCAN_PAY, paymentParam));
        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            PaymentResult paymentResult = txnResultToPaymentResult(paymentParam.getAccountType(), paymentParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][CARD PAYMENT][RESPONSE]:" + new Gson().toJson(paymentResult));
            callBack.onResult(paymentResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Voids a previous transaction that must exist in the local record store. No sale items are
     * bundled. The kind of void is chosen from the stored record's transaction type, not from the
     * caller's transaction type.
     */
    @Override
    public void reversal(ReversalParam reversalParam, FinancialCallBack<ReversalResult> callback) {
        LoggerUtils.d("[HIPOS][REVERSAL][REQUEST]:" + new Gson().toJson(reversalParam));

        Context context = App.getInstance();
        // Unlike payment results, the refusal here sets no end flag.
        if (ThirdActivity.isRepeatInvoke()) {
            ReversalResult reversalResult = new ReversalResult();
            reversalResult.setTransactionReference(reversalParam.getTransactionReference());
            reversalResult.setResponse(Response5Code.FAIL);
            reversalResult.setResponseReason(RetailerResultDetail1Code.REFU);
            reversalResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callback.onResult(reversalResult);
            return;
        }

        // The listener is registered before the record lookup below, so it is in place even when
        // that lookup fails and no screen starts.
        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callback.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        // The lookup runs synchronously on the calling thread, before any activity starts.
        TxnRequest txnRequest = reversalParamToTxnRequest(reversalParam);
        // A null request means no local record has the original transaction reference. The caller
        // gets FAIL with reason TNFD and no transaction reference, and no screen is launched.
        if (txnRequest == null) {
            ReversalResult reversalResult = new ReversalResult();
            reversalResult.setResponse(Response5Code.FAIL);
            reversalResult.setResponseReason(RetailerResultDetail1Code.TNFD);
            callback.onResult(reversalResult);
            return;
        }
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, txnRequest);

        // The void result is converted with the reversal request's own account type and
        // transaction type.
        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            ReversalResult reversalResult = txnResultToReversalResult(reversalParam.getAccountType(), reversalParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][REVERSAL][RESPONSE]:" + new Gson().toJson(reversalResult));
            callback.onResult(reversalResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Refunds carry sale items like payments do. refundParamToTxnRequest never returns null, so a
     * refund whose original cannot be found still runs, as a plain TXN_REFUND.
     */
    @Override
    public void refund(RefundParam refundParam, FinancialCallBack<RefundResult> callback) {
        LoggerUtils.d("[HIPOS][REFUND][REQUEST]:" + new Gson().toJson(refundParam));

        Context context = App.getInstance();
        // Same FAIL/REFU refusal for repeat calls, echoing the caller's reference and setting no
        // end flag.
        if (ThirdActivity.isRepeatInvoke()) {
            RefundResult refundResult = new RefundResult();
            refundResult.setTransactionReference(refundParam.getTransactionReference());
            refundResult.setResponse(Response5Code.FAIL);
            refundResult.setResponseReason(RetailerResultDetail1Code.REFU);
            refundResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callback.onResult(refundResult);
            return;
        }

        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callback.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        List<SaleItem> saleItems = null;
        List<RetailerSaleItem> retailerSaleItems = refundParam.getSaleItems();
        if (retailerSaleItems != null) {
            saleItems = new ArrayList<>();
            for (int i = 0; i < retailerSaleItems.size(); i++) {
                RetailerSaleItem retailerSaleItem = retailerSaleItems.get(i);
                SaleItem saleItem = new SaleItem();

                // Same truncating quantity conversion as the payment paths; a bad quantity string
                // throws before the launch.
                double quantity = Double.parseDouble(retailerSaleItem.getProductQuantity());
                long quantityLong = (long) quantity;
                saleItem.setQuantity(quantityLong);

                Product product = new Product();
                product.setName(retailerSaleItem.getProductDescription());
                product.setPrice(AmountUtils.getAmountFromString(retailerSaleItem.getProductAmount()));
                saleItem.setProduct(product);

                saleItems.add(saleItem);
            }
        }

        bundle.putSerializable(ThirdActivity.KEY_TXN_PRODUCTS, (Serializable) saleItems);
        // The request type, and the original-transaction link, depend on which local lookup inside
        // the converter succeeds.
        TxnRequest txnRequest = refundParamToTxnRequest(refundParam);
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, txnRequest);

        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            // The refund result is converted with the refund request's account type and
            // transaction type.
            RefundResult refundResult = txnResultToRefundResult(refundParam.getAccountType(), refundParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][REFUND][RESPONSE]:" + new Gson().toJson(refundResult));
            callback.onResult(refundResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Pre-authorisation follows the payment flow with sale items and a tip/tax/cashback breakdown.
     * Its request type is fixed at TXN_PRE_AUTH, whatever the transaction type.
     */
    @Override
    public void preAuth(PreAuthParam preauthParam, FinancialCallBack<PreAuthResult> callBack) {
        LoggerUtils.d("[HIPOS][PREAUTH][REQUEST]:" + new Gson().toJson(preauthParam));

        Context context = App.getInstance();
        // Repeat calls are refused with FAIL/REFU and the caller's reference.
        if (ThirdActivity.isRepeatInvoke()) {
            PreAuthResult preAuthResult = new PreAuthResult();
            preAuthResult.setTransactionReference(preauthParam.getTransactionReference());
            preAuthResult.setResponse(Response5Code.FAIL);
            preAuthResult.setResponseReason(RetailerResultDetail1Code.REFU);
            preAuthResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(preAuthResult);
            return;
        }

        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        List<SaleItem> saleItems = null;
        List<RetailerSaleItem> retailerSaleItems = preauthParam.getSaleItems();
        if (retailerSaleItems != null) {
            saleItems = new ArrayList<>();
            for (int i = 0; i < retailerSaleItems.size(); i++) {
                RetailerSaleItem retailerSaleItem = retailerSaleItems.get(i);
                SaleItem saleItem = new SaleItem();

                // Quantities are truncated toward zero here as well, e.g. "1.9" becomes 1.
                double quantity = Double.parseDouble(retailerSaleItem.getProductQuantity());
                long quantityLong = (long) quantity;
                saleItem.setQuantity(quantityLong);

                Product product = new Product();
                product.setName(retailerSaleItem.getProductDescription());
                product.setPrice(AmountUtils.getAmountFromString(retailerSaleItem.getProductAmount()));
                saleItem.setProduct(product);

                saleItems.add(saleItem);
            }
        }

        bundle.putSerializable(ThirdActivity.KEY_TXN_PRODUCTS, (Serializable) saleItems);

        // The converted result includes the authorisation code on success, which a later
        // completion can use to find this record.
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, preauthParamToTxnRequest(preauthParam));
        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            PreAuthResult preAuthResult = txnResultToPreauthResult(preauthParam.getAccountType(), preauthParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][PREAUTH][RESPONSE]:" + new Gson().toJson(preAuthResult));
            callBack.onResult(preAuthResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Completes an earlier pre-authorisation. No sale items are bundled, and the request carries
     * only the total amount, with no tip, tax or cashback breakdown.
     */
    @Override
    public void preAuthCompletion(PreAuthCompletionParam completionParam, FinancialCallBack<PreAuthCompletionResult> callBack) {
        LoggerUtils.d("[HIPOS][PREAUTH COMPLETION][REQUEST]:" + new Gson().toJson(completionParam));

        Context context = App.getInstance();
        // The repeat-invoke refusal echoes the completion's own transaction reference, not the
        // original one.
        if (ThirdActivity.isRepeatInvoke()) {
            PreAuthCompletionResult result = new PreAuthCompletionResult();
            result.setTransactionReference(completionParam.getTransactionReference());
            result.setResponse(Response5Code.FAIL);
            result.setResponseReason(RetailerResultDetail1Code.REFU);
            result.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(result);
            return;
        }

        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        // The converter's record lookups run synchronously here. If the original cannot be found,
        // the request is still sent without an original-transaction link.
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, completionParamToTxnRequest(completionParam));
        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            // The result is converted with the completion request's account type and transaction
            // type.
            PreAuthCompletionResult authResult = txnResultToCompletionResult(completionParam.getAccountType(), completionParam.getTransactionType(), txnResult);
            LoggerUtils.d("[HIPOS][PREAUTH COMPLETION][RESPONSE]:" + new Gson().toJson(authResult));
            callBack.onResult(authResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The inquiry param is only logged; none of its fields reach the request sent to the screen.
     */
    @Override
    public void balanceInquiry(BalanceInquiryParam balanceInquiryParam, FinancialCallBack<BalanceInquiryResult> callBack) {
        LoggerUtils.d("[HIPOS][BALANCE INQUIRY][REQUEST]:" + new Gson().toJson(balanceInquiryParam));

        Context context = App.getInstance();
        // The refusal carries no transaction reference, since the param is never read.
        if (ThirdActivity.isRepeatInvoke()) {
            BalanceInquiryResult result = new BalanceInquiryResult();
            result.setResponse(Response5Code.FAIL);
            result.setResponseReason(RetailerResultDetail1Code.REFU);
            result.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(result);
            return;
        }

        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        // The request carries only TXN_BALANCE: no transaction number, amount or currency, and,
        // unlike the converter-built requests, no third-invoke flag.
        TxnRequest txnRequest = new TxnRequest();
        txnRequest.setTxnType(TxnType.TXN_BALANCE);
        bundle.putSerializable(ThirdActivity.KEY_TXN_REQUEST, txnRequest);

        bundle.putBinder(ThirdActivity.KEY_TASK, new CallbackBinder(txnResult -> {
            // The balance converter takes no account or transaction type, because the inquiry
            // param is never read.
            BalanceInquiryResult balanceInquiryResult = txnResultToBalanceInquiryResult(txnResult);
            LoggerUtils.d("[HIPOS][BALANCE INQUIRY][RESPONSE]:" + new Gson().toJson(balanceInquiryResult));
            callBack.onResult(balanceInquiryResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Settlement uses its own Bundle keys and a SettleCallbackBinder. Its lambda receives a
     * success flag, a message and a per-merchant response list rather than a TxnResult.
     */
    @Override
    public void reconciliation(ReconciliationParam reconciliationParam, FinancialCallBack<ReconciliationResult> callBack) {
        LoggerUtils.d("[HIPOS][RECONCILIATION][REQUEST]:" + new Gson().toJson(reconciliationParam));

        Context context = App.getInstance();
        // The repeat-invoke refusal carries no reconciliation type or merchant data.
        if (ThirdActivity.isRepeatInvoke()) {
            ReconciliationResult reconciliationResult = new ReconciliationResult();
            reconciliationResult.setResponse(Response5Code.FAIL);
            reconciliationResult.setResponseReason(RetailerResultDetail1Code.REFU);
            reconciliationResult.setAdditionalResponseInformation(context.getString(R.string.core_third_result_invoke_repeatedly));
            callBack.onResult(reconciliationResult);
            return;
        }

        HiPayApi.getInstance().setTransactionStatusListener(it -> {
            EventToNotify2Code code = statusConvertToEventCode(it);
            if (code != null) {
                EventNotificationParam notificationParam = EventNotificationParam.newBuilder().event(code).build();
                callBack.onNotification(notificationParam);
            }
        });

        Intent intent = new Intent(context, ThirdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();

        // The SettleRequest names a single merchant/terminal pair only when the caller gave both
        // identifiers.
        bundle.putSerializable(ThirdActivity.KEY_TXN_SETTLEMENT, reconciliationParamToSettleRequest(reconciliationParam));
        bundle.putBinder(ThirdActivity.KEY_TASK_SETTLEMENT, new SettleCallbackBinder((success, message, settleResponseList) -> {
            // The request's merchant and terminal identifiers are passed along so the converter
            // can pick the matching entry from the response list. The reconciliation type is
            // echoed back unchanged.
            ReconciliationResult reconciliationResult = txnResultToReconciliationResult(reconciliationParam.getReconciliationType(),
                    success, reconciliationParam.getMerchantIdentification(), reconciliationParam.getPoiIdentificationId(),
                    message, settleResponseList);
            LoggerUtils.d("[HIPOS]  [RECONCILIATION][RESPONSE]:" + new Gson().toJson(reconciliationResult));
            callBack.onResult(reconciliationResult);
        }));

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Ignores abortParam and acts on whatever activity is in front. It answers through the
     * callback before returning.
     */
    @Override
    public void abort(AbortParam abortParam, FinancialCallBack<AbortResult> callBack) {
        LoggerUtils.d("[HIPOS][ABORT][REQUEST]");
        // A null top activity means none is tracked, and the abort is answered with FAIL.
        Activity topActivity = ActivityStackManager.getTopActivity();
        AbortResult abortResult = new AbortResult();
        if (topActivity != null) {
            // Only BaseActivity instances are checked for a result screen; any other foreground
            // activity goes straight to the back press.
            if (topActivity instanceof BaseActivity) {
                Fragment topFragment = getTopFragment((BaseActivity) topActivity);
                // While the topmost fragment is a ResultFragment, the abort is refused with FAIL
                // and no back press is posted.
                if (topFragment instanceof ResultFragment) {
                    abortResult.setResponse(Response5Code.FAIL);
                    abortResult.setAdditionalResponseInformation("Not arrowed");
                    LoggerUtils.d("Not arrowed");
                    callBack.onResult(abortResult);
                    return;
                }
            }

            // The back press is posted to the main looper so it runs on the UI thread whatever
            // thread abort was called on. SUCC is reported right after posting, before the back
            // press actually runs, so it confirms the request rather than the cancellation.
            new Handler(Looper.getMainLooper()).post(topActivity::onBackPressed);
            abortResult.setResponse(Response5Code.SUCC);
            callBack.onResult(abortResult);
        } else {
            abortResult.setResponse(Response5Code.FAIL);
            abortResult.setAdditionalResponseInformation("Couldn't found any base Activity.");
            callBack.onResult(abortResult);
        }
    }

    /**
     * Shows the received bytes as a toast and replies synchronously. The reply holds the device
     * serial number, the bytes of the literal "SUCCESS" and a success response type, whatever the
     * message content.
     */
    @Override
    public void transmitMessage(TransmissionParam transmissionParam, FinancialCallBack<TransmissionResult> callBack) {
        ToastUtils.showToast("Received message:" + ConvertUtils.bytes2String(transmissionParam.getMessageToSend()));

        TransmissionResult transmissionResult = new TransmissionResult();
        transmissionResult.setRecipientPartyIdentification(BDevice.getSn());
        transmissionResult.setReceivedMessage(ConvertUtils.string2Bytes("SUCCESS"));
        transmissionResult.processResponseStdType(ResponseType9.success());
        callBack.onResult(transmissionResult);
    }

    /**
     * 把读卡方式转换为CardDataReading8Code
     *
     * @param entryMode 读卡方式
     * @return CardDataReading8Code
     */
    private CardDataReading8Code getCardDataReading8Code(int entryMode) {
        // Only these exact entry-mode values are matched. 8 and any unlisted value, for example 3,
        // return null, which leaves the card entry mode empty in the result. Both 16 and 32 map to
        // QRCD.
        switch (entryMode) {
            case 1:
                return CardDataReading8Code.MGST;
            case 2:
                return CardDataReading8Code.CICC;
            case 4:
                return CardDataReading8Code.CTLS;
            case 8:
                return null;
            case 16:
                return CardDataReading8Code.QRCD;
            case 32:
                return CardDataReading8Code.QRCD;
            default:
                return null;
        }
    }

    /**
     * Walks the activity's fragment list from the last entry backwards and returns the first
     * non-null one. It returns null when the list is empty or every entry is null.
     */
    public Fragment getTopFragment(BaseActivity activity) {
        Fragment tragetFragment = null;
        //取出此activity的所有Fragment
        List<Fragment> fms = activity.getSupportFragmentManager().getFragments();
        if (fms.isEmpty()) {
            return null;
        }
        int fragmentCount = fms.size();
        // 从后向前找第一个非空的Fragment
        for (int i = fragmentCount - 1; i >= 0; i--) {
            // Casting null is legal in Java, so null entries pass the cast and the loop moves on
            // to the next earlier entry.
            tragetFragment = (BaseFragment) fms.get(i);
            if (tragetFragment != null) {
                break;
            }
        }
        return tragetFragment;
    }

    /**
     * paymentParam -> TxnRequest
     */
    private TxnRequest paymentParamToTxnRequest(String txnType, PaymentParam paymentParam) {
        // Builds the sale-type request shared by the four payment methods. The caller's default
        // transaction type may be replaced by the transaction type. Amounts become a total, plus a
        // breakdown whenever a tip, tax or cashback is present.
        TxnRequest txnRequest = new TxnRequest();
        // The caller's transaction reference becomes the request's txnNo.
        txnRequest.setTxnNo(paymentParam.getTransactionReference());
        txnRequest.setTxnType(txnType);
        // The converter-built requests set the third-invoke flag, but the inline balance-inquiry
        // request does not.
        txnRequest.setThirdInvoke(true);
        TransactionType type = paymentParam.getTransactionType();
        // A switch on a null enum throws NullPointerException, so the transaction type must be
        // set. SCDP, QRCP and HCEP override the passed default. For example, cardPayment with HCEP
        // sends TXN_NFC_SALE, while any other type keeps the default.
        switch (type) {
            case SCDP:
                txnRequest.setTxnType(TxnType.TXN_SCAN_PAY);
                break;
            case QRCP:
                txnRequest.setTxnType(TxnType.TXN_QR_CODE);
                break;
            case HCEP:
                txnRequest.setTxnType(TxnType.TXN_NFC_SALE);
                break;
            default:
                break;
        }

        // The currency code is copied only when a currency is given; otherwise the TxnRequest
        // keeps its own default.
        if (paymentParam.getCurrency() != null) {
            txnRequest.setCurrencyCode(paymentParam.getCurrency().code);
        }

        // Every breakdown component is subtracted from this total, so the subtotal is relative to
        // it.
        long totalAmount = AmountUtils.getAmountFromString(paymentParam.getTotalAmount());
        txnRequest.setTotalAmount(totalAmount);

        // hasAmountDetail records whether any component was supplied. Without one, no AmountDetail
        // is attached and only the total goes out.
        boolean hasAmountDetail = false;
        AmountDetail amountDetail = new AmountDetail();

        // 小费
        if (!TextUtils.isEmpty(paymentParam.getGratuity())) {
            // TextUtils.isEmpty treats null and "" alike, so an empty gratuity string adds no tip.
            hasAmountDetail = true;
            amountDetail.setTip(AmountUtils.getAmountFromString(paymentParam.getGratuity()));
        }

        // The VAT entries are summed into one tax figure. An entry whose parse throws
        // NumberFormatException adds nothing, e.g. with entries "1.00", "x" and "0.50" only the
        // first and third count. A non-empty list marks the breakdown as present even when every
        // entry fails, which gives a tax of 0.
        List<DetailedAmount> taxList = paymentParam.getValueAddedTax();
        if (taxList != null && !taxList.isEmpty()) {
            long tax = 0;
            for (DetailedAmount item : taxList) {
                try {
                    tax += AmountUtils.getAmountFromString(item.amount);

                } catch (NumberFormatException e) {
                    tax += 0;
                }
            }

            hasAmountDetail = true;
            amountDetail.setTax(tax);
        }

        // Cashback follows the same empty-or-null rule as the gratuity.
        if (!TextUtils.isEmpty(paymentParam.getCashBack())) {
            hasAmountDetail = true;
            amountDetail.setCashback(AmountUtils.getAmountFromString(paymentParam.getCashBack()));
        }

        // 只有存在小费、税费、返现才有金额明细，否则只有交易总金额
        if (hasAmountDetail) {
            // subtotal = total - tip - tax - cashback. For example, a total of 1200 with tip 100,
            // tax 50 and cashback 200 gives 850. Nothing bounds the result at zero, so a total of
            // 100 with a tip of 150 gives -50.
            long subtotal = totalAmount - amountDetail.getTip() - amountDetail.getTax() - amountDetail.getCashback();
            amountDetail.setSubtotal(subtotal);
            txnRequest.setAmountDetail(amountDetail);
        }

        return txnRequest;
    }

    /**
     * PreAuthParam -> TxnRequest
     */
    private TxnRequest preauthParamToTxnRequest(PreAuthParam preauthParam) {
        // Mirrors the payment converter, except that the type is always TXN_PRE_AUTH; the
        // transaction type never overrides it.
        TxnRequest txnRequest = new TxnRequest();
        txnRequest.setTxnNo(preauthParam.getTransactionReference());
        txnRequest.setTxnType(TxnType.TXN_PRE_AUTH);
        txnRequest.setThirdInvoke(true);

        // The currency is optional, as in the payment converter.
        if (preauthParam.getCurrency() != null) {
            txnRequest.setCurrencyCode(preauthParam.getCurrency().code);
        }

        long totalAmount = AmountUtils.getAmountFromString(preauthParam.getTotalAmount());
        txnRequest.setTotalAmount(totalAmount);

        boolean hasAmountDetail = false;
        AmountDetail amountDetail = new AmountDetail();

        // 小费
        if (!TextUtils.isEmpty(preauthParam.getGratuity())) {
            // Tip, VAT and cashback are collected by the same rules as for payments.
            hasAmountDetail = true;
            amountDetail.setTip(AmountUtils.getAmountFromString(preauthParam.getGratuity()));
        }

        List<DetailedAmount> taxList = preauthParam.getValueAddedTax();
        // Unparseable VAT entries contribute zero here as well.
        if (taxList != null && !taxList.isEmpty()) {
            long tax = 0;
            for (DetailedAmount item : taxList) {
                try {
                    tax += AmountUtils.getAmountFromString(item.amount);

                } catch (NumberFormatException e) {
                    tax += 0;
                }
            }

            hasAmountDetail = true;
            amountDetail.setTax(tax);
        }

        if (!TextUtils.isEmpty(preauthParam.getCashBack())) {
            hasAmountDetail = true;
            amountDetail.setCashback(AmountUtils.getAmountFromString(preauthParam.getCashBack()));
        }

        // 只有存在小费、税费、返现才有金额明细，否则只有交易总金额
        if (hasAmountDetail) {
            // Same subtotal formula: a total of 500 with only a tip of 50 gives a subtotal of 450.
            long subtotal = totalAmount - amountDetail.getTip() - amountDetail.getTax() - amountDetail.getCashback();
            amountDetail.setSubtotal(subtotal);
            txnRequest.setAmountDetail(amountDetail);
        }
        return txnRequest;
    }

    /**
     * PreAuthCompletionParam -> TxnRequest
     */
    private TxnRequest completionParamToTxnRequest(PreAuthCompletionParam authCompletionParam) {
        // Builds a TXN_AUTH_COMPLETE request. It links to the original pre-authorisation first by
        // the original transaction reference, then by the original authorisation code. It carries
        // only the total amount.
        TxnRequest txnRequest = new TxnRequest();
        txnRequest.setTxnNo(authCompletionParam.getTransactionReference());
        txnRequest.setTxnType(TxnType.TXN_AUTH_COMPLETE);

        // First attempt: a record whose txnNo equals the caller's original transaction reference.
        OrderRecord record = new RecordRepository().getByTxnNo(authCompletionParam.getOrgTransactionReference());
        if (record != null) {
            txnRequest.setOrigTxnNo(record.getTxnNo());
            txnRequest.setApp(record.getAppName());
            txnRequest.setChannelName(record.getChannelName());

        } else {
            // Fallback: records carrying the original authorisation code. When several share the
            // code, the first in the repository's order is used. If neither lookup finds anything,
            // the request goes out without an original transaction, app or channel.
            List<OrderRecord> records = new RecordRepository().getByAuthCode(authCompletionParam.getOrgAuthorisationCode());
            if (records != null && !records.isEmpty()) {
                record = records.get(0);
                txnRequest.setOrigTxnNo(record.getTxnNo());
                txnRequest.setApp(record.getAppName());
                txnRequest.setChannelName(record.getChannelName());
            }
        }

        // Set after the lookups; the order has no effect because nothing reads the flag here.
        txnRequest.setThirdInvoke(true);

        if (authCompletionParam.getCurrency() != null) {
            txnRequest.setCurrencyCode(authCompletionParam.getCurrency().code);
        }

        // Only the total is sent; any tip or tax in the completion param is not read.
        long totalAmount = AmountUtils.getAmountFromString(authCompletionParam.getTotalAmount());
        txnRequest.setTotalAmount(totalAmount);

        return txnRequest;
    }

    /**
     * ReversalParam -> TxnRequest
     */
    private TxnRequest reversalParamToTxnRequest(ReversalParam reversalParam) {
        // Returns null when no local record has the original transaction reference; the caller
        // turns that into a TNFD failure.
        RecordRepository recordRepository = new RecordRepository();
        OrderRecord record = recordRepository.getByTxnNo(reversalParam.getOrgTransactionReference());
        if (record == null) {
            return null;
        }

        TxnRequest txnRequest = new TxnRequest();
        // App name, channel name and original txnNo are all taken from the stored record, not from
        // the reversal param.
        txnRequest.setApp(record.getAppName());
        txnRequest.setChannelName(record.getChannelName());
        txnRequest.setOrigTxnNo(record.getTxnNo());
        txnRequest.setThirdInvoke(true);

        // The extra is sent as a JSON string. skipManagePwd is true only for SATT or UATT
        // attendance. A null attendance context compares unequal to both without throwing, so it
        // gives false.
        HiPayExtra hiPayExtra = new HiPayExtra();
        // 半值守或无人值守时跳过管理密码
        hiPayExtra.setSkipManagePwd(reversalParam.getAttendanceContext() == AttendanceContextCode.SATT
                || reversalParam.getAttendanceContext() == AttendanceContextCode.UATT);
        txnRequest.setExtra(new Gson().toJson(hiPayExtra));

        String txnType;
        // A String switch on a null type throws NullPointerException. Pre-auth, auth-complete and
        // installment originals get their matching void type. Every other type becomes
        // TXN_VOID_SALE, e.g. an original TXN_CASH_SALE or TXN_QR_CODE is voided as a sale.
        switch (record.getTxnType()) {
            case TxnType.TXN_PRE_AUTH:
                txnType = TxnType.TXN_VOID_PRE_AUTH;
                break;

            case TxnType.TXN_AUTH_COMPLETE:
                txnType = TxnType.TXN_VOID_AUTH_COMPLETE;
                break;

            case TxnType.TXN_INSTALLMENT:
                txnType = TxnType.TXN_VOID_INSTALLMENT;
                break;

            default:
                txnType = TxnType.TXN_VOID_SALE;
                break;
        }
        txnRequest.setTxnType(txnType);

        return txnRequest;
    }

    /**
     * RefundParam -> TxnRequest
     */
    private TxnRequest refundParamToTxnRequest(RefundParam refundParam) {
        // Never returns null: with no matching local record the request becomes a plain TXN_REFUND
        // with no original-transaction link.
        TxnRequest txnRequest = new TxnRequest();
        txnRequest.setThirdInvoke(true);
        txnRequest.setTxnNo(refundParam.getTransactionReference());

        // Same attendance rule as for reversals: semi-attended or unattended contexts skip the
        // management password.
        HiPayExtra hiPayExtra = new HiPayExtra();
        // 半值守或无人值守时跳过管理密码
        hiPayExtra.setSkipManagePwd(refundParam.getAttendanceContext() == AttendanceContextCode.SATT
                || refundParam.getAttendanceContext() == AttendanceContextCode.UATT);
        txnRequest.setExtra(new Gson().toJson(hiPayExtra));

        String txnType;
        RecordRepository recordRepository = new RecordRepository();
        // First lookup: the caller's original transaction reference.
        OrderRecord record = recordRepository.getByTxnNo(refundParam.getOrgTransactionReference());
        if (record != null) {
            // A cash sale maps to TXN_CASH_REFUND, a scan or QR payment to TXN_QR_REFUND, and
            // anything else to TXN_REFUND, e.g. an original TXN_NFC_SALE becomes TXN_REFUND.
            switch (record.getTxnType()) {
                case TxnType.TXN_CASH_SALE:
                    txnType = TxnType.TXN_CASH_REFUND;
                    break;
                case TxnType.TXN_SCAN_PAY:
                case TxnType.TXN_QR_CODE:
                    txnType = TxnType.TXN_QR_REFUND;
                    break;
                default:
                    txnType = TxnType.TXN_REFUND;
                    break;
            }

            txnRequest.setTxnType(txnType);
            txnRequest.setApp(record.getAppName());
            txnRequest.setChannelName(record.getChannelName());
            txnRequest.setOrigTxnNo(record.getTxnNo());
        } else {
            // 根据交易参考号（RRN）再查询本地数据，判断是否有记录
            record = recordRepository.getByReferNum(refundParam.getOrgIssuerReferenceData());
            // Second lookup, by the original issuer reference data, using the same type mapping
            // and copying the same record fields as the first branch.
            if (record != null) {
                switch (record.getTxnType()) {
                    case TxnType.TXN_CASH_SALE:
                        txnType = TxnType.TXN_CASH_REFUND;
                        break;
                    case TxnType.TXN_SCAN_PAY:
                    case TxnType.TXN_QR_CODE:
                        txnType = TxnType.TXN_QR_REFUND;
                        break;
                    default:
                        txnType = TxnType.TXN_REFUND;
                        break;
                }

                txnRequest.setTxnType(txnType);
                txnRequest.setApp(record.getAppName());
                txnRequest.setChannelName(record.getChannelName());
                txnRequest.setOrigTxnNo(record.getTxnNo());
            } else {
                // 本地没有原交易记录，按普通退货处理
                txnRequest.setTxnType(TxnType.TXN_REFUND);
            }
        }

        //货币代码
        if (refundParam.getCurrency() != null) {
            // The currency is copied only when present.
            txnRequest.setCurrencyCode(refundParam.getCurrency().code);
        }
        //总金额
        long totalAmount = AmountUtils.getAmountFromString(refundParam.getTotalAmount());
        // The refund total is parsed the same way as payment totals.
        txnRequest.setTotalAmount(totalAmount);

        // 金额明细
        boolean hasAmountDetail = false;
        // For refunds only the gratuity feeds the breakdown; the VAT and cashback getters of
        // RefundParam are not read.
        AmountDetail amountDetail = new AmountDetail();
        // 小费
        if (!TextUtils.isEmpty(refundParam.getGratuity())) {
            hasAmountDetail = true;
            amountDetail.setTip(AmountUtils.getAmountFromString(refundParam.getGratuity()));
        }

        // 只有存在小费才有金额明细，否则只有交易总金额
        if (hasAmountDetail) {
            // Only the tip was set, so the subtotal is the total minus the tip, minus whatever tax
            // and cashback a fresh AmountDetail holds; e.g. 1000 with a tip of 100 gives 900 when
            // those hold zero.
            long subtotal = totalAmount - amountDetail.getTip() - amountDetail.getTax() - amountDetail.getCashback();
            amountDetail.setSubtotal(subtotal);
            txnRequest.setAmountDetail(amountDetail);
        }

        return txnRequest;
    }

    /**
     * ReconciliationParam -> SettleRequest
     */
    private SettleRequest reconciliationParamToSettleRequest(ReconciliationParam reconciliationParam) {
        // Builds a TXN_SETTLE request with at most one merchant/terminal entry.
        SettleRequest request = new SettleRequest();
        request.setTxnType(TxnType.TXN_SETTLE);

        String mid = reconciliationParam.getMerchantIdentification();
        String tid = reconciliationParam.getPoiIdentificationId();
        // Both identifiers must be non-null for an entry to be added; with either missing, no
        // settle list is set on the request.
        if (mid != null && tid != null) {
            List<SettleMerchantRequest> settleRequestList = new ArrayList<>();
            SettleMerchantRequest settleMerchantRequest = new SettleMerchantRequest();
            settleMerchantRequest.setTid(tid);
            settleMerchantRequest.setMid(mid);
            settleRequestList.add(settleMerchantRequest);
            request.setSettleRequestList(settleRequestList);
        }

        return request;
    }

    /**
     * TxnResult -> ReversalResult
     */
    private ReversalResult txnResultToReversalResult(CardAccountType3Code accountType, TransactionType transactionType, TxnResult txnResult) {
        // Maps a void's TxnResult to a ReversalResult. Null means the transaction never ran
        // (FAIL/REFU), a null success flag counts as failure with CANC, true fills in the card
        // details, and false gives FAIL/REFU.
        ReversalResult reversalResult = new ReversalResult();

        // The result for a transaction that never ran carries only the response code and reason.
        if (txnResult == null) {
            // 交易未执行 (返回空)
            reversalResult.setResponse(Response5Code.FAIL);
            reversalResult.setResponseReason(RetailerResultDetail1Code.REFU);
            return reversalResult;
        }

        //交易参考号
        reversalResult.setTransactionReference(txnResult.getRrn());
        // Unlike the payment, pre-auth, completion and refund converters, the transaction
        // reference set just above comes from the RRN rather than getTxnNo. The transaction type
        // is echoed from the request.
        reversalResult.setTransactionType(transactionType);

        // The recipient is identified by the device serial number, not by anything in the
        // TxnResult.
        reversalResult.setRecipientPartyIdentification(BDevice.getSn());
        reversalResult.setAdditionalResponseInformation(txnResult.getMessage());
        reversalResult.setMerchantIdentification(txnResult.getMid());
        reversalResult.setPoiIdentificationId(txnResult.getTid());

        // The merchant name comes from the stored terminal parameters, not from the TxnResult.
        String merchantName = TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME);
        reversalResult.setMerchantIdentificationName(merchantName);

        //货币
        reversalResult.setCurrency(ISO4217ActiveCurrency.getCurrencyByCode(txnResult.getCurrencyCode()));

        // getSuccess is a tri-state Boolean. The null check must come first, because unboxing null
        // in the next condition would throw.
        if (txnResult.getSuccess() == null) {
            //未知结果(按照失败处理)
            reversalResult.setResponse(Response5Code.FAIL);
            reversalResult.setResponseReason(RetailerResultDetail1Code.CANC);


        } else if (txnResult.getSuccess()) {
            // Card, reference and operator details are filled only on success; failures carry just
            // the identifiers and message set above.
            reversalResult.setResponse(Response5Code.SUCC);

            //返回交易时间
            if (txnResult.getTime() != null) reversalResult.setTransactionDateTime(txnResult.getTime());

            //返回交易金额
            reversalResult.setTotalAmount(AmountUtils.formatAmount(txnResult.getTotalAmount(), 2));

            reversalResult.setMaskedPAN(txnResult.getMaskCard());
            // Entry modes that getCardDataReading8Code does not map leave this field null.
            reversalResult.setCardDataEntryMode(getCardDataReading8Code(txnResult.getEntryMode()));
            reversalResult.setCardBrand(txnResult.getCardScheme());
            reversalResult.setIssuerReferenceData(txnResult.getRrn());

            reversalResult.setPoiTransactionIdentification(txnResult.getStan());

            reversalResult.setCashierIdentification(txnResult.getOperator());

            reversalResult.setAccountType(accountType);

            // The gratuity is reported only when the result has an amount breakdown.
            if (txnResult.getAmountDetail() != null) {
                reversalResult.setGratuity(AmountUtils.formatAmount(txnResult.getAmountDetail().getTip(), 2));
            }

        } else {
            //交易失败
            reversalResult.setResponse(Response5Code.FAIL);
            // An explicit failure is reported as REFU, while an unknown outcome above is reported
            // as CANC.
            reversalResult.setResponseReason(RetailerResultDetail1Code.REFU);
        }

        return reversalResult;
    }

    /**
     * TxnResult -> PaymentResult
     */
    private PaymentResult txnResultToPaymentResult(CardAccountType3Code accountType, TransactionType transactionType, TxnResult txnResult) {
        // Same tri-state mapping as the reversal converter, but every PaymentResult, including the
        // one for a missing TxnResult, has its end flag set.
        PaymentResult paymentResult = new PaymentResult();

        // A missing TxnResult means the transaction never ran; the end flag is still set so the
        // caller treats the exchange as finished.
        if (txnResult == null) {
            //交易未执行 (直接返回空)
            paymentResult.setResponse(Response5Code.FAIL);
            paymentResult.setResponseReason(RetailerResultDetail1Code.REFU);
            paymentResult.setEndFlag(true);
            return paymentResult;
        }

        // The reference here is the TxnResult's txnNo, not its RRN.
        paymentResult.setTransactionReference(txnResult.getTxnNo());
        paymentResult.setTransactionType(transactionType);

        paymentResult.setRecipientPartyIdentification(BDevice.getSn());
        paymentResult.setMerchantIdentification(txnResult.getMid());
        paymentResult.setPoiIdentificationId(txnResult.getTid());

        // The merchant name is read from terminal parameters on every conversion.
        String merchantName = TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME);
        paymentResult.setMerchantIdentificationName(merchantName);

        paymentResult.setAdditionalResponseInformation(txnResult.getMessage());

        //货币
        paymentResult.setCurrency(ISO4217ActiveCurrency.getCurrencyByCode(txnResult.getCurrencyCode()));

        //标记结束
        paymentResult.setEndFlag(true);

        // Null must be tested before unboxing; null maps to FAIL/CANC.
        if (txnResult.getSuccess() == null) {
            //未知结果 (按照失败处理)
            paymentResult.setResponse(Response5Code.FAIL);
            paymentResult.setResponseReason(RetailerResultDetail1Code.CANC);

        } else if (txnResult.getSuccess()) {
            //交易成功
            paymentResult.setResponse(Response5Code.SUCC);

            //返回交易时间
            if (txnResult.getTime() != null) paymentResult.setTransactionDateTime(txnResult.getTime());

            //返回交易金额
            paymentResult.setTotalAmount(AmountUtils.formatAmount(txnResult.getTotalAmount(), 2));

            paymentResult.setMaskedPAN(txnResult.getMaskCard());
            // Unmapped entry modes give a null card entry mode.
            paymentResult.setCardDataEntryMode(getCardDataReading8Code(txnResult.getEntryMode()));
            paymentResult.setCardBrand(txnResult.getCardScheme());
            paymentResult.setIssuerReferenceData(txnResult.getRrn());

            paymentResult.setPoiTransactionIdentification(txnResult.getStan());

            paymentResult.setCashierIdentification(txnResult.getOperator());

            paymentResult.setAccountType(accountType);

            // The tip is reported only when an amount breakdown came back.
            if (txnResult.getAmountDetail() != null) {
                paymentResult.setGratuity(AmountUtils.formatAmount(txnResult.getAmountDetail().getTip(), 2));
            }

        } else {
            //交易失败
            paymentResult.setResponse(Response5Code.FAIL);
            // A declined or failed payment is reported with reason REFU.
            paymentResult.setResponseReason(RetailerResultDetail1Code.REFU);
        }

        return paymentResult;
    }

    /**
     * TxnResult -> PreAuthResult
     */
    private PreAuthResult txnResultToPreauthResult(CardAccountType3Code accountType, TransactionType transactionType, TxnResult txnResult) {
        // Same mapping as for payments, minus the end flag, plus the authorisation code on
        // success.
        PreAuthResult preauthResult = new PreAuthResult();

        // A missing result yields FAIL/REFU with nothing else filled in.
        if (txnResult == null) {
            //交易未执行 (直接返回空)
            preauthResult.setResponse(Response5Code.FAIL);
            preauthResult.setResponseReason(RetailerResultDetail1Code.REFU);
            return preauthResult;
        }

        preauthResult.setTransactionReference(txnResult.getTxnNo());
        preauthResult.setTransactionType(transactionType);

        preauthResult.setRecipientPartyIdentification(BDevice.getSn());
        preauthResult.setMerchantIdentification(txnResult.getMid());
        preauthResult.setPoiIdentificationId(txnResult.getTid());

        String merchantName = TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME);
        preauthResult.setMerchantIdentificationName(merchantName);

        preauthResult.setAdditionalResponseInformation(txnResult.getMessage());

        //货币
        preauthResult.setCurrency(ISO4217ActiveCurrency.getCurrencyByCode(txnResult.getCurrencyCode()));

        // An unknown outcome is FAIL/CANC, as for payments and reversals.
        if (txnResult.getSuccess() == null) {
            //未知结果 (按照失败处理)
            preauthResult.setResponse(Response5Code.FAIL);
            preauthResult.setResponseReason(RetailerResultDetail1Code.CANC);

        } else if (txnResult.getSuccess()) {
            //交易成功
            preauthResult.setResponse(Response5Code.SUCC);

            //返回交易时间
            if (txnResult.getTime() != null) preauthResult.setTransactionDateTime(txnResult.getTime());

            //预授权码
            preauthResult.setAuthorisationCode(txnResult.getAuthCode());

            //返回交易金额
            preauthResult.setTotalAmount(AmountUtils.formatAmount(txnResult.getTotalAmount(), 2));

            preauthResult.setMaskedPAN(txnResult.getMaskCard());
            // Unmapped entry modes leave the entry mode null.
            preauthResult.setCardDataEntryMode(getCardDataReading8Code(txnResult.getEntryMode()));
            preauthResult.setCardBrand(txnResult.getCardScheme());
            preauthResult.setIssuerReferenceData(txnResult.getRrn());

            preauthResult.setPoiTransactionIdentification(txnResult.getStan());

            preauthResult.setCashierIdentification(txnResult.getOperator());

            preauthResult.setAuthorisationCode(txnResult.getAuthCode());

            preauthResult.setAccountType(accountType);

            // The gratuity comes only from a non-null amount breakdown.
            if (txnResult.getAmountDetail() != null) {
                preauthResult.setGratuity(AmountUtils.formatAmount(txnResult.getAmountDetail().getTip(), 2));
            }

        } else {
            //交易失败
            preauthResult.setResponse(Response5Code.FAIL);
            // An explicit failure is reported as REFU.
            preauthResult.setResponseReason(RetailerResultDetail1Code.REFU);
        }

        return preauthResult;
    }

    /**
     * TxnResult -> PreAuthCompletionResult
     */
    private PreAuthCompletionResult txnResultToCompletionResult(CardAccountType3Code accountType, TransactionType transactionType, TxnResult txnResult) {
        // Same mapping as the pre-auth converter; the authorisation code is set only on success.
        PreAuthCompletionResult authCompletionResult = new PreAuthCompletionResult();

        // A completion that never ran gets FAIL/REFU and no other fields.
        if (txnResult == null) {
            //交易未执行 (直接返回空)
            authCompletionResult.setResponse(Response5Code.FAIL);
            authCompletionResult.setResponseReason(RetailerResultDetail1Code.REFU);
            return authCompletionResult;
        }

        authCompletionResult.setTransactionReference(txnResult.getTxnNo());
        authCompletionResult.setTransactionType(transactionType);

        authCompletionResult.setRecipientPartyIdentification(BDevice.getSn());
        authCompletionResult.setMerchantIdentification(txnResult.getMid());
        authCompletionResult.setPoiIdentificationId(txnResult.getTid());

        String merchantName = TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME);
        authCompletionResult.setMerchantIdentificationName(merchantName);

        authCompletionResult.setAdditionalResponseInformation(txnResult.getMessage());

        //货币
        authCompletionResult.setCurrency(ISO4217ActiveCurrency.getCurrencyByCode(txnResult.getCurrencyCode()));

        // A null success flag is treated as failure with reason CANC.
        if (txnResult.getSuccess() == null) {
            //未知结果 (按照失败处理)
            authCompletionResult.setResponse(Response5Code.FAIL);
            authCompletionResult.setResponseReason(RetailerResultDetail1Code.CANC);

        } else if (txnResult.getSuccess()) {
            // 预授权码
            authCompletionResult.setAuthorisationCode(txnResult.getAuthCode());

            //交易成功
            authCompletionResult.setResponse(Response5Code.SUCC);

            //返回交易时间
            if (txnResult.getTime() != null) authCompletionResult.setTransactionDateTime(txnResult.getTime());

            //返回交易金额
            authCompletionResult.setTotalAmount(AmountUtils.formatAmount(txnResult.getTotalAmount(), 2));

            // Card details are copied only in the success branch.
            authCompletionResult.setMaskedPAN(txnResult.getMaskCard());
            authCompletionResult.setCardDataEntryMode(getCardDataReading8Code(txnResult.getEntryMode()));
            authCompletionResult.setCardBrand(txnResult.getCardScheme());
            authCompletionResult.setIssuerReferenceData(txnResult.getRrn());

            authCompletionResult.setPoiTransactionIdentification(txnResult.getStan());

            authCompletionResult.setCashierIdentification(txnResult.getOperator());

            authCompletionResult.setAccountType(accountType);

            // The tip is reported only when the result carries an amount breakdown.
            if (txnResult.getAmountDetail() != null) {
                authCompletionResult.setGratuity(AmountUtils.formatAmount(txnResult.getAmountDetail().getTip(), 2));
            }

        } else {
            //交易失败
            authCompletionResult.setResponse(Response5Code.FAIL);
            // An explicit decline is reported as REFU.
            authCompletionResult.setResponseReason(RetailerResultDetail1Code.REFU);
        }

        return authCompletionResult;
    }

    /**
     * TxnResult -> BalanceInquiryResult
     */
    private BalanceInquiryResult txnResultToBalanceInquiryResult(TxnResult txnResult) {
        // Balance results carry no transaction reference, type, total amount or entry mode. Unlike
        // payments, an unknown outcome maps to REFU rather than CANC.
        BalanceInquiryResult balanceInquiryResult = new BalanceInquiryResult();

        // The inquiry never ran, so only FAIL/REFU is set.
        if (txnResult == null) {
            //交易未执行 (直接返回空)
            balanceInquiryResult.setResponse(Response5Code.FAIL);
            balanceInquiryResult.setResponseReason(RetailerResultDetail1Code.REFU);
            return balanceInquiryResult;
        }

        balanceInquiryResult.setRecipientPartyIdentification(BDevice.getSn());
        balanceInquiryResult.setMerchantIdentification(txnResult.getMid());
        balanceInquiryResult.setPoiIdentificationId(txnResult.getTid());

        String merchantName = TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME);
        balanceInquiryResult.setMerchantIdentificationName(merchantName);

        balanceInquiryResult.setAdditionalResponseInformation(txnResult.getMessage());

        //货币
        balanceInquiryResult.setCurrency(ISO4217ActiveCurrency.getCurrencyByCode(txnResult.getCurrencyCode()));

        // A null success flag is tested before unboxing and reported as FAIL with REFU.
        if (txnResult.getSuccess() == null) {
            //未知结果 (按照失败处理)
            balanceInquiryResult.setResponse(Response5Code.FAIL);
            balanceInquiryResult.setResponseReason(RetailerResultDetail1Code.REFU);

        } else if (txnResult.getSuccess()) {
            //交易成功
            balanceInquiryResult.setResponse(Response5Code.SUCC);

            //返回交易时间
            if (txnResult.getTime() != null) balanceInquiryResult.setTransactionDateTime(txnResult.getTime());

            // On success the card and reference details are copied, without an entry mode.
            balanceInquiryResult.setMaskedPAN(txnResult.getMaskCard());
            balanceInquiryResult.setCardBrand(txnResult.getCardScheme());
            balanceInquiryResult.setIssuerReferenceData(txnResult.getRrn());

            balanceInquiryResult.setPoiTransactionIdentification(txnResult.getStan());

            balanceInquiryResult.setCashierIdentification(txnResult.getOperator());

            //返回当前余额
            balanceInquiryResult.setCurrentBalance(AmountUtils.formatAmount(txnResult.getBalance(), 2));

        } else {
            //交易失败
            balanceInquiryResult.setResponse(Response5Code.FAIL);
            // An explicit failure is also REFU, so the caller cannot tell it from an unknown
            // outcome.
            balanceInquiryResult.setResponseReason(RetailerResultDetail1Code.REFU);
        }

        return balanceInquiryResult;
    }

    /**
     * TxnResult -> RefundResult
     */
    private RefundResult txnResultToRefundResult(CardAccountType3Code accountType, TransactionType transactionType, TxnResult txnResult) {
        // Refund mapping matches the payment one, without an end flag, and an unknown outcome
        // gives REFU rather than CANC.
        RefundResult refundResult = new RefundResult();

        // A refund that never ran yields only FAIL/REFU.
        if (txnResult == null) {
            //交易未执行 (直接返回空)
            refundResult.setResponse(Response5Code.FAIL);
            refundResult.setResponseReason(RetailerResultDetail1Code.REFU);
            return refundResult;
        }

        refundResult.setTransactionReference(txnResult.getTxnNo());
        refundResult.setTransactionType(transactionType);

        refundResult.setRecipientPartyIdentification(BDevice.getSn());
        refundResult.setMerchantIdentification(txnResult.getMid());
        refundResult.setPoiIdentificationId(txnResult.getTid());

        String merchantName = TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME);
        refundResult.setMerchantIdentificationName(merchantName);

        refundResult.setAdditionalResponseInformation(txnResult.getMessage());

        //货币
        refundResult.setCurrency(ISO4217ActiveCurrency.getCurrencyByCode(txnResult.getCurrencyCode()));

        // The null check comes first so the unboxing below cannot throw.
        if (txnResult.getSuccess() == null) {
            //未知结果 (按照失败处理)
            refundResult.setResponse(Response5Code.FAIL);
            refundResult.setResponseReason(RetailerResultDetail1Code.REFU);

        } else if (txnResult.getSuccess()) {
            //交易成功
            refundResult.setResponse(Response5Code.SUCC);

            //返回交易时间
            if (txnResult.getTime() != null) refundResult.setTransactionDateTime(txnResult.getTime());

            //返回交易金额
            refundResult.setTotalAmount(AmountUtils.formatAmount(txnResult.getTotalAmount(), 2));

            refundResult.setMaskedPAN(txnResult.getMaskCard());
            // Unmapped entry modes leave this null.
            refundResult.setCardDataEntryMode(getCardDataReading8Code(txnResult.getEntryMode()));
            refundResult.setCardBrand(txnResult.getCardScheme());
            refundResult.setIssuerReferenceData(txnResult.getRrn());

            refundResult.setPoiTransactionIdentification(txnResult.getStan());

            refundResult.setCashierIdentification(txnResult.getOperator());

            refundResult.setAccountType(accountType);

            // The gratuity is reported only when a breakdown was returned.
            if (txnResult.getAmountDetail() != null) {
                refundResult.setGratuity(AmountUtils.formatAmount(txnResult.getAmountDetail().getTip(), 2));
            }

        } else {
            //交易失败
            refundResult.setResponse(Response5Code.FAIL);
            refundResult.setResponseReason(RetailerResultDetail1Code.REFU);
        }

        return refundResult;
    }

    /**
     * TxnResult -> ReconciliationResult
     */
    private ReconciliationResult txnResultToReconciliationResult(ReconciliationType1Code reconciliationType,
                                                                 boolean success, String mid, String tid,
                                                                 String message,
                                                                 List<SettleMerchantResponse> merchantResponseList) {
        // Turns the settlement callback into one ReconciliationResult. It picks a single merchant
        // entry, the one matching the requested identifiers or else the first, and reports net
        // totals for it.
        ReconciliationResult reconciliationResult = new ReconciliationResult();

        reconciliationResult.setReconciliationType(reconciliationType);

        // A reported success still becomes FAIL/REFU below when the list is null or no entry
        // matches.
        if (success) {
            reconciliationResult.setResponse(Response5Code.SUCC);

            // A successful settlement without a response list is reported as FAIL/REFU.
            if (merchantResponseList == null) {
                reconciliationResult.setResponse(Response5Code.FAIL);
                reconciliationResult.setResponseReason(RetailerResultDetail1Code.REFU);
                return reconciliationResult;
            }

            SettleMerchantResponse merchantSettleInfo;

            // Both identifiers must match exactly (case-sensitive equals); with either missing
            // from the request, the branch below takes the first entry.
            if (mid != null && tid != null) {  // 指定商户和终端
                merchantSettleInfo = merchantResponseList.stream().filter(
                        it -> it.getMid().equals(mid) && it.getTid().equals(tid)
                ).findFirst().orElse(null);

            } else {  // 未指定时取第一个
                // This expects a non-empty list: get(0) on an empty list throws
                // IndexOutOfBoundsException.
                merchantSettleInfo = merchantResponseList.get(0);
            }

            // Reached only from the filter branch, when no entry matched both identifiers.
            if (merchantSettleInfo == null) {
                reconciliationResult.setResponse(Response5Code.FAIL);
                reconciliationResult.setResponseReason(RetailerResultDetail1Code.REFU);
                return reconciliationResult;
            }

            List<TransTotalsSet> totalSetList = new ArrayList<>();
            // A single totals set with a single totals entry is built, with an empty brand.
            TransTotalsSet totalsSet = new TransTotalsSet();
            // 品牌名称目前写死为空
            totalsSet.setBrand("");

            List<TransTotals> totals = new ArrayList<>();
            TransTotals transTotals = new TransTotals();
            // Credits are subtracted from debits for the amount, and the counts are added. For
            // example, debits 5000 in 10 transactions and credits 1200 in 2 give an amount of 3800
            // and a count of 12.
            long totalAmount = merchantSettleInfo.getDebitAmount() - merchantSettleInfo.getCreditAmount();
            long totalNum = merchantSettleInfo.getDebitNum() + merchantSettleInfo.getCreditNum();
            transTotals.setTotalAmount(FormatUtils.formatAmount(totalAmount, 2));
            transTotals.setTotalNum(totalNum);

            totals.add(transTotals);
            totalsSet.setTransactionTotals(totals);
            totalSetList.add(totalsSet);

            reconciliationResult.setTransTotalsSets(totalSetList);

            reconciliationResult.setMerchantIdentification(merchantSettleInfo.getMid());
            // Here the merchant name is read through ParamsUtils, while the other converters read
            // it through TerminalRepository.
            reconciliationResult.setMerchantIdentificationName(ParamsUtils.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME));
            reconciliationResult.setPoiIdentificationId(merchantSettleInfo.getTid());
            // SUCC was already set on entry to this branch; setting it again keeps it after the
            // early-return checks.
            reconciliationResult.setResponse(Response5Code.SUCC);
            if (message != null) reconciliationResult.setAdditionalResponseInformation(message);
            // The settle time is parsed with the pattern yyyyMMddHHmmss, so it must be 14 digits:
            // four for the year, then two each for month, day, hour, minute and second.
            if (merchantSettleInfo.getSettleTime() != null) {
                reconciliationResult.setTransactionDateTime(DateUtils.getDate(merchantSettleInfo.getSettleTime(), "yyyyMMddHHmmss"));
            }

        } else {
            // A failed settlement passes its message through when one is given.
            reconciliationResult.setResponse(Response5Code.FAIL);
            reconciliationResult.setResponseReason(RetailerResultDetail1Code.REFU);
            if (message != null) {
                reconciliationResult.setAdditionalResponseInformation(message);
            }
        }

        return reconciliationResult;
    }

    /**
     * 交易执行状态信息转为EventToNotify2Code，无对应时返回null
     */
    private EventToNotify2Code statusConvertToEventCode(String statusMessage) {
        // Returns null for any status string not listed, and the listeners forward nothing in that
        // case.
        EventToNotify2Code notifyCode = null;
        // A String switch throws NullPointerException on a null status. Matching is exact and
        // case-sensitive, so "card reading" in lower case returns null.
        switch (statusMessage) {
            case "Waiting card detection":
                notifyCode = EventToNotify2Code.CDIS;
                break;

            case "Application selection":
                notifyCode = EventToNotify2Code.ASEL;
                break;

            case "Waiting card removed":
                notifyCode = EventToNotify2Code.CREM;
                break;

            case "Card reading":
                notifyCode = EventToNotify2Code.CREA;
                break;

            case "User canceled":
                notifyCode = EventToNotify2Code.UCAN;
                break;
            case "Online requesting":
                notifyCode = EventToNotify2Code.ONPR;
                break;
            case "Online approved":
                notifyCode = EventToNotify2Code.ONAP;
                break;
            // Matched literally as spelled; any other spelling returns null.
            case "Online DELINE":
                notifyCode = EventToNotify2Code.ONDE;
                break;
            case "Waiting signature obtained":
                notifyCode = EventToNotify2Code.CSIG;
                break;
            // The trailing space is part of the key; "Waiting for pin entry" without it returns
            // null.
            case "Waiting for pin entry ":
                notifyCode = EventToNotify2Code.PINE;
                break;
            case "Entry card number by manual":
                notifyCode = EventToNotify2Code.MCAE;
                break;
            default:
                break;
        }
        return notifyCode;
    }
}
