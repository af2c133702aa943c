package acquire.bizcontract;

/**
 * Keys of the extras that another app puts into a payment intent. Every public static field is
 * read by reflection and allowed through the intent sanitizer, so a key added here is accepted.
 */
public class TxnTag {
    /** Transaction type, e.g. "Sale", "VoidSale", "Settle" */
    public static final String TRANS_TYPE = "transType";
    /** Items sold (a serializable list) */
    public static final String SALE_ITEMS = "saleItems";
    /** The caller's own order number */
    public static final String OUT_ORDER_NO = "outOrderNo";
    /** The caller's order number of the original transaction (voids, refunds) */
    public static final String ORIG_OUT_ORDER_NO = "origOutOrderNo";
    /** Total amount in minor units */
    public static final String TOTAL = "total";
    /** Tip in minor units */
    public static final String TIP = "tip";
    /** Service fee in minor units */
    public static final String SERVICE_FEE = "serviceFee";
    /** Tax in minor units */
    public static final String TAX = "tax";
    /** Cashback in minor units */
    public static final String CASHBACK = "cashback";
    /** Merchant id (settlement of one merchant) */
    public static final String MID = "mid";
    /** Terminal id (settlement of one merchant) */
    public static final String TID = "tid";
}
