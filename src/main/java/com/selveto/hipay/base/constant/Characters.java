/*
 * Character sets for letters, digits and hex digits; HEX is NUMBER followed by both cases of a to
 * f.
 */
package com.selveto.hipay.base.constant;

public class Characters {
    public static final String LETTER = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String NUMBER = "0123456789";
    public static final String HEX = NUMBER + "abcdefABCDEF";
}
