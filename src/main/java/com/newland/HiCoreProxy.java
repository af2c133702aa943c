/*
 * Forwards each core call to an IHiCore found at initialization, preferring a locally located core
 * and otherwise asking ServiceConnectManager for one from outside. The hiCore field is the only
 * state: initialize fills it, and the callback passed to ServiceConnectManager may replace it
 * later and initialize the replacement. initialize must run first, since every other method checks
 * the field and, while it is null, logs and answers with a failure value or a failure callback
 * instead of forwarding.
 */
package com.newland;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.SettingsBean;
import com.newland.channel.base.callback.ResultCallback;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.hicore.HiCoreLocator;
import com.newland.hicore.IHiCore;
import com.newland.hicore.ServiceConnectManager;
import com.newland.hicore.base.beans.ReceiptRequest;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.constant.HiCoreResultCode;
import com.newland.hicore.base.listeners.TransactionStatusListener;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;

class HiCoreProxy implements IHiCore {

    /**
     * Null until initialize finds a core; it may be swapped by the connection callback after
     * initialize has returned.
     */
    private IHiCore hiCore;

    @Override
    public boolean initialize(Context context, boolean openDebug) {
        // The local core is tried first; the outer connection is requested only when no local core
        // is found.
        hiCore = HiCoreLocator.getLocalHiCore();
        if (hiCore == null) {
            LoggerUtils.d("get hiCore from outer");
            // The lambda runs when the connection manager supplies a core, which may be after this
            // method returns; it replaces the field and initializes the new core with the same
            // context and debug flag, so later calls reach it.
            hiCore = ServiceConnectManager.getInstance().getHiCore(context, iHicore -> {
                LoggerUtils.d("update hiCore from outer");
                hiCore = iHicore;
                hiCore.initialize(context, openDebug);
            });
        } else {
            LoggerUtils.d("get hiCore from local");
        }


        // The outer path can leave the field null here when no core is handed back at once;
        // initialize then reports false even though the callback may still fill the field later.
        if (hiCore == null) {
            LoggerUtils.e("HiCore is null");
            return false;
        }

        // Runs on whichever core was found, the local one or the one returned directly by the
        // connection manager.
        return hiCore.initialize(context, openDebug);
    }

    @Override
    public List<ChannelEntity> getInstalledChannels() {
        // Each forwarding method below uses the same guard: log, then return a neutral value such
        // as false, null or an empty string.
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return null;
        }

        return hiCore.getInstalledChannels();
    }

    @Override
    public boolean loadRoutingRules(RoutingRulesConfig routingRulesConfig, String applicationUid) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return false;
        }

        return hiCore.loadRoutingRules(routingRulesConfig, applicationUid);
    }

    @Override
    public boolean loadEmvConfig(String applicationUid) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return false;
        }

        return hiCore.loadEmvConfig(applicationUid);
    }

    @Override
    public boolean loadEmvConfig(ParcelFileDescriptor fileDescriptor, String applicationUid) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return false;
        }

        return hiCore.loadEmvConfig(fileDescriptor, applicationUid);
    }

    @Override
    public RoutingRulesConfig getRouteRules(String applicationUid) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return null;
        }

        return hiCore.getRouteRules(applicationUid);
    }

    @Override
    public void startTransaction(TxnRequest txnRequest, TxnListener txnListener, String applicationUid) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            // The listener is still answered, with false and no data, so a caller waiting on it is
            // not left hanging.
            txnListener.onResult(false, null);
            return;
        }

        hiCore.startTransaction(txnRequest, txnListener, applicationUid);
    }

    @Override
    public Bitmap getReceipt(ReceiptRequest receiptRequest) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return null;
        }

        return hiCore.getReceipt(receiptRequest);
    }

    @Override
    public void startSetting(SettingsBean settingsBean, String applicationUid, ResultCallback.SimpleCallback simpleCallback) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            // The callback finishes without any settings being applied, so callers see completion
            // either way.
            simpleCallback.finish();
            return;
        }

        hiCore.startSetting(settingsBean, applicationUid, simpleCallback);
    }

    @Override
    public void startSettlement(SettleRequest settleRequest, String applicationUid, SettleResultListener settleResultListener) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            // Settlement failure is reported through the listener's error path with the core's
            // failed result code.
            settleResultListener.onError(HiCoreResultCode.RESULT_FAILED, "HiCore is null");
            return;
        }

        hiCore.startSettlement(settleRequest, applicationUid, settleResultListener);
    }

    @Override
    public boolean setExternalPinPad(boolean pinPadEnable, int connectMode) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return false;
        }

        return hiCore.setExternalPinPad(pinPadEnable, connectMode);
    }

    @Override
    public void setTransactionStatusListener(TransactionStatusListener transactionStatusListener) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            // The listener is dropped without any signal; it is not kept for a core that connects
            // later.
            return;
        }

        hiCore.setTransactionStatusListener(transactionStatusListener);
    }

    @Override
    public String getHiCoreVersion() {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            // An empty string rather than null, so callers can use the version without a null
            // check.
            return "";
        }

        return hiCore.getHiCoreVersion();
    }

    @Override
    public boolean loadPaymentServiceConfig(String config, byte[] data) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return false;
        }
        return hiCore.loadPaymentServiceConfig(config,data);
    }

    @Override
    public byte[] getPaymentServiceConfig(String config, byte[] data) {
        if (hiCore == null) {
            LoggerUtils.i("HiCore is null");
            return null;
        }
        return hiCore.getPaymentServiceConfig(config,data);
    }
}
