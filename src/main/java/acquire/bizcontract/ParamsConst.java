/*
 * Defines the string keys under which terminal settings are named, grouped by blank lines. Each
 * value is a distinct literal, and only that literal text is the key. Renaming a constant leaves
 * the key unchanged, while editing its value changes the key itself, and a new key must not reuse
 * an existing value.
 */
package acquire.bizcontract;

public class ParamsConst {

    /**
     * Most values are camelCase, but EMV_AID_CAPK and FIRST_RUN are upper case, so copy values
     * exactly instead of deriving them from constant names.
     */
    public static final String PARAMS_KEY_PARAMETERS_VERSION = "parameterVersion";
    public static final String PARAMS_KEY_DIGITAL_RECEIPT = "digitalReceiptEnabled";
    public static final String PARAMS_KEY_DIGITAL_RECEIPT_TYPE = "digitalReceiptType";
    public static final String PARAMS_KEY_SIGNATURE_ON_SCREEN = "signatureOnScreen";
    /**
     * The value text ends in Sec here and for the PIN entry keys, and in Ms for the scanner
     * timeout, while cardReaderTimeout carries no unit in its text.
     */
    public static final String PARAMS_KEY_RESULT_TIMEOUT = "resultTimeoutSec";
    /**
     * This scanner timeout key sits in the first group, not with the ext device keys further down.
     */
    public static final String PARAMS_KEY_EXT_HID_SCANNER_TIMEOUT = "extHidScannerTimeoutMs";
    public static final String PARAMS_KEY_PRIORITY_SCANNER = "priorityScanner";
    public static final String PARAMS_KEY_OPERATOR_ENABLED = "operatorEnabled";
    public static final String PARAMS_KEY_ADMIN_PASSWORD = "adminPassword";
    public static final String PARAMS_KEY_MANAGER_PASSWORD = "managerPassword";

    /**
     * The SVC constants map to values spelled out as serviceFee, so the abbreviation svc appears
     * in none of the key strings.
     */
    public static final String PARAMS_KEY_SVC_ENABLED = "serviceFeeEnabled";
    public static final String PARAMS_KEY_SVC_FEE_TYPE = "serviceFeeType";
    public static final String PARAMS_KEY_SVC_PERCENT = "serviceFeePercent";
    public static final String PARAMS_KEY_SVC_FLAT = "serviceFeeFlat";
    public static final String PARAMS_KEY_TAX_ENABLED = "taxEnabled";
    public static final String PARAMS_KEY_TIP_ENABLED = "tipEnabled";
    public static final String PARAMS_KEY_TIP_INCLUDE_TAX = "tipIncludeTax";
    public static final String PARAMS_KEY_FLY_PARAMETER = "flyParameterEnabled";

    public static final String PARAMS_KEY_AUTO_SETTLE_ENABLED = "autoSettleEnabled";
    public static final String PARAMS_KEY_AUTO_PRINT = "autoPrint";
    public static final String PARAMS_KEY_AUTO_SETTLE_TIME = "autoSettleTime";
    /**
     * This belongs to the auto group by constant name, but its value is "receiptCopies", without
     * the auto prefix.
     */
    public static final String PARAMS_KEY_AUTO_RECEIPT_COPIES = "receiptCopies";

    /**
     * The BASE part of these constant names does not appear in the values; for example,
     * PARAMS_KEY_BASE_CURRENCY_CODE is just "currencyCode".
     */
    public static final String PARAMS_KEY_BASE_CURRENCY_CODE = "currencyCode";
    public static final String PARAMS_KEY_BASE_ADDRESS1 = "address1";
    public static final String PARAMS_KEY_BASE_ADDRESS2 = "address2";
    public static final String PARAMS_KEY_BASE_ADDRESS3 = "address3";
    public static final String PARAMS_KEY_BASE_ADDRESS4 = "address4";
    public static final String PARAMS_KEY_BASE_MERCHANT_NAME = "merchantName";
    public static final String PARAMS_KEY_BASE_PHONE_NUMBER = "phoneNumber";
    public static final String PARAMS_KEY_BASE_ORDER_RETENTION_DAYS = "orderRetentionDays";
    public static final String PARAMS_KEY_BASE_AMOUNT_COMMA_DECIMAL = "amountCommaDecimal";

    public static final String PARAMS_KEY_EXT_PRINTER = "extPrinterEnabled";
    public static final String PARAMS_KEY_EXT_PIN_PAD = "extPinPadEnabled";
    public static final String PARAMS_KEY_EXT_PRINTER_CONNECT_MODE = "extPrinterConnectMode";
    public static final String PARAMS_KEY_EXT_PRINTER_UART_BAUD_RATE = "extPrinterUartBaudRate";
    public static final String PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE = "extPinPadConnectMode";
    public static final String PARAMS_KEY_EXT_SCANNER_CONNECT_MODE = "extScannerConnectMode";
    public static final String PARAMS_KEY_EXT_SCANNER_UART_BAUD_RATE = "extScannerUartBaudRate";

    /**
     * Several transaction keys here have a matching OnCharge key further down, for example txnSale
     * and saleOnCharge, but not all of them do: txnRefund and txnVoid have none.
     */
    public static final String PARAMS_KEY_TXN_SALE = "txnSale";
    public static final String PARAMS_KEY_TXN_QR_PAY = "txnQrPay";
    public static final String PARAMS_KEY_TXN_CASHBACK = "txnCashback";
    public static final String PARAMS_KEY_TXN_CASH_SALE = "txnCashSale";
    public static final String PARAMS_KEY_TXN_PREAUTH = "txnPreAuth";
    public static final String PARAMS_KEY_TXN_REFUND = "txnRefund";
    public static final String PARAMS_KEY_TXN_CASH_ADVANCE = "txnCashAdvance";
    public static final String PARAMS_KEY_TXN_QR_REFUND = "txnQrRefund";
    public static final String PARAMS_KEY_TXN_BALANCE = "txnBalance";
    public static final String PARAMS_KEY_TXN_SCAN_PAY = "txnScanPay";
    public static final String PARAMS_KEY_TXN_VOID = "txnVoid";
    public static final String PARAMS_KEY_TXN_NFC_TAG = "txnNfcTag";
    public static final String PARAMS_KEY_TXN_FINGERPRINT_SALE = "txnFingerprintSale";

    public static final String PARAMS_KEY_EMV_AID_CAPK = "EMV_AID_CAPK";
    public static final String PARAMS_KEY_SALE_ON_CHARGE = "saleOnCharge";
    public static final String PARAMS_KEY_PRE_AUTH_ON_CHARGE = "preAuthOnCharge";
    public static final String PARAMS_KEY_CASH_SALE_ON_CHARGE = "cashSaleOnCharge";
    public static final String PARAMS_KEY_CASHBACK_ON_CHARGE = "cashbackOnCharge";
    /**
     * The value is "scanOnCharge", while the matching transaction key is "txnScanPay", so the two
     * do not share a stem.
     */
    public static final String PARAMS_KEY_SCAN_ON_CHARGE = "scanOnCharge";
    public static final String PARAMS_KEY_QR_PAY_ON_CHARGE = "qrPayOnCharge";
    /**
     * The PAY in this constant name and the next one is absent from their values, "nfcTagOnCharge"
     * and "fingerprintSaleOnCharge".
     */
    public static final String PARAMS_KEY_NFC_TAG_PAY_ON_CHARGE = "nfcTagOnCharge";
    public static final String PARAMS_KEY_FINGERPRINT_SALE_PAY_ON_CHARGE = "fingerprintSaleOnCharge";
    public static final String PARAMS_KEY_CHARGE_PRODUCT_ENTRY = "productEntry";
    public static final String PARAMS_KEY_CHARGE_PRODUCT_PRIORITY = "productPriority";

    public static final String PARAMS_KEY_CARD_READER_TIMEOUT = "cardReaderTimeout";
    /**
     * This value keeps the upper-case style of its constant name, unlike its neighbours.
     */
    public static final String PARAMS_KEY_FIRST_RUN = "FIRST_RUN";
    public static final String PARAMS_KEY_CARD_READING_ANIMATION = "cardReadingAnimation";
    public static final String PARAMS_KEY_CARD_CONFIRM_SKIP = "cardConfirmSkip";
    public static final String PARAMS_KEY_PIN_ENTRY_TIMEOUT = "pinEntryTimeoutSec";

    public static final String PARAMS_KEY_ACCESSIBILITY_MODE_ENABLED = "accessibilityEnabled";
    public static final String PARAMS_KEY_ACCESSIBILITY_TYPE = "accessibilityType";
    public static final String PARAMS_KEY_ACCESSIBILITY_PIN_TIMEOUT = "accessibilityPinTimeoutSec";

    public static final String PARAMS_KEY_DISPLAY_BRAND = "displayBrand";
    public static final String PARAMS_KEY_CHARGE_MODE = "chargeMode";
    public static final String PARAMS_KEY_PRIMARY_COLOR = "primaryColor";
    public static final String PARAMS_KEY_SECONDARY_COLOR = "secondaryColor";
    public static final String PARAMS_KEY_LOGO = "logo";
    public static final String PARAMS_KEY_SECOND_SCREEN_TOP = "secondScreenTop";

    public static final String PARAMS_KEY_DCC = "dcc";

}
