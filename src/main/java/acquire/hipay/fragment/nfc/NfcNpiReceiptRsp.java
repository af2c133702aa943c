package acquire.hipay.fragment.nfc;

/**
 * Answer (JSON) of the digital receipt upload; code 200 means the receipt was stored.
 */
public class NfcNpiReceiptRsp {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
