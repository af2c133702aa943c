/*
 * Two-digit string codes for the selected service type. They run from "00" to "17" in steps of
 * one, and balance inquiry stands apart at "33". The fields are mutable public statics, not
 * constants, so the compiler does not inline them and any reassignment is visible to all readers.
 */
package com.newland.paymentservice.constant;

public class ServiceSelection {
    public static String SELSERV_NONE = "00";
    public static String SELSERV_PAYMENT = "01";
    public static String SELSERV_REFUND = "02";
    public static String SELSERV_CANCELLATION = "03";
    public static String SELSERV_PRE_AUTH = "04";
    public static String SELSERV_UPDATE_PREAUTH = "05";
    public static String SELSERV_PAYMENT_COMPLETION = "06";
    public static String SELSERV_CASH_ADVANCE = "07";
    public static String SELSERV_DEFERRED_PAYMENT = "08";
    public static String SELSERV_DEFERRED_PAYMENT_COMPLETION = "09";
    public static String SELSERV_VOICE_AUTHORISATION = "10";
    public static String SELSERV_CARDHOLDER_DETECTION = "11";
    public static String SELSERV_CARD_VALIDITY_CHECK = "12";
    public static String SELSERV_NO_SHOW = "13";
    public static String SELSERV_ORIGINAL_CREDIT = "14";
    public static String SELSERV_QUASI_CASH = "15";
    public static String SELSERV_INSTALMENT_PAYMENT = "16";
    public static String SELSERV_RECURRING_PAYMENT = "17";
    public static String SELSERV_BALANCE_INQUIRY = "33";
}
