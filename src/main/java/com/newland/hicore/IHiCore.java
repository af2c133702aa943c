/*
 * Declares the HiCore entry points: initialize with a Context, list installed channels, start
 * transactions, settlements and settings with listener or callback results, fetch receipt bitmaps,
 * and load or read payment-service, EMV, routing-rule and external PIN pad configuration.
 */
package com.newland.hicore;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.SettingsBean;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.hicore.base.beans.ReceiptRequest;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.listeners.TransactionStatusListener;
import com.newland.hicore.base.listeners.TxnListener;

import java.util.List;

public interface IHiCore {

    boolean initialize(Context context, boolean openDebug);


    List<ChannelEntity> getInstalledChannels();

    void setTransactionStatusListener(TransactionStatusListener listener);


    /**
     * Results for the transaction go to the TxnListener rather than a return value; the caller's
     * package name is passed alongside.
     */
    void startTransaction(TxnRequest txnRequest, TxnListener listener, String packageName);

    void startSettlement(SettleRequest settleRequest, String packageName, SettleResultListener listener);


    Bitmap getReceipt(ReceiptRequest receiptRequest);


    void startSetting(SettingsBean settingsBean, String packageName, ResultCallback.SimpleCallback simpleCallback);

    boolean loadPaymentServiceConfig(String pathName, byte[] byteData);

    byte[] getPaymentServiceConfig(String type, byte[] byteData);


    /**
     * Two overloads: one takes only a package name, the other also takes a ParcelFileDescriptor.
     */
    boolean loadEmvConfig(String packageName);

    boolean loadEmvConfig(ParcelFileDescriptor parcelFileDescriptor, String packageName);

    boolean setExternalPinPad(boolean pinPadEnable, int connectMode);


    boolean loadRoutingRules(RoutingRulesConfig routingRulesConfig, String packageName);

    RoutingRulesConfig getRouteRules(String packageName);

    String getHiCoreVersion();

}
