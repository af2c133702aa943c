/*
 * Defines string constants for the two key schemes, plus an annotation that limits annotated
 * values to exactly these two.
 */
package com.selveto.hipay.hal.pin.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Key schemes: Master/session and DUKPT.
 */
public class KeyScheme {

    /**
     * The retention is SOURCE, so lint checks this at build time but nothing enforces it at
     * runtime.
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @StringDef({MKSK, DUKPT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeySchemeDef {
    }

    /**
     * set Mk/Sk key
     */
    public static final String MKSK = "MKSK";

    /**
     * set Dukpt key
     */
    public static final String DUKPT = "DUKPT";
}
