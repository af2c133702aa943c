package com.newland.hicore.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One routing rule of a wrapper app (table RouteChannel). A null condition matches every
 * transaction; among the rules that match, the lowest priority value wins.
 */
@Entity
public class RouteChannel {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String txnType;

    public String scheme;

    /**
     * Minor units; null leaves that side of the range open.
     */
    public Long minAmount;

    public Long maxAmount;

    /**
     * BIN range bounds. With no end bin the start bin is a prefix of the card number.
     */
    public String startBin;

    public String endBin;

    /**
     * Package of the app that carries the channel, and the channel name in it.
     */
    public String app;

    public String channel;

    public int priority;

    /**
     * Package of the app that loaded the rule; each app has its own rules.
     */
    public String wrapperApp;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public Long getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Long minAmount) {
        this.minAmount = minAmount;
    }

    public Long getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getStartBin() {
        return startBin;
    }

    public void setStartBin(String startBin) {
        this.startBin = startBin;
    }

    public String getEndBin() {
        return endBin;
    }

    public void setEndBin(String endBin) {
        this.endBin = endBin;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setWrapperApp(String wrapperApp) {
        this.wrapperApp = wrapperApp;
    }
}
