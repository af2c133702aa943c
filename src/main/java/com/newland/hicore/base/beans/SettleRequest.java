package com.newland.hicore.base.beans;

import com.newland.channel.base.bean.settle.SettleMerchantRequest;
import java.io.Serializable;
import java.util.List;

/**
 * Settlement request of an app: the channel to settle (or null for the app's default channel) and
 * the merchants to settle (null: picked on the settle screen; empty: all, with no picker).
 */
public class SettleRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String txnType;
    private String app;
    private String channelName;
    private String currencyCode;
    private List<SettleMerchantRequest> settleRequestList;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<SettleMerchantRequest> getSettleRequestList() {
        return settleRequestList;
    }

    public void setSettleRequestList(List<SettleMerchantRequest> settleRequestList) {
        this.settleRequestList = settleRequestList;
    }
}
