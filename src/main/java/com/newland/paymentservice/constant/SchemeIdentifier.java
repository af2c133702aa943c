/*
 * Scheme name strings. The fields are public static but not final, so an assignment anywhere
 * changes the value that every later reader sees.
 */
package com.newland.paymentservice.constant;

public class SchemeIdentifier {
    public static String CUP = "CUP"; // 银联
    public static String VISA = "VISA"; // VISA
    public static String MASTER = "MASTER"; // mastercard
    public static String AMEX = "AMEX"; //AMEX
    public static String DISCOVER = "DISCOVER"; //discover
    public static String JCB = "JCB"; //JCB
    public static String MCCS = "MCCS"; //MCCS
    public static String RUPAY = "RUPAY"; //RUPAY
    public static String PURE = "PURE"; //PURE
    public static String INTERAC = "INTERAC"; //INTERAC
    /**
     * These last two values are mixed case, and Cartes Bancaires contains a space. Case-sensitive
     * comparisons must use them exactly as written.
     */
    public static String GIRO_CARD = "Girocard"; //Girocard
    public static String CARTES_BANCAIRES = "Cartes Bancaires"; //Cartes Bancaires
}
