/*
 * Carries one merchant's settlement report data, from shop header to per-type totals, as a plain
 * mutable bean. The setters only assign and the getters return the stored values, so the caller
 * must fill every field the receipt needs; nothing is derived or checked here.
 */
package acquire.processor.hipay.bean;

import acquire.processor.hipay.datatbase.model.TransactionSummary;
import java.util.List;

/**
 * What the settlement report prints for one merchant: the terminal's shop details, the settled
 * batch and its totals per transaction type.
 */
public class HiPaySettleReceiptBean {
    private String merchantName;
    private String merchantPhone;
    /**
     * The address is kept as four separate fields instead of a single string.
     */
    private String address1;
    private String address2;
    private String address3;
    private String address4;
    private String mid;
    private String tid;
    private String batch;
    /**
     * Date and time are separate strings whose format is whatever the caller sets.
     */
    private String settleDate;
    private String settleTime;
    private boolean settleEqual;
    /**
     * The list passed to the setter is stored as is, so later changes by the caller show up in the
     * report.
     */
    private List<TransactionSummary> transactionSummaries;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public boolean isSettleEqual() {
        return settleEqual;
    }

    public void setSettleEqual(boolean settleEqual) {
        this.settleEqual = settleEqual;
    }

    public List<TransactionSummary> getTransactionSummaries() {
        return transactionSummaries;
    }

    public void setTransactionSummaries(List<TransactionSummary> transactionSummaries) {
        this.transactionSummaries = transactionSummaries;
    }
}
