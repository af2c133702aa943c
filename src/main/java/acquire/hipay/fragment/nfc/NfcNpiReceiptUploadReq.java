package acquire.hipay.fragment.nfc;

/**
 * Body (JSON) of the digital receipt upload: the order, its amount and time, and the receipt
 * image as a data URI.
 */
public class NfcNpiReceiptUploadReq {
    private final String orderNo;
    /** Amount in minor units */
    private final long amount;
    /** Transaction time, formatted */
    private final String transTime;
    /** "data:image/png;base64,..." */
    private final String transDetail;

    public NfcNpiReceiptUploadReq(String orderNo, long amount, String transTime, String transDetail) {
        this.orderNo = orderNo;
        this.amount = amount;
        this.transTime = transTime;
        this.transDetail = transDetail;
    }
}
