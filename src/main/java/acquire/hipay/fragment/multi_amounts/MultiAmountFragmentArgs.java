/*
 * Holds the mutable settings passed to InputMultiAmountsFragment and returned unchanged as the
 * same object through its callback. The three support flags decide which optional rows appear. The
 * fragment writes its results into amountDetail in place. maxAmountDetail supplies per-row caps,
 * and isReversal only adds a minus sign to the displayed amounts.
 */
package acquire.hipay.fragment.multi_amounts;

import com.selveto.hipay.base.bean.AmountDetail;

public class MultiAmountFragmentArgs {

    private String title;
    private boolean supportTip;
    private boolean supportTax;
    private boolean supportServiceFee;
    /**
     * This must be non-null before the fragment's view is created; the fragment reads it directly
     * and writes confirmed amounts into it.
     */
    private AmountDetail amountDetail;
    private String currency;
    private boolean isReversal;
    /**
     * This may be null, which leaves every row uncapped; a null value for an individual part
     * leaves only that row uncapped.
     */
    private AmountDetail maxAmountDetail;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isSupportTip() {
        return supportTip;
    }

    public void setSupportTip(boolean supportTip) {
        this.supportTip = supportTip;
    }

    public boolean isSupportTax() {
        return supportTax;
    }

    public void setSupportTax(boolean supportTax) {
        this.supportTax = supportTax;
    }

    public boolean isSupportServiceFee() {
        return supportServiceFee;
    }

    public void setSupportServiceFee(boolean supportServiceFee) {
        this.supportServiceFee = supportServiceFee;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AmountDetail getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(AmountDetail amountDetail) {
        this.amountDetail = amountDetail;
    }

    public AmountDetail getMaxAmountDetail() {
        return maxAmountDetail;
    }

    public void setMaxAmountDetail(AmountDetail maxAmountDetail) {
        this.maxAmountDetail = maxAmountDetail;
    }

    public boolean isReversal() {
        return isReversal;
    }

    public void setReversal(boolean reversal) {
        isReversal = reversal;
    }
}
