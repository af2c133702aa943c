/*
 * Builds receipt requests for the merchant service and passes them to ReceiptApiManager:
 * sendReceipt turns a FlyReceiptBean into JSON, with the receipt image added as Base64 PNG, and
 * getReceiptUrl builds a small uuid/type request. Both answers go through one private adapter. On
 * success it pulls a single field from the JSON body, so callers get a plain string. On failure it
 * gives them the HTTP code and message. The nested enums and the bean set which fields and values
 * are sent.
 */
package com.selveto.hipay.tomsconnector;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.mss.api.ReceiptApiManager;

import java.io.ByteArrayOutputStream;

/**
 * Digital receipts through the merchant service (FlyReceipt): uploads a receipt and asks for the
 * address where the cardholder finds it.
 */
public class FlyReceiptHelper {

    private static final FlyReceiptHelper INSTANCE = new FlyReceiptHelper();

    /**
     * Gson is thread-safe, so this one instance serves every call on the singleton.
     */
    private final Gson gson = new Gson();

    private FlyReceiptHelper() {
    }

    public static FlyReceiptHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Uploads the receipt; success gives the service's result code ("SUCC" when the body has none).
     */
    public void sendReceipt(Context context, FlyReceiptBean bean, FlyReceiptCallback callback) {
        // Gson writes each field under its Java name and each enum by its constant name. It leaves
        // out null objects and the transient receipt bitmap, which is added below.
        JsonObject json = gson.toJsonTree(bean).getAsJsonObject();
        if (bean.receipt != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. NO_WRAP keeps the Base64
            // free of line breaks inside the JSON string.
            bean.receipt.compress(Bitmap.CompressFormat.PNG, 100, out);
            json.addProperty("receipt", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        }
        // The serial comes from BDevice.getSn() here, while getReceiptUrl takes it from the
        // caller. The adapter reads "code" and falls back to "SUCC".
        ReceiptApiManager.getInstance().sendReceipt(context, BDevice.getSn(), json.toString(), callback(callback, "code", "SUCC"));
    }

    /**
     * Asks for the address of the receipt of the transaction uuid, in the given form (e.g. "QR_CODE").
     */
    public void getReceiptUrl(Context context, String devSn, String uuid, String type, FlyReceiptCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("uuid", uuid);
        json.addProperty("type", type);
        // There is no fallback for "url", so a JSON body without that field reaches the caller
        // whole.
        ReceiptApiManager.getInstance().getReceiptUrl(context, devSn, json.toString(), callback(callback, "url", null));
    }

    /**
     * Success passes the body's field; a JSON object without it gives the fallback when there is one,
     * otherwise the whole body is passed.
     */
    private ReceiptApiManager.ReceiptCallback callback(FlyReceiptCallback callback, String field, String fallback) {
        return new ReceiptApiManager.ReceiptCallback() {
            @Override
            public void onSuccess(String body) {
                // A null body ends with the fallback: parsing null throws, and the catch leaves
                // value as set here.
                String value = body == null ? fallback : body;
                try {
                    // Traced: {"code":"0000"} gives "0000". {} gives "SUCC" on upload and "{}" for
                    // the address. A plain body abc parses leniently as a string, so
                    // getAsJsonObject throws and abc is passed as it is.
                    JsonObject object = JsonParser.parseString(body).getAsJsonObject();
                    if (object.has(field)) {
                        value = object.get(field).getAsString();
                    } else if (fallback != null) {
                        value = fallback;
                    }
                } catch (RuntimeException e) {
                    // not a JSON object: the body itself is the value
                }
                callback.onSuccess(value);
            }

            @Override
            public void onFailed(int httpCode, String errorCode, String errorMessage) {
                // The service's errorCode is dropped here; the caller only sees the HTTP code and
                // the message.
                callback.onFailed(httpCode, errorMessage);
            }
        };
    }

    public interface FlyReceiptCallback {
        void onSuccess(String result);

        void onFailed(int code, String message);
    }

    /**
     * The codes the merchant service uses for card entry, transaction type and card scheme.
     */
    public static class ConvertFlyData {
        public enum FlyReadCardType {
            MAG, INSERT, TAP, QR_CODE, OTHER
        }

        public enum FlyTxnType {
            PURCHASE, REFUND, AUTHORIZATION, AUTHORIZATION_CAPTURE, VOID, VOID_AUTHORIZATION_CAPTURE, VOID_AUTHORIZATION,
            INSTALLMENT, VOID_INSTALLMENT, CASH_ADVANCE
        }

        public enum FlyCardScheme {
            VIS, MCC, MAE, CUP, AMX, DCC, JCB
        }
    }

    /**
     * One receipt as the merchant service takes it; amounts in minor units.
     */
    public static class FlyReceiptBean {
        /**
         * There are no getters, since Gson reads these private fields by reflection. The long
         * fields are always sent, as 0 when unset, while unset String and enum fields are omitted.
         */
        private long amount;
        private String stan;
        private long tip;
        private long tax;
        private String cashier;
        private ConvertFlyData.FlyReadCardType cardEntry;
        private ConvertFlyData.FlyTxnType txnType;
        private ConvertFlyData.FlyCardScheme cardScheme;
        private String uuid;
        private String oriUuid;
        private String mid;
        private String tid;
        private String rrn;
        private String approvalCode;
        private String tvr;
        private String tsi;
        private String currency;
        private String panMask;
        private String orderNo;
        /** Receipt image; sent as Base64 PNG */
        private transient Bitmap receipt;

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public void setTip(long tip) {
            this.tip = tip;
        }

        public void setTax(long tax) {
            this.tax = tax;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        public void setCardEntry(ConvertFlyData.FlyReadCardType cardEntry) {
            this.cardEntry = cardEntry;
        }

        public void setTxnType(ConvertFlyData.FlyTxnType txnType) {
            this.txnType = txnType;
        }

        public void setCardScheme(ConvertFlyData.FlyCardScheme cardScheme) {
            this.cardScheme = cardScheme;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setOriUuid(String oriUuid) {
            this.oriUuid = oriUuid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setRrn(String rrn) {
            this.rrn = rrn;
        }

        public void setApprovalCode(String approvalCode) {
            this.approvalCode = approvalCode;
        }

        public void setTvr(String tvr) {
            this.tvr = tvr;
        }

        public void setTsi(String tsi) {
            this.tsi = tsi;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setPanMask(String panMask) {
            this.panMask = panMask;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Only the reference is kept; the bitmap is compressed when sendReceipt runs, so it must
         * still be valid then.
         */
        public void setReceipt(Bitmap receipt) {
            this.receipt = receipt;
        }
    }
}
