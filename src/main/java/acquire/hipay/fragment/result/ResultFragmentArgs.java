package acquire.hipay.fragment.result;

import com.newland.channel.base.bean.TransactionInfo;

/**
 * What the result screens show: success or failure, the message, the amount and the
 * transaction (for the receipts), and how long the screen stays before closing by itself.
 */
public class ResultFragmentArgs {
    private boolean success;
    private String message;
    private long amount;
    private String currencyCode;
    private TransactionInfo transactionInfo;
    /** 0 or less keeps the screen until the user closes it */
    private long displayTimeoutMs;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public long getDisplayTimeoutMs() {
        return displayTimeoutMs;
    }

    public void setDisplayTimeoutMs(long displayTimeoutMs) {
        this.displayTimeoutMs = displayTimeoutMs;
    }
}
