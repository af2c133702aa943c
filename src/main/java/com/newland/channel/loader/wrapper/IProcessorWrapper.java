/*
 * Adapts a remote IProcessorAidl binder back into the local IProcessor interface, mirroring the
 * JSON bridge that IProcessorAidlWrapper builds on the service side. Typed beans are encoded to
 * JSON with Gson before each binder call. JSON payloads that arrive in the AIDL callback stubs are
 * decoded into beans for the local listener. Every method catches RemoteException. Value-returning
 * methods log it and fall back to false, null or an empty string. executeTxn and addRecord also
 * report it to their listener with RESULT_FAILED. Callers therefore never see a RemoteException
 * and must read those fallback values as a possible remote failure.
 */
package com.newland.channel.loader.wrapper;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.OnlineResultListener;
import com.newland.channel.base.callback.settle.SettleOnlineResultListener;
import com.newland.hicore.IProcessorAidl;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.newland.hicore.listener.AddRecordAidlListener;
import com.newland.hicore.listener.settle.SettleOnlineResultAidlListener;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class IProcessorWrapper {

    /**
     * One Gson instance is created per wrap. It is shared by the proxy methods and by the callback
     * stubs they create, so encoding and decoding use the same default settings.
     */
    public static IProcessor wrap(final IProcessorAidl processorAidl) {
        final Gson gson = new Gson();
        return new IProcessor() {
            @Override
            public boolean isAvailable(String txnType) {
                try {
                    return processorAidl.isAvailable(txnType);
                } catch (RemoteException e) {
                    LoggerUtils.e("isAvailable remote error!", e);
                }
                // A binder failure yields false, so the caller sees the same answer as for a
                // transaction type the channel does not support.
                return false;
            }

            @Override
            public void executeTxn(OnlineRequest request, final OnlineResultListener onlineResultListener) {
                try {
                    // If this call throws, the listener gets failed with RESULT_FAILED. The
                    // callbacks below are invoked by the remote side on a binder thread, not on
                    // the caller's thread.
                    processorAidl.executeTxn(gson.toJson(request), new com.newland.hicore.listener.OnlineResultListener.Stub() {
                        @Override
                        public void finish(String response) {
                            // The response is decoded with a default Gson, matching the default
                            // Gson that IProcessorAidlWrapper uses to encode it. OnlineResponse
                            // must therefore have the same shape in both processes.
                            onlineResultListener.finish(gson.fromJson(response, OnlineResponse.class));
                        }

                        @Override
                        public void requiredUiUpdate(String onlineUiUpdatedBean) {
                            onlineResultListener.requiredUiUpdate(gson.fromJson(onlineUiUpdatedBean, OnlineUiUpdatedBean.class));
                        }

                        @Override
                        public void failed(int errorCode, String message) {
                            onlineResultListener.failed(errorCode, message);
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("executeTxn remote error!", e);
                    // e.getMessage() can be null, and it is passed through to the listener
                    // unchanged.
                    onlineResultListener.failed(HiCoreResultCode.RESULT_FAILED, e.getMessage());
                }
            }

            @Override
            public void addRecord(boolean isSuccess, TransactionInfo transactionInfo, final AddRecordListener storageRecordListener) {
                try {
                    // A failed binder call reaches storageRecordListener as onError with
                    // RESULT_FAILED.
                    processorAidl.addRecord(isSuccess, gson.toJson(transactionInfo), new AddRecordAidlListener.Stub() {
                        @Override
                        public void onSuccess(String transactionInfo) throws RemoteException {
                            // The JSON is decoded into TransactionInfo before the local listener
                            // sees it. The stored record therefore arrives as a bean, not as raw
                            // JSON.
                            storageRecordListener.onSuccess(gson.fromJson(transactionInfo, TransactionInfo.class));
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) throws RemoteException {
                            storageRecordListener.onError(errorCode, errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("addRecord remote error!", e);
                    storageRecordListener.onError(HiCoreResultCode.RESULT_FAILED, e.getMessage());
                }
            }

            @Override
            public Bitmap getReceipt(ReceiptRequestBean receiptRequestBean) {
                try {
                    // The Bitmap comes back through the binder as a Parcelable. If the call fails,
                    // the caller receives null instead.
                    return processorAidl.getReceipt(gson.toJson(receiptRequestBean));
                } catch (RemoteException e) {
                    LoggerUtils.e("getReceipt remote error!", e);
                }
                return null;
            }


            @Override
            public void abortOnline(String txnType, String onlineId) {
                try {
                    // Abort is fire-and-forget: a failure is only logged, and the caller is not
                    // told.
                    processorAidl.abortOnline(txnType, onlineId);
                } catch (RemoteException e) {
                    LoggerUtils.e("abortOnline remote error!", e);
                }
            }

            @Override
            public String getAidConfig() {
                try {
                    return processorAidl.getAidConfig();
                } catch (RemoteException e) {
                    // On failure this logs and returns null.
                    LoggerUtils.e("getConfigXml remote error!", e);
                }
                return null;
            }

            @Override
            public void executeSettle(SettleProcessingBean settleProcessingBean, final SettleOnlineResultListener settleOnlineResultListener) {
                try {
                    // A RemoteException here is only logged. settleOnlineResultListener receives
                    // no callback in that case, because its interface has only onFinish and
                    // requiredUiUpdate.
                    processorAidl.executeSettle(gson.toJson(settleProcessingBean), new SettleOnlineResultAidlListener.Stub() {
                        @Override
                        public void onFinish(String settleOnlineResultBeanJson) throws RemoteException {
                            // The finish payload is decoded as SettleProcessingBean, the same type
                            // that was sent in.
                            settleOnlineResultListener.onFinish(gson.fromJson(settleOnlineResultBeanJson, SettleProcessingBean.class));
                        }

                        @Override
                        public void requiredUiUpdate(String onlineUiUpdatedBeanJson) throws RemoteException {
                            settleOnlineResultListener.requiredUiUpdate(gson.fromJson(onlineUiUpdatedBeanJson, OnlineUiUpdatedBean.class));
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("executeSettle remote error!", e);
                }
            }

            @Override
            public String getVersion() {
                try {
                    return processorAidl.getVersion();
                } catch (RemoteException e) {
                    LoggerUtils.e("getVersion remote error!", e);
                }
                // Failure yields an empty string here, while getAidConfig and getReceipt return
                // null.
                return "";
            }
        };

    }
}
