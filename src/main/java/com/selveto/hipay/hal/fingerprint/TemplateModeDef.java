/*
 * Source-only marker for template mode strings; getTemplateType distinguishes only ISO.
 */
package com.selveto.hipay.hal.fingerprint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TemplateModeDef {
}
