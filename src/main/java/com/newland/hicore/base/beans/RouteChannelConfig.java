/*
 * Plain mutable bean for one routing rule as it is configured: each condition and the target app
 * and channel sit in their own field with a getter and setter, and toString prints them all.
 */
package com.newland.hicore.base.beans;

/**
 * One routing rule of a routing configuration (router.json "routeChannel"). Unset conditions are
 * null and match every transaction; a lower priority value wins.
 */
public class RouteChannelConfig {

    private String app;
    private String channel;
    private String txnType;
    /**
     * Boxed so that an absent bound stays null, unlike a primitive long, which would read as 0.
     */
    private Long minAmount;
    private Long maxAmount;
    private String scheme;
    /**
     * Kept as strings, so leading zeros and the number of digits stay as written.
     */
    private String startBin;
    private String endBin;
    /**
     * A primitive int: a rule that never has it set keeps 0, which ranks ahead of every rule with
     * a positive priority.
     */
    private int priority;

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

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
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

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null' inside quotes, which looks the same as the text
        // null; the Long fields print as a bare null.
        return "RouteChannelConfig{app='" + app + "', channel='" + channel + "', txnType='" + txnType
                + "', minAmount=" + minAmount + ", maxAmount=" + maxAmount + ", scheme='" + scheme
                + "', startBin='" + startBin + "', endBin='" + endBin + "', priority=" + priority + '}';
    }
}
