/*
 * Plain mutable holder for an order. It keeps the sale items and three money totals (order,
 * captured and authorized), each with a matching AmountDetail. It also carries status, operator,
 * currency, note, open transaction type and time. There is no logic beyond getters and setters.
 * Reference fields are stored and returned as given, with no copying or checks.
 */
package acquire.app.database.model;

import acquire.app.database.beans.SaleItem;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.Date;
import java.util.List;

public class Order {

    private long id;

    private int orderStatus;

    private String operator;

    private String orderNo;

    private String currencyCode;

    /**
     * Null until setSaleItems is called. The getter returns this same list, so changes made
     * through it affect the order.
     */
    private List<SaleItem> saleItems;

    /**
     * Number-type fields such as this total and id start at 0 until a setter runs.
     */
    private long orderTotal;

    /**
     * Starts as an empty AmountDetail, so the getter returns non-null unless the setter is given
     * null. The captured and auth details below follow the same rule.
     */
    private AmountDetail orderAmountDetail = new AmountDetail();

    private String note;

    private String openTxnType;

    /**
     * Date is mutable and is kept by reference, so changing the passed Date changes the order's
     * time too.
     */
    private Date orderTime;

    private long capturedTotal;

    private AmountDetail capturedAmountDetail = new AmountDetail();

    private long authTotal;

    private AmountDetail authAmountDetail = new AmountDetail();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<SaleItem> getSaleItems() {
        return saleItems;
    }

    public void setSaleItems(List<SaleItem> saleItems) {
        this.saleItems = saleItems;
    }

    public long getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(long orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOpenTxnType() {
        return openTxnType;
    }

    public void setOpenTxnType(String openTxnType) {
        this.openTxnType = openTxnType;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public long getCapturedTotal() {
        return capturedTotal;
    }

    public void setCapturedTotal(long capturedTotal) {
        this.capturedTotal = capturedTotal;
    }

    public AmountDetail getOrderAmountDetail() {
        return orderAmountDetail;
    }

    public void setOrderAmountDetail(AmountDetail orderAmountDetail) {
        this.orderAmountDetail = orderAmountDetail;
    }

    public AmountDetail getCapturedAmountDetail() {
        return capturedAmountDetail;
    }

    public void setCapturedAmountDetail(AmountDetail capturedAmountDetail) {
        this.capturedAmountDetail = capturedAmountDetail;
    }

    public long getAuthTotal() {
        return authTotal;
    }

    public void setAuthTotal(long authTotal) {
        this.authTotal = authTotal;
    }

    public AmountDetail getAuthAmountDetail() {
        return authAmountDetail;
    }

    public void setAuthAmountDetail(AmountDetail authAmountDetail) {
        this.authAmountDetail = authAmountDetail;
    }

}
