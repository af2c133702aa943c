package acquire.hipay.fragment.qrcode;

/**
 * What the QR display screen shows: the amount and the code content for the customer to scan.
 */
public class QrCodeFragmentArgs {
    private long amount;
    private String currencyCode;
    private String qrCode;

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

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
