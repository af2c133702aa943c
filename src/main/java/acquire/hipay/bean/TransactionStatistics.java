/*
 * Mutable pair of a transaction count and a total amount, both set through the constructor.
 */
package acquire.hipay.bean;

/**
 * Bean class for transaction statistics
 */

public class TransactionStatistics {
    private int transNum;
    /**
     * Kept as a long, so it can hold totals beyond the int range that transNum is limited to.
     */
    private long transAmount;

    public TransactionStatistics(int transNum, long transAmount) {
        this.transNum = transNum;
        this.transAmount = transAmount;
    }

    public int getTransNum() {
        return transNum;
    }

    public void setTransNum(int transNum) {
        this.transNum = transNum;
    }

    public long getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(long transAmount) {
        this.transAmount = transAmount;
    }
}
