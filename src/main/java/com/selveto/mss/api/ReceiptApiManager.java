package com.selveto.mss.api;

import android.content.Context;

/**
 * Entry of the merchant-service client: keeps the application context it was started with and
 * sends the digital receipts through HttpRequester.
 */
public class ReceiptApiManager {

    private static final ReceiptApiManager INSTANCE = new ReceiptApiManager();

    private Context context;

    private ReceiptApiManager() {
    }

    public static ReceiptApiManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @return the application context, null before init.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Uploads a receipt (its JSON) of the device.
     */
    public void sendReceipt(Context context, String devSn, String receiptJson, ReceiptCallback callback) {
        init(context);
        HttpRequester.getInstance().vouchUp(context, devSn, receiptJson, wrap(callback));
    }

    /**
     * Asks for the address where the cardholder finds a receipt; the request is JSON.
     */
    public void getReceiptUrl(Context context, String devSn, String requestJson, ReceiptCallback callback) {
        init(context);
        HttpRequester.getInstance().getReceiptUrl(context, devSn, requestJson, wrap(callback));
    }

    private HttpRequester.IRequestCallback wrap(ReceiptCallback callback) {
        return new HttpRequester.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int httpCode, String errorCode, String errorMessage) {
                callback.onFailed(httpCode, errorCode, errorMessage);
            }
        };
    }

    /**
     * Answer of the merchant service: the body on success, else the HTTP code (-1 without
     * response), the error code and message.
     */
    public interface ReceiptCallback {
        void onSuccess(String body);

        void onFailed(int httpCode, String errorCode, String errorMessage);
    }
}
