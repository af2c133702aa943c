/*
 * Mutable holder of the tip screens' inputs; the fragments and the view model store it by
 * reference and read it through the getters.
 */
package acquire.hipay.fragment.tip;

import java.util.List;

public class TipFragmentArgs {
    /**
     * 货币
     */
    private String currency;
    /**
     * 主体价格是否包含税
     */
    private boolean baseIncludeTax;

    /**
     * 支付主体价格
     */
    private long baseAmount;
    /**
     * 支付总金额
     */
    private long totalAmount;

    /**
     * Percent values such as 15.0 for 15%; the list must be mutable and non-null, since the
     * screens sort it in place, and each entry gives round(baseAmount * percent / 100).
     */
    private List<Float> tipPercents;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isBaseIncludeTax() {
        return baseIncludeTax;
    }

    public void setBaseIncludeTax(boolean baseIncludeTax) {
        this.baseIncludeTax = baseIncludeTax;
    }

    public long getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(long baseAmount) {
        this.baseAmount = baseAmount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<Float> getTipPercents() {
        return tipPercents;
    }

    public void setTipPercents(List<Float> tipPercents) {
        this.tipPercents = tipPercents;
    }
}
