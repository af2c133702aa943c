/*
 * String constants naming key algorithms, with an annotation that limits annotated values to AES
 * or DES.
 */
package com.selveto.hipay.hal.pin.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class KeyAlgorithm {

    /**
     * The retention is SOURCE, so only build-time lint checks this; at runtime any string is
     * accepted.
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @StringDef({AES, DES})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlgorithmDef {
    }

    /**
     * Advanced Encryption Standard
     */
    public static final String AES = "AES";

    /**
     * Data Encryption Standard
     */
    public static final String DES = "DES";

}
