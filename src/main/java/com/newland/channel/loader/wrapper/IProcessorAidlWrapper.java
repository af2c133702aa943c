/*
 * Exposes a locally loaded channel's IProcessor to other processes as an IProcessorAidl binder
 * stub. Each incoming call that carries a JSON string is decoded with Gson into the matching bean
 * and handed to the processor. Results and callback payloads travel back as JSON strings. Callback
 * listeners are adapted the same way: the processor gets a local typed listener, and each event is
 * re-encoded and forwarded to the remote AIDL listener. A RemoteException while forwarding a
 * callback is logged and not rethrown into the processor. Version and channel name come from the
 * ChannelEntity rather than from the processor.
 */
package com.newland.channel.loader.wrapper;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.settle.SettleOnlineResultListener;
import com.newland.hicore.IProcessorAidl;
import com.newland.hicore.listener.AddRecordAidlListener;
import com.newland.hicore.listener.OnlineResultListener;
import com.newland.hicore.listener.settle.SettleOnlineResultAidlListener;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class IProcessorAidlWrapper {

    /**
     * Builds one stub per channel. The Gson instance and the processor reference are captured here
     * and shared by every method of the returned stub. The processor is read from channelEntity
     * once, at wrap time, so the stub keeps using that same processor object.
     */
    public static IProcessorAidl wrap(final ChannelEntity channelEntity) {
        final Gson gson = new Gson();
        final IProcessor processor = channelEntity.getProcessor();

        return new IProcessorAidl.Stub() {

            @Override
            public boolean isAvailable(String txnType) throws RemoteException {
                return processor.isAvailable(txnType);
            }


            @Override
            public Bitmap getReceipt(String receiptRequest) throws RemoteException {
                // The JSON is decoded into ReceiptRequestBean before the call. The Bitmap is
                // returned as-is because Bitmap is Parcelable and crosses the binder directly.
                return processor.getReceipt(gson.fromJson(receiptRequest, ReceiptRequestBean.class));
            }

            @Override
            public java.lang.String getAidConfig() throws android.os.RemoteException {
                return processor.getAidConfig();
            }

            @Override
            public void executeTxn(String onlineRequest, final OnlineResultListener onlineResultListener) throws RemoteException {
                // The request JSON is decoded into OnlineRequest. The anonymous listener turns the
                // processor's typed callbacks back into the string and int calls the remote
                // OnlineResultListener accepts.
                processor.executeTxn(gson.fromJson(onlineRequest, OnlineRequest.class), new com.newland.channel.base.callback.OnlineResultListener() {
                    @Override
                    public void finish(OnlineResponse response) {
                        try {
                            // OnlineResponse is re-encoded with the same default Gson that
                            // IProcessorWrapper uses to decode it. If the client process has died,
                            // the RemoteException is logged and this result never reaches it.
                            onlineResultListener.finish(gson.toJson(response));
                        } catch (RemoteException e) {
                            LoggerUtils.e("executeTxn finish remote error!", e);
                        }
                    }

                    @Override
                    public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                        try {
                            onlineResultListener.requiredUiUpdate(gson.toJson(onlineUiUpdatedBean));
                        } catch (RemoteException e) {
                            LoggerUtils.e("executeTxn requiredUiUpdate remote error!", e);
                        }
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        try {
                            // The error code and message are primitives and strings, so they are
                            // forwarded unchanged without JSON.
                            onlineResultListener.failed(errorCode, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("executeTxn failed remote error!", e);
                        }
                    }
                });
            }

            @Override
            public void abortOnline(String txnType, String onlineId) throws RemoteException {
                processor.abortOnline(txnType, onlineId);
            }

            @Override
            public void executeSettle(String settleProcessingBeanJson, final SettleOnlineResultAidlListener settleOnlineResultAidlListener) throws RemoteException {
                // SettleProcessingBean is both the input and the onFinish payload. This listener
                // has no failure callback, so only finish and UI-update events are forwarded.
                processor.executeSettle(gson.fromJson(settleProcessingBeanJson, SettleProcessingBean.class), new SettleOnlineResultListener() {
                    @Override
                    public void onFinish(SettleProcessingBean settleOnlineResultBean) {
                        try {
                            settleOnlineResultAidlListener.onFinish(gson.toJson(settleOnlineResultBean));
                        } catch (RemoteException e) {
                            LoggerUtils.e("executeSettle onFinish remote error!", e);
                        }
                    }

                    @Override
                    public void requiredUiUpdate(OnlineUiUpdatedBean onlineUiUpdatedBean) {
                        try {
                            settleOnlineResultAidlListener.requiredUiUpdate(gson.toJson(onlineUiUpdatedBean));
                        } catch (RemoteException e) {
                            LoggerUtils.e("executeSettle requiredUiUpdate remote error!", e);
                        }
                    }
                });
            }

            @Override
            public java.lang.String getVersion() throws android.os.RemoteException {
                // Answered from the ChannelEntity, not through the IProcessor.
                return channelEntity.getVersion();
            }

            @Override
            public java.lang.String getChannelName() throws android.os.RemoteException {
                return channelEntity.getChannelName();
            }

            @Override
            public void addRecord(boolean isSuccess, String transactionInfo, final com.newland.hicore.listener.AddRecordAidlListener addRecordAidlListener) throws android.os.RemoteException {
                // The success flag passes straight through. TransactionInfo round-trips as JSON in
                // both directions: it is decoded here and re-encoded in onSuccess.
                processor.addRecord(isSuccess, gson.fromJson(transactionInfo, TransactionInfo.class), new AddRecordListener() {
                    @Override
                    public void onSuccess(TransactionInfo transactionInfo) {
                        try {
                            addRecordAidlListener.onSuccess(gson.toJson(transactionInfo));
                        } catch (RemoteException e) {
                            LoggerUtils.e("addRecord#onSuccess remote error!", e);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        try {
                            addRecordAidlListener.onError(errorCode, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("addRecord#onError remote error!", e);
                        }
                    }
                });
            }
        };
    }
}
