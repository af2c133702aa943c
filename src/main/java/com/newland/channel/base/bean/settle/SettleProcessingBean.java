/*
 * Mutable holder for settlement processing state, handed to the settlement listeners: a result
 * code and message, a success flag for the current step, a currency code, a host address, port and
 * timeout, and the list of merchants to settle. Every getter and setter reads or writes its field
 * directly, with no checks or conversion.
 */
package com.newland.channel.base.bean.settle;

import com.newland.channel.base.bean.MerchantSettleInfo;

import java.util.List;

public class SettleProcessingBean {

    /**
     * Boxed, so it stays null until set, unlike the primitive fields below.
     */
    private Integer additionCode;
    private String additionMessage;
    /**
     * Defaults to false until a step sets it.
     */
    private boolean currentStepSuccess;

    private String currencyCode;

    private String ip;
    /**
     * Port and timeout are zero until set, and no range check is made here.
     */
    private int port;
    private int communicationTimeout;


    private List<MerchantSettleInfo> targetMerchants;

    public List<MerchantSettleInfo> getTargetMerchants() {
        return targetMerchants;
    }

    public void setTargetMerchants(List<MerchantSettleInfo> targetMerchants) {
        // Keeps the caller's list itself, so later changes to that list show through the getter.
        this.targetMerchants = targetMerchants;
    }

    public Integer getAdditionCode() {
        return additionCode;
    }

    public void setAdditionCode(Integer additionCode) {
        this.additionCode = additionCode;
    }

    public String getAdditionMessage() {
        return additionMessage;
    }

    public void setAdditionMessage(String additionMessage) {
        this.additionMessage = additionMessage;
    }

    public boolean isCurrentStepSuccess() {
        return currentStepSuccess;
    }

    public void setCurrentStepSuccess(boolean currentStepSuccess) {
        this.currentStepSuccess = currentStepSuccess;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getCommunicationTimeout() {
        return communicationTimeout;
    }

    public void setCommunicationTimeout(int communicationTimeout) {
        this.communicationTimeout = communicationTimeout;
    }
}
