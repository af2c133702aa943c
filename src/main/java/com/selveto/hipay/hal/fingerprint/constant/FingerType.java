/*
 * Names each finger of both hands as plain string constants, five per hand.
 */
package com.selveto.hipay.hal.fingerprint.constant;

/**
 * Liste des types de doigts, les noms sont explicites
 */
public class FingerType {
    /**
     * Values separate hand and finger with a space, unlike the underscore in the constant names,
     * so compare against the value itself.
     */
    public static final String RIGHT_THUMB = "RIGHT THUMB";
    public static final String RIGHT_INDEX = "RIGHT INDEX";
    public static final String RIGHT_MIDDLE = "RIGHT MIDDLE";
    public static final String RIGHT_RING = "RIGHT RING";
    public static final String RIGHT_LITTLE = "RIGHT LITTLE";

    public static final String LEFT_THUMB = "LEFT THUMB";
    public static final String LEFT_INDEX = "LEFT INDEX";
    public static final String LEFT_MIDDLE = "LEFT MIDDLE";
    public static final String LEFT_RING = "LEFT RING";
    public static final String LEFT_LITTLE = "LEFT LITTLE";
}
