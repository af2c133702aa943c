/*
 * Two integer codes, 0 and 1, naming the digital receipt kinds.
 */
package acquire.bizcontract;

public class DigitalReceiptType {
    public static int DIGITAL_RECEIPT_FLY_RECEIPT = 0;
    public static int DIGITAL_RECEIPT_NPI_RECEIPT = 1;
}
