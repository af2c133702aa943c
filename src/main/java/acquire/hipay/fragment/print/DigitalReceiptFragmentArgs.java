/*
 * Plain holder for what DigitalReceiptFragment needs: the transaction, a receipt bitmap, a URL and
 * a receipt type. It is filled through setters and passed to DigitalReceiptViewModel.init.
 */
package acquire.hipay.fragment.print;

import android.graphics.Bitmap;

import com.newland.channel.base.bean.TransactionInfo;

public class DigitalReceiptFragmentArgs {
    private TransactionInfo transactionInfo;

    private Bitmap receipt;

    private String url;

    /**
     * Defaults to 0 if never set; what each value means is decided where it is read, not here.
     */
    private int digitalReceiptType;

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public Bitmap getReceipt() {
        return receipt;
    }

    public void setReceipt(Bitmap receipt) {
        this.receipt = receipt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDigitalReceiptType() {
        return digitalReceiptType;
    }

    public void setDigitalReceiptType(int digitalReceiptType) {
        this.digitalReceiptType = digitalReceiptType;
    }
}
