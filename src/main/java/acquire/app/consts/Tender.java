/*
 * Lists payment-method labels as plain string constants with no annotation limiting their use; the
 * NFC label is the two-word text "NFC TAG".
 */
package acquire.app.consts;

public class Tender {
    public static final String PAYMENT_NFC = "NFC TAG";
    public static final String PAYMENT_CASH = "CASH";
    public static final String PAYMENT_QR = "QR";
    public static final String PAYMENT_CARD = "CARD";
    public static final String PAYMENT_FINGERPRINT = "FINGERPRINT";

}
