package com.selveto.hipay.hal.fingerprint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source. Nothing checks the string at runtime; getFingerPosition accepts ten exact
 * names.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FingerTypeDef {

}
