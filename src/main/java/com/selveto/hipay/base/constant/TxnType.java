/*
 * Transaction type names as String constants; each value is a distinct text label, so a type can
 * be matched with equals or stored as text.
 */
package com.selveto.hipay.base.constant;

public class TxnType {
    /**
     * Values are case-sensitive, so a comparison with equals must match the exact capitalisation,
     * such as "PreAuth" rather than "preauth".
     */
    public static final String TXN_SALE = "Sale";
    public static final String TXN_NFC_SALE = "NfcSale";
    public static final String TXN_PRE_AUTH = "PreAuth";
    public static final String TXN_AUTH_COMPLETE = "AuthComplete";
    public static final String TXN_REFUND = "Refund";
    public static final String TXN_VOID_AUTH_COMPLETE = "VoidAuthComplete";
    public static final String TXN_VOID_PRE_AUTH = "VoidPreAuth";
    public static final String TXN_VOID_SALE = "VoidSale";
    public static final String TXN_CASH_REFUND = "CashRefund";
    public static final String TXN_QR_REFUND = "QrRefund";

    public static final String TXN_CASH_SALE = "CashSale";
    public static final String TXN_QR_CODE = "QrCode";
    public static final String TXN_FINGERPRINT_SALE = "FingerprintSale";
    public static final String TXN_SCAN_PAY = "ScanPay";

    /**
     * Each value is its constant's name without the TXN_ prefix, written in mixed case, for
     * example TXN_CASH_ADVANCE and "CashAdvance".
     */
    public static final String TXN_CASHBACK = "Cashback";
    public static final String TXN_CASH_ADVANCE = "CashAdvance";
    public static final String TXN_INSTALLMENT = "Installment";
    public static final String TXN_VOID_INSTALLMENT = "VoidInstallment";
    public static final String TXN_BALANCE = "Balance";
    public static final String TXN_SETTLE = "Settle";
    public static final String TXN_OFFLINE_SALE  = "OfflineSale";
    public static final String TXN_REVERSAL  = "Reversal";
}
