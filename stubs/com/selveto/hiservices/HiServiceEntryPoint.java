/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selveto.hiservices.base.HiServiceConstant;
import com.selveto.hiservices.services.financial.FinancialApiManager;
import com.selveto.hiservices.services.passthrough.PassThroughApiManager;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;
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
import com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough.PassThroughParam;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.eventnotification.EventNotificationParam;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.status.BeanGsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The host service. On create it loads the plug-in classes named in its manifest meta-data
 * ({@link HiServiceConstant#META_PLUGINS}) and registers each by its annotation (HiAcquirer or
 * HiPassThrough). A caller binds to it and sends one exchange as JSON: the routing header
 * (serviceId, serviceType, exchangeIdentification, ...) and "request", the request bean of that
 * service type. Results and status events come back as JSON.
 */
public class HiServiceEntryPoint extends Service {

    private static final String TAG = "HiServiceEntryPoint";

    private static final Map<String, Class<? extends BaseRetailerParam>> PARAM_TYPES = new HashMap<>();

    static {
        PARAM_TYPES.put("CardPayment", PaymentParam.class);
        PARAM_TYPES.put("CashPayment", PaymentParam.class);
        PARAM_TYPES.put("QrCodePayment", PaymentParam.class);
        PARAM_TYPES.put("ScanCodePayment", PaymentParam.class);
        PARAM_TYPES.put("Reversal", ReversalParam.class);
        PARAM_TYPES.put("Refund", RefundParam.class);
        PARAM_TYPES.put("PreAuth", PreAuthParam.class);
        PARAM_TYPES.put("PreAuthCompletion", PreAuthCompletionParam.class);
        PARAM_TYPES.put("BalanceInquiry", BalanceInquiryParam.class);
        PARAM_TYPES.put("Reconciliation", ReconciliationParam.class);
        PARAM_TYPES.put("Abort", AbortParam.class);
        PARAM_TYPES.put("TransmitMessage", TransmissionParam.class);
        PARAM_TYPES.put("PassThrough", PassThroughParam.class);
    }

    private final FinancialApiManager financialApiManager = new FinancialApiManager();

    private final PassThroughApiManager passThroughApiManager = new PassThroughApiManager();

    private final Gson gson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ServiceInfo info = getPackageManager().getServiceInfo(new ComponentName(this, getClass()), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String names = metaData == null ? null : metaData.getString(HiServiceConstant.META_PLUGINS);
            if (names == null) {
                Log.w(TAG, "No plug-in named in the manifest");
                return;
            }
            for (String name : names.split(",")) {
                registerPlugin(name.trim());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Host service not in the manifest", e);
        }
    }

    private void registerPlugin(String className) {
        try {
            Class<?> clz = Class.forName(className);
            if (!financialApiManager.register(clz) && !passThroughApiManager.register(clz)) {
                Log.w(TAG, className + " has no plug-in annotation");
            }
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Plug-in class not found: " + className);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new HostBinder();
    }

    /**
     * Parses the exchange and hands it to the plug-in; every answer goes to the listener.
     */
    void exchange(String exchangeJson, ExchangeListener listener) {
        HiServiceCallbackWrapper callback = new HiServiceCallbackWrapper(listener);
        JsonObject object = JsonParser.parseString(exchangeJson).getAsJsonObject();
        JsonObject requestJson = object.has("request") ? object.remove("request").getAsJsonObject() : null;
        ExchangeRequest exchangeRequest = gson.fromJson(object, ExchangeRequest.class);
        Class<? extends BaseRetailerParam> paramType = PARAM_TYPES.get(exchangeRequest.serviceType);
        if (paramType == null || requestJson == null) {
            callback.onResult(financialApiManager.generateExchangeResult(exchangeRequest,
                    "Invalid service type or no request: " + exchangeRequest.serviceType));
            return;
        }
        exchangeRequest.request = gson.fromJson(requestJson, paramType);
        if ("PassThrough".equals(exchangeRequest.serviceType)) {
            passThroughApiManager.invokeService(exchangeRequest, callback);
        } else {
            financialApiManager.invokeService(exchangeRequest, callback);
        }
    }

    /**
     * What a bound caller gets.
     */
    public class HostBinder extends Binder {
        public void exchange(String exchangeJson, ExchangeListener listener) {
            HiServiceEntryPoint.this.exchange(exchangeJson, listener);
        }
    }

    /**
     * The caller's side: results (final when their endFlag is set) and status events, as JSON.
     */
    public interface ExchangeListener {
        void onResult(String exchangeResultJson);

        void onNotification(String eventJson);
    }

    /**
     * Passes the answers of a plug-in on to the caller.
     */
    public static class HiServiceCallbackWrapper {

        private final ExchangeListener listener;

        public HiServiceCallbackWrapper(ExchangeListener listener) {
            this.listener = listener;
        }

        public void onResult(ExchangeResult<?> exchangeResult) {
            listener.onResult(exchangeResult.toJSONString());
        }

        public void onNotification(EventNotificationParam notification) {
            listener.onNotification(BeanGsonUtil.toJson(notification));
        }
    }
}
