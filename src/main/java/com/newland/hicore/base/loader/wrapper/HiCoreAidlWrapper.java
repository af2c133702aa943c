/*
 * Exposes a local IHiCore implementation as an IHiCoreAidl binder stub, so another process can
 * drive it over AIDL. Rich objects cross the boundary as JSON strings. Each incoming request
 * string is parsed into its bean with one shared Gson instance before it reaches hiCore, and
 * results are serialized back the same way. Remote callback interfaces are wrapped in local
 * listener adapters. These forward each event and log a RemoteException, rather than rethrow it,
 * when the remote caller is gone. Installed channels become parallel lists of binder-capable
 * processor and flow UI wrappers.
 */
package com.newland.hicore.base.loader.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.SettingsBean;
import com.newland.channel.base.bean.settle.SettleMerchantResponse;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.channel.loader.wrapper.IFlowUIAidlWrapper;
import com.newland.channel.loader.wrapper.IProcessorAidlWrapper;
import com.newland.hicore.ChannelAidlList;
import com.newland.hicore.IFlowUIAidl;
import com.newland.hicore.IHiCore;
import com.newland.hicore.IHiCoreAidl;
import com.newland.hicore.IProcessorAidl;
import com.newland.hicore.base.beans.ReceiptRequest;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TransactionStatusListener;
import com.newland.hicore.base.listeners.TxnListener;
import com.newland.hicore.listener.TransactionStatusAislListener;
import com.newland.hicore.listener.TxnAidlListener;
import com.newland.hicore.listener.card.emv.SimpleAidlCallback;
import com.newland.hicore.listener.settle.SettleResultAidlListener;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;

/**
 * 包装转换器 IHiCore To IHiCoreAidl
 */
public class HiCoreAidlWrapper {


    /**
     * A new stub is built on each call. The context is captured here because the AIDL initialize
     * signature carries only the debug flag, and it is handed to hiCore on each initialize call.
     */
    public static IHiCoreAidl.Stub wrapHiCoreAidl(IHiCore hiCore, Context context) {
        // One Gson instance serves every method and callback of the returned stub. Gson is
        // thread-safe, so concurrent binder threads can share it.
        final Gson gson = new Gson();


        return new IHiCoreAidl.Stub() {

            @Override
            public boolean initialize(boolean deepDebug) throws RemoteException {
                return hiCore.initialize(context, deepDebug);
            }

            @Override
            public ChannelAidlList getInstalledChannels() throws RemoteException {
                List<ChannelEntity> channelApps = hiCore.getInstalledChannels();
                // Returns null rather than an empty ChannelAidlList when hiCore reports no
                // channels, so the client side must treat null as none installed.
                if (channelApps != null && !channelApps.isEmpty()) {
                    ChannelAidlList channels = new ChannelAidlList();
                    for (ChannelEntity channelEntity : channelApps) {
                        IProcessor processor = channelEntity.getProcessor();
                        IFlowUI flowUI = channelEntity.getFlowUI();
                        // Channels lacking either a processor or a flow UI are skipped whole, so
                        // all four lists below grow together and index i always describes one
                        // channel. The client reads them by shared index. Example: three entries
                        // where the second has no flow UI yield four lists of two.
                        if (processor != null && flowUI != null) {
                            IProcessorAidl processorAidl = IProcessorAidlWrapper.wrap(channelEntity);
                            channels.addProcessor(processorAidl);
                            IFlowUIAidl flowUIAidl = IFlowUIAidlWrapper.wrap(channelEntity);
                            channels.addFlowUI(flowUIAidl);
                            channels.addAppName(channelEntity.getApp());
                            channels.addChannelName(channelEntity.getChannelName());
                        }
                    }
                    // This list can be empty but non-null when every entry was skipped.
                    return channels;
                } else {
                    return null;
                }

            }

            @Override
            public boolean loadEmvConfig(ParcelFileDescriptor fileDescriptor, String pckName) throws RemoteException {
                return hiCore.loadEmvConfig(fileDescriptor, pckName);
            }

            @Override
            public boolean loadDefaultEmvConfig(String pckName) throws RemoteException {
                // The default-config call is backed by the overload of hiCore.loadEmvConfig that
                // takes no file descriptor.
                return hiCore.loadEmvConfig(pckName);
            }

            @Override
            public boolean loadRoutingRules(String routeRuleJson, String pckName) throws RemoteException {
                // A null JSON string yields a null config passed on to hiCore. Malformed JSON
                // makes Gson throw, and nothing here catches it.
                RoutingRulesConfig routingRulesConfig = gson.fromJson(routeRuleJson, RoutingRulesConfig.class);
                return hiCore.loadRoutingRules(routingRulesConfig, pckName);
            }

            @Override
            public String getRouteRules(String pckName) throws RemoteException {
                RoutingRulesConfig routingRulesConfig = hiCore.getRouteRules(pckName);
                // A null config from hiCore serializes to the JSON text null.
                return gson.toJson(routingRulesConfig);
            }

            @Override
            public void startTransaction(String txnRequest, final TxnAidlListener txnListener, String pckName) throws RemoteException {
                TxnRequest txnRequestEntity = gson.fromJson(txnRequest, TxnRequest.class);
                // The anonymous TxnListener adapts hiCore's bean callbacks to the JSON-string
                // callbacks of the remote listener.
                hiCore.startTransaction(txnRequestEntity, new TxnListener() {

                    @Override
                    public TxnResult onAddPreRecord(TxnResult result) {
                        // Stays null if the remote call fails, so hiCore then receives null
                        // instead of a record. A remote reply of null JSON also parses to null.
                        TxnResult resultBean = null;
                        try {
                            // Round trip: the pre-record result goes out as JSON, the remote side
                            // may amend it, and its returned JSON replaces the record that hiCore
                            // continues with.
                            String orderInfo = txnListener.onAddPreRecord(gson.toJson(result));
                            resultBean = gson.fromJson(orderInfo, TxnResult.class);
                        } catch (RemoteException e) {
                            LoggerUtils.e("onUpdateOrder remote error!", e);
                        }
                        return resultBean;
                    }

                    @Override
                    public void onResult(boolean success, TxnResult txnResult) {
                        try {
                            // A failed delivery is only logged, so hiCore's transaction outcome is
                            // unaffected when the remote listener is dead.
                            txnListener.onResult(success, gson.toJson(txnResult));
                        } catch (RemoteException e) {
                            LoggerUtils.e("onResult remote error!", e);
                        }
                    }
                }, pckName);
            }

            @Override
            public Bitmap getReceipt(String obtainReceiptRequestJson) throws RemoteException {
                ReceiptRequest printRequestBean = gson.fromJson(obtainReceiptRequestJson, ReceiptRequest.class);
                // The Bitmap from hiCore travels back as a Parcelable in the AIDL reply.
                return hiCore.getReceipt(printRequestBean);
            }

            @Override
            public void startSetting(String settingsBeanJson, String pckName, final SimpleAidlCallback settingsCallback) throws RemoteException {
                SettingsBean settingsBean = gson.fromJson(settingsBeanJson, SettingsBean.class);
                // Settings completion is relayed as a single finish signal with no result data.
                hiCore.startSetting(settingsBean, pckName, new ResultCallback.SimpleCallback() {
                    @Override
                    public void finish() {
                        try {
                            settingsCallback.finish();
                        } catch (RemoteException e) {
                            LoggerUtils.e("switchToSettings remote error!", e);
                        }
                    }
                });
            }

            @Override
            public void startSettlement(String settleRequest, String pckName, final SettleResultAidlListener settleResultListener) throws RemoteException {
                SettleRequest settleRequestBean = gson.fromJson(settleRequest, SettleRequest.class);
                hiCore.startSettlement(settleRequestBean, pckName, new SettleResultListener() {
                    @Override
                    public void onSuccess(List<SettleMerchantResponse> merchantResponseList) {
                        // The list is serialized as a JSON array. The client rebuilds it with a
                        // TypeToken because the element type is erased.
                        String targetSettleJson = gson.toJson(merchantResponseList);
                        try {
                            settleResultListener.onSuccess(targetSettleJson);
                        } catch (RemoteException e) {
                            LoggerUtils.e("doSettle remote error!", e);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        try {
                            // The error code and message pass through unchanged as primitives,
                            // with no JSON step.
                            settleResultListener.onError(errorCode, errorMsg);
                        } catch (RemoteException e) {
                            LoggerUtils.e("doSettle-onError remote error!", e);
                        }
                    }
                });
            }

            @Override
            public boolean setExternalPinPad(boolean enabled, int connectMode) {
                return hiCore.setExternalPinPad(enabled, connectMode);
            }

            @Override
            public void setTransactionStatusListener(final TransactionStatusAislListener statusListener) {
                // Each call registers a fresh adapter around the given remote listener. Status
                // strings are forwarded unchanged, and a dead listener only produces a log entry.
                hiCore.setTransactionStatusListener(new TransactionStatusListener() {
                    @Override
                    public void status(String statusMessage) {
                        try {
                            statusListener.status(statusMessage);
                        } catch (RemoteException e) {
                            LoggerUtils.e("setTransactionStatusListener remote error!", e);
                        }
                    }
                });
            }

            @Override
            public String getHiCoreVersion() {
                return hiCore.getHiCoreVersion();
            }

            @Override
            public String getChannelVersion(String app, String channelName) {
                return "";
            }

            @Override
            public boolean loadPaymentServiceConfig(String tableName, byte[] tableData) {
                // Table names and byte arrays are passed through raw in both directions, unlike
                // the JSON-encoded beans.
                return hiCore.loadPaymentServiceConfig(tableName, tableData);
            }

            @Override
            public byte[] getPaymentServiceConfig(String tableName, byte[] config) {
                return hiCore.getPaymentServiceConfig(tableName, config);
            }
        };
    }


}
