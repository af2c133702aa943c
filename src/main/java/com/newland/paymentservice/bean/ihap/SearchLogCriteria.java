/*
 * Describes a transaction-log search as plain Java values: four boolean filters, a card number and
 * reference data as strings, lists of services and results, and a merchant number. The four
 * booleans carry explicit Gson @SerializedName keys, so their JSON names keep the is prefix. The
 * other fields use Gson's default, which is the field name. A field left unset stays false or
 * null, and toString prints a null as the text null.
 */
package com.newland.paymentservice.bean.ihap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchLogCriteria {
    // 搜索最后交易
    @SerializedName("isOnlyLastTransaction")
    private boolean isOnlyLastTransaction;

    // 搜索最近交易
    @SerializedName("isMostRecent")
    private boolean isMostRecent;

    // 搜索已关闭的交易
    @SerializedName("isClosed")
    private boolean isClosed;

    // 搜索可作废的交易
    @SerializedName("isCancellable")
    private boolean isCancellable;

    // 要搜索的卡號
    private String pan;

    // 要搜索的參考數據
    private String referenceData;

    // 选中的服务列表
    private List<String> selectedServiceList;

    // 交易结果列表
    private List<String> transactionResultList;

    // 商户号
    private String merchantNum;

    /**
     * These accessors drop the is prefix, so bean-style tools see a property named
     * onlyLastTransaction. Gson reads the field directly and uses isOnlyLastTransaction.
     */
    public boolean isOnlyLastTransaction() {
        return isOnlyLastTransaction;
    }

    public void setOnlyLastTransaction(boolean onlyLastTransaction) {
        isOnlyLastTransaction = onlyLastTransaction;
    }

    public boolean isMostRecent() {
        return isMostRecent;
    }

    public void setMostRecent(boolean mostRecent) {
        isMostRecent = mostRecent;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public String getPan() {
        return pan;
    }

    /**
     * Stored as given, with no trimming or format check.
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getReferenceData() {
        return referenceData;
    }

    public void setReferenceData(String referenceData) {
        this.referenceData = referenceData;
    }

    public List<String> getSelectedServiceList() {
        return selectedServiceList;
    }

    /**
     * Keeps the list reference the caller passes. Null means no list was supplied, which is
     * different from an empty list.
     */
    public void setSelectedServiceList(List<String> selectedServiceList) {
        this.selectedServiceList = selectedServiceList;
    }

    public List<String> getTransactionResultList() {
        return transactionResultList;
    }

    public void setTransactionResultList(List<String> transactionResultList) {
        this.transactionResultList = transactionResultList;
    }

    public String getMerchantNum() {
        return merchantNum;
    }

    public void setMerchantNum(String merchantNum) {
        this.merchantNum = merchantNum;
    }

    @Override
    public String toString() {
        // The lists appear under the labels selectedService and transactionResult, not their field
        // names. pan and referenceData are quoted but merchantNum is not.
        return "SearchLogCriteria{" +
                "isOnlyLastTransaction=" + isOnlyLastTransaction +
                ", isMostRecent=" + isMostRecent +
                ", isClosed=" + isClosed +
                ", isCancellable=" + isCancellable +
                ", pan='" + pan + '\'' +
                ", referenceData='" + referenceData + '\'' +
                ", selectedService=" + selectedServiceList +
                ", transactionResult=" + transactionResultList +
                ", merchantNum=" + merchantNum +
                '}';
    }
}
