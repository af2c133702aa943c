/*
 * Holds the sale and refund totals, counts and AmountDetail breakdowns for one payment tender,
 * with no logic beyond getters and setters. The breakdowns start as new objects, so they are
 * non-null unless a setter passes null.
 */
package acquire.app.database.beans;

import com.selveto.hipay.base.bean.AmountDetail;

public class TenderSale {
    private String tender;
    /**
     * Sale and refund totals are separate longs; neither is subtracted from the other here.
     */
    private long saleTotal;
    private long refundTotal;
    private long saleCount;
    private long refundCount;

    /**
     * Initialised at construction, so code that builds a TenderSale and fills it in can use these
     * breakdowns straight away.
     */
    private AmountDetail saleAmountDetail = new AmountDetail();
    private AmountDetail refundAmountDetail = new AmountDetail();

    public String getTender() {
        return tender;
    }

    public void setTender(String tender) {
        this.tender = tender;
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
}
