/*
 * Two-digit string result codes. Outcomes 00 to 05 run from approved to partially approved, and
 * 10, 20 and 99 mark the end flag, a service that has not started, and the initial state. The
 * fields are mutable statics, so any reassignment is seen by every reader.
 */
package com.newland.paymentservice.constant;

@SuppressWarnings("unused")
public class TransactionResult {

    public static String APPROVED = "00";
    public static String DECLINED = "01";
    public static String ABORTED = "02";
    public static String VOICE_AUTHORISATION = "03";
    public static String PAYMENT_PART_ONLY = "04";
    public static String PARTIALLY_APPROVED = "05";
    public static String TRANSACTION_END_FLAG = "10";
    public static String TRANS_EVENT_ERR_SERVICE_NOT_START = "20";
    public static String TRANS_INIT = "99";
}
