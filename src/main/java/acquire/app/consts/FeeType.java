/*
 * Names the two fee kinds as string constants, and FeeTypeDef lets lint flag any other string
 * passed where a fee type is expected.
 */
package acquire.app.consts;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class FeeType {
    public static final String FLAT = "FLAT";
    public static final String PERCENT = "PERCENT";

    @StringDef({FLAT, PERCENT})
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeeTypeDef {
    }

}
