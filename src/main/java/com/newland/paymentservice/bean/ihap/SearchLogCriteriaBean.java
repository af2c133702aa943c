/*
 * Byte-level form of a log search. The flags are single bytes, card number and reference data are
 * byte arrays, each list is a count byte plus a byte array, and the merchant number is an int.
 * Unlike the other byte beans here, its arrays start as null, so toString passes nulls to
 * BytesUtils.bytesToHex until the setters fill them. The counters are separate from their arrays,
 * so the caller must keep each count in step with its list.
 */
package com.newland.paymentservice.bean.ihap;

import com.newland.paymentservice.utils.BytesUtils;

/**
 * 搜索日志标准Bean
 */
@Deprecated
public class SearchLogCriteriaBean {
    /**
     * Public as well as having accessors, so code can write it directly without calling
     * setMerchantNum.
     */
    public int merchantNum;
    private byte onlyLastTransaction;//只搜索最后一个交易
    private byte mostRecent;//搜索最新的
    private byte closed;//关闭
    private byte cancellable;//可作废
    private byte panDigitLen;//pan位数长度
    private byte[] pan;//pan码
    private byte[] referenceData;//参考数据
    /**
     * A signed byte, so a count above 127 reads as negative; use & 0xFF to get 0 to 255.
     */
    private byte selectedServiceCounter;//选中服务计数器
    private byte[] selectedServiceList;//选中服务列表
    private byte transactionResultCounter;//交易结果计数器
    private byte[] transactionResultList;//交易结果列表


    /**
     * Returns the flag byte as stored; whether zero or non-zero means "on" is left to callers.
     */
    public byte getOnlyLastTransaction() {
        return onlyLastTransaction;
    }

    public void setOnlyLastTransaction(byte onlyLastTransaction) {
        this.onlyLastTransaction = onlyLastTransaction;
    }

    public byte getMostRecent() {
        return mostRecent;
    }

    public void setMostRecent(byte mostRecent) {
        this.mostRecent = mostRecent;
    }

    public byte getClosed() {
        return closed;
    }

    public void setClosed(byte closed) {
        this.closed = closed;
    }

    public byte getCancellable() {
        return cancellable;
    }

    public void setCancellable(byte cancellable) {
        this.cancellable = cancellable;
    }

    public byte getPanDigitLen() {
        return panDigitLen;
    }

    /**
     * Not checked against pan, and setPan does not update it.
     */
    public void setPanDigitLen(byte panDigitLen) {
        this.panDigitLen = panDigitLen;
    }

    public byte[] getPan() {
        return pan;
    }

    public void setPan(byte[] pan) {
        this.pan = pan;
    }

    public byte[] getReferenceData() {
        return referenceData;
    }

    public void setReferenceData(byte[] referenceData) {
        this.referenceData = referenceData;
    }

    public byte getSelectedServiceCounter() {
        return selectedServiceCounter;
    }

    /**
     * Must match the number of entries written into selectedServiceList; neither setter adjusts
     * the other.
     */
    public void setSelectedServiceCounter(byte selectedServiceCounter) {
        this.selectedServiceCounter = selectedServiceCounter;
    }

    public byte[] getSelectedServiceList() {
        return selectedServiceList;
    }

    public void setSelectedServiceList(byte[] selectedServiceList) {
        this.selectedServiceList = selectedServiceList;
    }

    public byte getTransactionResultCounter() {
        return transactionResultCounter;
    }

    /**
     * The same pairing rule applies to transactionResultList.
     */
    public void setTransactionResultCounter(byte transactionResultCounter) {
        this.transactionResultCounter = transactionResultCounter;
    }

    public byte[] getTransactionResultList() {
        return transactionResultList;
    }

    public void setTransactionResultList(byte[] transactionResultList) {
        this.transactionResultList = transactionResultList;
    }

    public int getMerchantNum() {
        return merchantNum;
    }

    public void setMerchantNum(int merchantNum) {
        this.merchantNum = merchantNum;
    }

    @Override
    public String toString() {
        // Prints the flag and counter bytes as signed decimals and the arrays through bytesToHex.
        // merchantNum comes last here although it is declared first.
        return "SearchLogCriteriaBean{" +
                "onlyLastTransaction=" + onlyLastTransaction +
                ", mostRecent=" + mostRecent +
                ", closed=" + closed +
                ", cancellable=" + cancellable +
                ", panDigitLen=" + panDigitLen +
                ", pan=" + BytesUtils.bytesToHex(pan) +
                ", referenceData=" + BytesUtils.bytesToHex(referenceData) +
                ", selectedServiceCounter=" + selectedServiceCounter +
                ", selectedServiceList=" + BytesUtils.bytesToHex(selectedServiceList) +
                ", transactionResultCounter=" + transactionResultCounter +
                ", transactionResultList=" + BytesUtils.bytesToHex(transactionResultList)+
                ", merchantNum=" + merchantNum +
                '}';
    }
}
