/*
 * Card scheme names as string constants for comparison and display; GIRO_CARD and CARTES_BANCAIRES
 * are not final, so any code can reassign them at runtime.
 */
package com.selveto.hipay.base.constant;

public class CardSchemes {
    public static final String VISA = "VISA";
    public static final String MASTER_CARD = "MASTER";
    public static String GIRO_CARD = "Girocard";
    public static String CARTES_BANCAIRES = "Cartes Bancaires";
    public static final String INTERAC = "INTERAC";
    public static final String AMEX = "AMEX";
    public static final String JCB = "JCB";
    public static final String CUP = "CUP";
    public static final String DINERS = "DinersClub";
    public static final String DISCOVER = "DISCOVER";
    public static final String MCCS = "MCCS";
    public static final String RUPAY = "RUPAY";
}
