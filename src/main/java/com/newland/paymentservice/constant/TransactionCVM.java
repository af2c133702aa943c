/*
 * Two-digit string codes for the cardholder verification method. The first digit names the method,
 * from 0 for not applicable up to 7 for unrecognised. The second digit is 1 when a signature is
 * also needed and 0 when it is not. For example, "21" means online PIN plus signature, and "10"
 * means no CVM without signature. The fields are public static and not final, so they can be
 * reassigned at runtime.
 */
package com.newland.paymentservice.constant;

public class TransactionCVM {
    public static String PS_CVM_NA = "00";
    public static String PS_CVM_NOCVM = "10";
    public static String PS_CVM_SIGNATURE = "01";
    public static String PS_CVM_NOCVM_SIGNATURE = "11";
    public static String PS_CVM_ONLINE_PIN = "20";
    public static String PS_CVM_ONLINE_PIN_SIGNATURE = "21";
    public static String PS_CVM_CDCVM = "30";
    public static String PS_CVM_CDCVM_SIGNATURE = "31";
    public static String PS_CVM_OFFLINE_PIN = "40";
    public static String PS_CVM_OFFLINE_PIN_SIGNATURE = "41";
    public static String PS_CVM_OFFLINE_ENCIPHERED_PIN = "50";
    public static String PS_CVM_OFFLINE_ENCIPHERED_PIN_SIGNATURE = "51";
    public static String PS_CVM_CARDHOLDER_ID = "60";
    public static String PS_CVM_CARDHOLDER_ID_SIGNATURE = "61";
    public static String PS_CVM_UNRECOGNIZE = "70";
    public static String PS_CVM_UNRECOGNIZE_SIGNATURE = "71";
}
