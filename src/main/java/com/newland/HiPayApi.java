/*
 * Public entry point: a process-wide single instance that wraps one HiCoreProxy and supplies the
 * calling app's package name as applicationUid to each core call that takes one. initialize must
 * come first, since it both records that id and connects the proxy; calls made before it pass a
 * null id to a proxy that has no core, and so get the proxy's failure responses.
 */
package com.newland;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.SettingsBean;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.hicore.IHiCore;
import com.newland.hicore.base.beans.ReceiptRequest;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.listeners.TransactionStatusListener;
import com.newland.hicore.base.listeners.TxnListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class HiPayApi {

    private final IHiCore hiCore;
    /**
     * Set from the package name on each initialize call; null until then.
     */
    private String applicationUid;
    private static HiPayApi instance;

    private HiPayApi() {
        hiCore = new HiCoreProxy();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * null test stops two threads that both passed the first test from creating two instances.
     */
    public static HiPayApi getInstance() {
        if (instance == null) {
            // The lock object is the proxy's class, not this class.
            synchronized (HiCoreProxy.class) {
                if (instance == null) {
                    instance = new HiPayApi();
                }
            }
        }
        return instance;
    }


    public boolean initialize(Context context) {
        this.applicationUid = context.getPackageName();
        // Debug stays off in this overload; the other overload passes the caller's flag.
        return hiCore.initialize(context, false);

    }

    public boolean initialize(Context context, boolean openDebug) {
        this.applicationUid = context.getPackageName();
        return hiCore.initialize(context, openDebug);
    }

    /**
     * Never null: a core that answers null gives an empty list, so callers loop over it as it is.
     */
    public List<ChannelEntity> getInstalledChannels() {
        List<ChannelEntity> channels = hiCore.getInstalledChannels();
        return channels != null ? channels : new ArrayList<>();
    }


    public boolean loadPaymentConfig() {
        return hiCore.loadEmvConfig(applicationUid);
    }

    public boolean loadPaymentConfig(ParcelFileDescriptor fileDescriptor) {
        return hiCore.loadEmvConfig(fileDescriptor, applicationUid);
    }

    /**
     * Unlike the other loaders, this one sends no applicationUid; the string and byte array go
     * straight to the core's payment service config.
     */
    public boolean loadPaymentConfig(String data, byte[] fileDescriptor) {
        return hiCore.loadPaymentServiceConfig(data, fileDescriptor);
    }

    public byte[] getPaymentConfig(String config, byte[] data) {
        return hiCore.getPaymentServiceConfig(config, data);
    }

    public boolean loadRoutingRules(RoutingRulesConfig routingRulesConfig) {
        return hiCore.loadRoutingRules(routingRulesConfig, applicationUid);
    }

    /**
     * Rules are looked up under the id recorded by the last initialize.
     */
    public RoutingRulesConfig getRouteRules() {
        return hiCore.getRouteRules(applicationUid);
    }

    public void startTransaction(TxnRequest txnRequest, TxnListener txnListener) {
        hiCore.startTransaction(txnRequest, txnListener, applicationUid);
    }

    /**
     * The receipt, pin pad and version calls carry no applicationUid.
     */
    public Bitmap getReceipt(ReceiptRequest request) {
        return hiCore.getReceipt(request);
    }

    public void startSetting(SettingsBean settingsBean, ResultCallback.SimpleCallback simpleCallback) {
        hiCore.startSetting(settingsBean, applicationUid, simpleCallback);
    }

    public void startSettlement(SettleRequest settleRequest, SettleResultListener settleResultListener) {
        hiCore.startSettlement(settleRequest, applicationUid, settleResultListener);
    }

    public boolean setExternalPinPad(boolean pinPadEnable, int connectMode) {
        return hiCore.setExternalPinPad(pinPadEnable, connectMode);
    }

    public void setTransactionStatusListener(TransactionStatusListener transactionStatusListener) {
        hiCore.setTransactionStatusListener(transactionStatusListener);
    }

    public String getHiCoreVersion() {
        return hiCore.getHiCoreVersion();
    }
}
