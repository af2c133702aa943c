/*
 * Holds fixed names used by the processor: configuration and asset file names, parameter keys and
 * NFC order endpoints.
 */
package acquire.processor.hipay.constant;

/**
 * @Description :  用于SDK的常量
 */

public class HiPayProcessorConst {
    public static final String HIPAY_EMV_PAYMENT_SERVICE_CONFIG = "hipay_emv.xml";
    public static final String PACK_8583_CONFIG = "hipay_8583.xml";
    public static final String HIPAY_LOGO_IMG = "RECEIPT_LOGO.bmp";
    public static final String HIPAY_PROCESSORRESPONSE_CODE = "hipay_response_code.json";

    /**
     * Keys under which the host address, port, maximum refund amount, communication timeout and
     * STAN are looked up as parameters.
     */
    public static class DataKey {
        public static final String PARAMS_KEY_HIPAY_IP = "HIPAY_IP";
        public static final String PARAMS_KEY_HIPAY_PORT = "HIPAY_PORT";
        public static final String PARAMS_KEY_HIPAY_MAX_REFUND_AMOUNT = "HIPAY_MAX_REFUND_AMOUNT";
        public static final String PARAMS_KEY_HIPAY_COMM_TIMEOUT = "HIPAY_COMM_TIMEOUT";
        public static final String PARAMS_KEY_HIPAY_STAN = "HIPAY_STAN";

    }

    public static final String NFC_ORDER_QUERY_PATH = "http://203.0.113.8:7445/hce/order/query/";
    public static final String NFC_ORDER_CREATE_PATH = "http://203.0.113.8:7445/hce/order/create/";
    /**
     * Unlike the other two paths, this one ends with a query marker, so parameters are appended
     * straight after it.
     */
    public static final String NFC_ORDER_PAY_PATH = "http://203.0.113.8:7445/hce_view/#/pay?";
}
