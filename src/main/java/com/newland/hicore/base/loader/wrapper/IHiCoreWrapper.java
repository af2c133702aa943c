/*
 * Takes a remote IHiCoreAidl proxy and presents it as a local IHiCore, so client code calls a
 * plain Java interface; this is the reverse of the stub builder. Each method serializes its bean
 * arguments to JSON with one shared Gson, calls the proxy, and parses JSON results back into
 * beans. A RemoteException is caught and logged, and the method returns a fallback of false, null
 * or an empty list instead of throwing. Local listeners are wrapped in AIDL Stub objects so the
 * remote side can call back into this process. Those stubs decode the JSON before forwarding.
 */
package com.newland.hicore.base.loader.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IProcessor;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.SettingsBean;
import com.newland.channel.base.bean.settle.SettleMerchantResponse;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.channel.loader.wrapper.IFlowUIWrapper;
import com.newland.channel.loader.wrapper.IProcessorWrapper;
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

import java.util.ArrayList;
import java.util.List;

public class IHiCoreWrapper {

    /**
     * Returns a new adapter per call. The only state shared across its methods and callback stubs
     * is the Gson instance.
     */
    public static IHiCore wrapHiCore(IHiCoreAidl hiCoreAidl, String packageName) {
        final Gson gson = new Gson();
        return new IHiCore() {
            @Override
            public boolean initialize(Context context, boolean deepDebug) {
                try {
                    return hiCoreAidl.initialize(deepDebug);
                } catch (RemoteException e) {
                    LoggerUtils.e("Initialize RemoteException ", e);
                    // A transport failure returns false, the same value the service gives when it
                    // declines.
                    return false;
                }
            }


            @Override
            public List<ChannelEntity> getInstalledChannels() {
                // Never returns null. A null list from the service and a RemoteException both
                // yield an empty list.
                List<ChannelEntity> channelApps = new ArrayList<>();
                try {
                    ChannelAidlList list = hiCoreAidl.getInstalledChannels();
                    if (list != null) {
                        // The processor list size drives the loop, and the flow UI, app and
                        // channel name are read at the same index. This relies on the service
                        // adding all four entries per channel together. Example: a list with two
                        // processors builds two ChannelEntity objects, pairing processor 0 with
                        // flow UI 0, and so on.
                        for (int i = 0; i < list.getProcessorSize(); i++) {
                            IProcessorAidl iProcessorAidl = list.getProcessor(i);
                            // Each processor and flow UI proxy is wrapped back into its local
                            // interface, so callers use ChannelEntity the same way as on the
                            // service side.
                            IProcessor processor = IProcessorWrapper.wrap(iProcessorAidl);
                            IFlowUIAidl flowUIAidl = list.getFlowUI(i);
                            IFlowUI flowUI = IFlowUIWrapper.wrap(flowUIAidl);
                            String appName = list.getApp(i);
                            String channelName = list.getChannelName(i);
                            channelApps.add(new ChannelEntity(appName, channelName, processor, flowUI));
                        }
                    }
                } catch (RemoteException e) {
                    LoggerUtils.e("getChannelApps RemoteException ", e);
                }
                return channelApps;
            }

            @Override
            public boolean loadEmvConfig(ParcelFileDescriptor xmlFileDescriptor, String pckName) {
                try {
                    return hiCoreAidl.loadEmvConfig(xmlFileDescriptor, pckName);
                } catch (RemoteException e) {
                    LoggerUtils.e("loadConfigXml RemoteException ", e);
                    return false;
                }
            }

            @Override
            public boolean loadRoutingRules(RoutingRulesConfig routeRuleConfig, String pckName) {
                try {
                    return hiCoreAidl.loadRoutingRules(gson.toJson(routeRuleConfig), pckName);
                } catch (RemoteException e) {
                    LoggerUtils.e("updateRouteRules RemoteException ", e);
                    return false;
                }
            }
            // This single-argument overload asks the service to load its default EMV configuration
            // instead of a supplied file.
            @Override
            public boolean loadEmvConfig(String pckName) {
                try {
                    return hiCoreAidl.loadDefaultEmvConfig(pckName);
                } catch (RemoteException e) {
                    LoggerUtils.e("updateRouteRules RemoteException ", e);
                    return false;
                }
            }

            @Override
            public RoutingRulesConfig getRouteRules(String pckName) {
                // Starts as null, so after a RemoteException Gson parses null and the method
                // returns null rather than throwing.
                String routeRulesJson = null;
                try {
                    routeRulesJson = hiCoreAidl.getRouteRules(pckName);
                } catch (RemoteException e) {
                    LoggerUtils.e("getRouteRules RemoteException ", e);
                }

                return gson.fromJson(routeRulesJson, RoutingRulesConfig.class);
            }

            @Override
            public void startTransaction(TxnRequest request, final TxnListener txnListener, String pckName) {
                try {
                    // The request is sent as JSON. The callback stub decodes the service's JSON
                    // strings into beans and hands them to the local listener whenever the service
                    // invokes it.
                    hiCoreAidl.startTransaction(gson.toJson(request), new TxnAidlListener.Stub() {

                        @Override
                        public String onAddPreRecord(String txnResultStr) {

                            // This is the reply path for the pre-record hook. The listener's
                            // possibly amended TxnResult is serialized and returned to the
                            // service, which parses it back. A null result becomes the JSON text
                            // null.
                            TxnResult txnResult = txnListener.onAddPreRecord(gson.fromJson(txnResultStr, TxnResult.class));
                            return gson.toJson(txnResult);
                        }

                        @Override
                        public void onResult(boolean success, String txnResult) {
                            // The result string is decoded into a TxnResult before it reaches the
                            // listener. A null string gives a null bean.
                            txnListener.onResult(success, gson.fromJson(txnResult, TxnResult.class));
                        }
                    }, pckName);
                } catch (RemoteException e) {
                    // Only the outbound call is guarded. If it fails, no callback stub is
                    // registered with the service, so the listener receives nothing and the
                    // failure is visible only in this log.
                    LoggerUtils.e("doTransaction RemoteException ", e);
                }
            }

            @Override
            public Bitmap getReceipt(ReceiptRequest receiptRequest) {
                String receiptJson = gson.toJson(receiptRequest);
                try {
                    return hiCoreAidl.getReceipt(receiptJson);
                } catch (RemoteException e) {
                    LoggerUtils.e("getReceipt RemoteException: ", e);
                }
                // Null signals a transport failure. A null Bitmap from the service also passes
                // through unchanged.
                return null;
            }

            @Override
            public void startSetting(SettingsBean settingsBean, String pckName, final ResultCallback.SimpleCallback settingsCallback) {

                try {
                    // The settings bean goes out as JSON, and the stub turns the service's finish
                    // signal into the local callback.
                    hiCoreAidl.startSetting(gson.toJson(settingsBean), pckName, new SimpleAidlCallback.Stub() {
                        @Override
                        public void finish() throws RemoteException {
                            settingsCallback.finish();
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("switchToSettings RemoteException ", e);
                }


            }

            @Override
            public void startSettlement(SettleRequest settleRequest, String pckName, final SettleResultListener settleResultListener) {
                try {
                    String targetSettleJson = gson.toJson(settleRequest);
                    hiCoreAidl.startSettlement(targetSettleJson, pckName, new SettleResultAidlListener.Stub() {
                        @Override
                        public void onSuccess(String merchantResponseListJson) throws RemoteException {
                            // The TypeToken carries the generic element type, which a plain List
                            // class would lose. Without it, Gson would return its default map
                            // objects instead of SettleMerchantResponse elements.
                            List<SettleMerchantResponse> targetMerchantList = gson.fromJson(merchantResponseListJson, new TypeToken<List<SettleMerchantResponse>>() {
                            }.getType());
                            settleResultListener.onSuccess(targetMerchantList);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) throws RemoteException {
                            // The error code and message arrive as primitives and pass through
                            // unchanged.
                            settleResultListener.onError(errorCode, errorMsg);
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("doSettle RemoteException ", e);
                }
            }

            @Override
            public boolean setExternalPinPad(boolean enabled, int connectMode) {
                try {
                    // A transport failure returns false, matching the other boolean methods.
                    return hiCoreAidl.setExternalPinPad(enabled, connectMode);
                } catch (RemoteException e) {
                    LoggerUtils.e("doSettle RemoteException ", e);
                    return false;
                }
            }

            @Override
            public void setTransactionStatusListener(final TransactionStatusListener listener) {

                try {
                    // Wraps the local listener in a stub the service can call back. Each call
                    // sends a new stub.
                    hiCoreAidl.setTransactionStatusListener(new TransactionStatusAislListener.Stub() {

                        @Override
                        public void status(String statusMessage) throws RemoteException {
                            listener.status(statusMessage);
                        }
                    });
                } catch (RemoteException e) {
                    LoggerUtils.e("setTransactionStatusListener RemoteException ", e);
                }


            }

            @Override
            public String getHiCoreVersion() {
                try {
                    return hiCoreAidl.getHiCoreVersion();
                } catch (RemoteException e) {
                    LoggerUtils.e("getHiCoreVersion RemoteException ", e);
                }
                // Null means the version could not be fetched over binder.
                return null;
            }

            @Override
            public boolean loadPaymentServiceConfig(String tableName, byte[] tableData) {
                try {
                    // The byte arrays cross the boundary directly as AIDL byte[] parameters, not
                    // as JSON.
                    return hiCoreAidl.loadPaymentServiceConfig(tableName, tableData);
                } catch (RemoteException e) {
                    LoggerUtils.e("loadPaymentServiceConfig RemoteException", e);
                    return false;
                }
            }

            @Override
            public byte[] getPaymentServiceConfig(String tableName, byte[] config) {
                try {
                    return hiCoreAidl.getPaymentServiceConfig(tableName, config);
                } catch (RemoteException e) {
                    LoggerUtils.e("getPaymentServiceConfig RemoteException", e);
                    // Null on transport failure; callers cannot tell it apart from a null returned
                    // by the service.
                    return null;
                }
            }

        };
    }

}
