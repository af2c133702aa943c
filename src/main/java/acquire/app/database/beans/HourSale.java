/*
 * Holds one hour's sales and refunds as separate totals, counts and AmountDetail breakdowns, with
 * no logic beyond getters and setters. Both breakdowns are created with the object, so they are
 * non-null until a setter stores null.
 */
package acquire.app.database.beans;

import com.selveto.hipay.base.bean.AmountDetail;

public class HourSale {
    private int hour;

    /**
     * Sale and refund figures are kept apart as longs rather than netted into one value, so a
     * report can show both sides.
     */
    private long saleTotal;
    private long refundTotal;
    private long saleCount;
    private long refundCount;

    /**
     * Created eagerly, so a new instance can have amounts added to its breakdowns without a null
     * check first.
     */
    private AmountDetail saleAmountDetail = new AmountDetail();
    private AmountDetail refundAmountDetail = new AmountDetail();


    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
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
