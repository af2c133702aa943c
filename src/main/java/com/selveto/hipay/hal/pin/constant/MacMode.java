package com.selveto.hipay.hal.pin.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * As to mac algorithm mode, 0 indicates 9606, 1 indicates X99, 2 indicates X919, 3 indicates ECB.
 */
public class MacMode {

    /**
     * Lint-only check limiting annotated ints to 0–3. The numbering matches the class comment, so
     * renumbering changes which mode a stored value means.
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @IntDef({TYPE_9606, TYPE_X99, TYPE_X919, TYPE_ECB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MacModeTypeDef {
    }

    public static final int TYPE_9606 = 0;

    //ANSI X9.9 standard
    public static final int TYPE_X99 = 1;

    //ANSI X9.19 standard
    public static final int TYPE_X919 = 2;

    //MAC algorithm ECB mode
    public static final int TYPE_ECB = 3;

}
