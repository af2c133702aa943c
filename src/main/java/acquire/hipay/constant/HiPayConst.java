package acquire.hipay.constant;

/**
 * const
 */

public class HiPayConst {

    /**
     * NFC online host
     */
    public static final String NFC_HOST = "http://203.0.113.10:7445";


    /**
     * Order creation path
     */
    public static final String NFC_ORDER_CREATE_PATH = "/hce/order/create/";

    /**
     * Order query path for querying order status
     */
    public static final String NFC_ORDER_QUERY_PATH = "/hce/order/query/";

    /**
     * Order payment path #pay
     */
    public static final String NFC_ORDER_PAY_PATH = "/hce_view/#/pay?";
}
