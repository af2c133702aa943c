package com.selveto.hipay.hal.fingerprint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source. Nothing checks the string at runtime; getFingerPotion accepts ten exact
 * names.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FingerTypeDef {

}
