package com.newland.hicore.base.constant;

/**
 * DEFINITION OF SERVICE TRANSACTION TYPES
 *
  */

public class ServiceTxnType {
    /**
     * These codes are not final, so any code can reassign them. Compare them with equals.
     */
    public static String SELSERV_NONE = "00";//No selected service
    public static String SELSERV_PAYMENT = "01";//Payment
    public static String SELSERV_REFUND = "02";//Refund or reversal of payment
    public static String SELSERV_CANCELLATION = "03";//Cancel of a payment in the current business day without settlement
    public static String SELSERV_PRE_AUTH = "04";//PRE-AUTH
    public static String SELSERV_UPDATE_PREAUTH = "05";//Update Preauth
    public static String SELSERV_PAYMENT_COMPLETION = "06";//Complete payment
    public static String SELSERV_CASH_ADVANCE = "07";//Cash-Advance
    public static String SELSERV_DEFERRED_PAYMENT = "08";//Deferred Payment
    public static String SELSERV_DEFERRED_PAYMENT_COMPLETION = "09";//Deferred Payment Completion
    public static String SELSERV_VOICE_AUTHORISATION = "10";//Voice Authorisation
    public static String SELSERV_CARDHOLDER_DETECTION = "11";//Card Holder detection
    public static String SELSERV_CARD_VALIDITY_CHECK = "12";//Card Validity Check
    public static String SELSERV_NO_SHOW = "13";//NO-SHOW
    public static String SELSERV_ORIGINAL_CREDIT = "14";//Original Credit
    public static String SELSERV_QUASI_CASH = "15";//Quasi Cash
    public static String SELSERV_INSTALMENT_PAYMENT = "16";//Instalment payment
    public static String SELSERV_RECURRING_PAYMENT = "17";//Recurring payment
    /**
     * Codes jump from 17 to 33 here.
     */
    public static String SELSERV_BALANCE_INQUIRY = "33";//Balance inquiry
    /**
     * This code has four characters, unlike the two-character codes above. Code that assumes a
     * width of two must handle it separately.
     */
    public static String SELSERV_OFFLINE_PAYMENT = "1000";//Offline payment

}
