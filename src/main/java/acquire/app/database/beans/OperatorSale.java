/*
 * Holds one operator's sale and refund figures: a total, a count and an AmountDetail breakdown for
 * each side. The object is a plain getter and setter holder, and both breakdowns exist from
 * construction until a setter replaces them.
 */
package acquire.app.database.beans;

import com.selveto.hipay.base.bean.AmountDetail;

public class OperatorSale {
    /**
     * The operator text acts as the grouping key, and nothing here checks it for null or for
     * repeats across a list.
     */
    private String operator;

    /**
     * Sale values stay separate from the refund values further down, so the net amount must be
     * worked out by the caller.
     */
    private long saleTotal;
    private long saleCount;

    /**
     * Created eagerly, like the refund breakdown below, so a fresh instance can be filled without
     * a null check.
     */
    private AmountDetail saleAmountDetail = new AmountDetail();

    private long refundTotal;
    private long refundCount;

    private AmountDetail refundAmountDetail = new AmountDetail();

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public long getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(long saleTotal) {
        this.saleTotal = saleTotal;
    }

    public long getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(long saleCount) {
        this.saleCount = saleCount;
    }

    public AmountDetail getSaleAmountDetail() {
        return saleAmountDetail;
    }

    public void setSaleAmountDetail(AmountDetail saleAmountDetail) {
        this.saleAmountDetail = saleAmountDetail;
    }

    public long getRefundTotal() {
        return refundTotal;
    }

    public void setRefundTotal(long refundTotal) {
        this.refundTotal = refundTotal;
    }

    public long getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(long refundCount) {
        this.refundCount = refundCount;
    }

    public AmountDetail getRefundAmountDetail() {
        return refundAmountDetail;
    }

    public void setRefundAmountDetail(AmountDetail refundAmountDetail) {
        this.refundAmountDetail = refundAmountDetail;
    }
}
