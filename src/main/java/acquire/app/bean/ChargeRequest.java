package acquire.app.bean;

import acquire.app.database.beans.SaleItem;

import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.bean.AmountItem;

import java.util.List;

/**
 * What the merchant is about to charge: the amounts, the items sold, the note and the operator,
 * and for a follow-up payment on an open order (repay) that order's number.
 */
public class ChargeRequest {

    private AmountDetail amountDetail;

    private List<SaleItem> saleItems;

    private String note;

    private String operator;

    private String orderNo;

    private boolean repay;

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public List<SaleItem> getSaleItems() {
        return saleItems;
    }

    public void setSaleItems(List<SaleItem> saleItems) {
        this.saleItems = saleItems;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public boolean isRepay() {
        return repay;
    }

    public void setRepay(boolean repay) {
        this.repay = repay;
    }

    /**
     * The amount to charge: subtotal, tip, tax, fees and cashback, less the discounts. 0 without
     * an amount detail.
     */
    public long getTotal() {
        if (amountDetail == null) {
            return 0L;
        }
        long total = amountDetail.getSubtotal() + amountDetail.getTip() + amountDetail.getTax()
                + amountDetail.getCashback();
        if (amountDetail.getFees() != null) {
            for (AmountItem fee : amountDetail.getFees()) {
                total += fee.getAmount();
            }
        }
        if (amountDetail.getDiscounts() != null) {
            for (AmountItem discount : amountDetail.getDiscounts()) {
                total -= discount.getAmount();
            }
        }
        return total;
    }
}
