/*
 * Plain mutable holder for one report. It keeps sale and refund totals and counts, each total with
 * an AmountDetail, plus a date and a currency. It also holds breakdown lists by tender, operator
 * and hour. It has only getters and setters, with no sums or checks tying the totals to the lists.
 */
package acquire.app.database.model;

import acquire.app.database.beans.HourSale;
import acquire.app.database.beans.OperatorSale;
import acquire.app.database.beans.TenderSale;

import com.selveto.hipay.base.bean.AmountDetail;

import java.util.Date;
import java.util.List;

public class Report {

    private long id;

    private Date date;

    private long saleTotal;

    /**
     * Starts as an empty AmountDetail, so the getter returns non-null unless the setter is given
     * null; refundAmountDetail follows the same rule.
     */
    private AmountDetail saleAmountDetail = new AmountDetail();

    /**
     * Totals and counts are longs starting at 0. Nothing here keeps them consistent with each
     * other or with the lists.
     */
    private long refundTotal;

    private long refundCount;

    private AmountDetail refundAmountDetail = new AmountDetail();

    private long saleCount;

    private String currencyCode;

    /**
     * The three breakdown lists are null until set, and their getters return the stored list
     * itself, not a copy.
     */
    private List<TenderSale> tenderSales;

    private List<OperatorSale> operatorSales;

    private List<HourSale> hourSales;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Date is kept by reference, so changes to the passed Date show here.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(long saleTotal) {
        this.saleTotal = saleTotal;
    }

    public long getRefundTotal() {
        return refundTotal;
    }

    public void setRefundTotal(long refundTotal) {
        this.refundTotal = refundTotal;
    }

    public long getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(long saleCount) {
        this.saleCount = saleCount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<TenderSale> getTenderSales() {
        return tenderSales;
    }

    public void setTenderSales(List<TenderSale> tenderSales) {
        this.tenderSales = tenderSales;
    }

    public List<OperatorSale> getOperatorSales() {
        return operatorSales;
    }

    public void setOperatorSales(List<OperatorSale> operatorSales) {
        this.operatorSales = operatorSales;
    }

    public long getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(long refundCount) {
        this.refundCount = refundCount;
    }

    public AmountDetail getSaleAmountDetail() {
        return saleAmountDetail;
    }

    public void setSaleAmountDetail(AmountDetail saleAmountDetail) {
        this.saleAmountDetail = saleAmountDetail;
    }

    public AmountDetail getRefundAmountDetail() {
        return refundAmountDetail;
    }

    public void setRefundAmountDetail(AmountDetail refundAmountDetail) {
        this.refundAmountDetail = refundAmountDetail;
    }

    public List<HourSale> getHourSales() {
        return hourSales;
    }

    public void setHourSales(List<HourSale> hourSales) {
        this.hourSales = hourSales;
    }
}
