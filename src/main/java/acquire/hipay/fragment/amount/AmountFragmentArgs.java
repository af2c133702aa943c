/*
 * Plain holder for the values AmountFragment reads in onViewCreated: prompt text, currency prefix,
 * reversal flag and amount cap, filled through setters before newInstance.
 */
package acquire.hipay.fragment.amount;

public class AmountFragmentArgs {

    /** The prompt for amount */
    private String prompt;
    /** Currency */
    private String currency;
    /** Transaction type, true for reversal */
    private boolean isReversal;
    /** maximum amount limit */
    private long amountLimit;

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isReversal() {
        return isReversal;
    }

    public void setReversal(boolean reversal) {
        isReversal = reversal;
    }

    public long getAmountLimit() {
        return amountLimit;
    }

    /**
     * Zero or less disables the cap in AmountFragment's setText check.
     */
    public void setAmountLimit(long amountLimit) {
        this.amountLimit = amountLimit;
    }
}
