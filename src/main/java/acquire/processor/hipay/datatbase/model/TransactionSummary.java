/*
 * Plain result type, not a Room entity. Room fills it from a query whose column names match its
 * field names, so each result column must be named txnType, amountDirection, amountTarget, count
 * or amount.
 */
package acquire.processor.hipay.datatbase.model;

/**
 * Count and total amount of one transaction type, as grouped by the settlement queries.
 */
public class TransactionSummary {
    private String txnType;
    private int amountDirection;
    private int amountTarget;
    /**
     * count is an int while amount is a long, so a summed total past 2147483647 still fits in
     * amount.
     */
    private int count;
    private long amount;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public int getAmountDirection() {
        return amountDirection;
    }

    public void setAmountDirection(int amountDirection) {
        this.amountDirection = amountDirection;
    }

    public int getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(int amountTarget) {
        this.amountTarget = amountTarget;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
