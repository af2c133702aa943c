/*
 * Names two template formats as plain strings: PROPRIETARY and ISO.
 */
package com.selveto.hipay.hal.fingerprint.constant;

/**
 * Liste des templates
 */
public class TemplateMode {
    public static final String  PROPRIETARY = "PROPRIETARY";

    public static final String  ISO = "ISO";
}
