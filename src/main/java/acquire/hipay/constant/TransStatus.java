/*
 * Lists the integer transaction status codes, each paired with a display label through BindTag.
 * TransStatusDef lets lint check that only these codes are passed. getDescription finds a code's
 * label by reflection at run time.
 */
package acquire.hipay.constant;

import acquire.bizcontract.BindTag;

import androidx.annotation.IntDef;

import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

public class TransStatus {

    @BindTag("Unknown")
    public static final int UNKNOWN = 0;
    @BindTag("Success")
    public static final int SUCCESS = 1;
    @BindTag("Declined")
    public static final int DECLINED = -1;
    @BindTag("Cancelled")
    public static final int CANCELLED = 2;
    @BindTag("Refunded")
    public static final int REFUNDED = 3;
    @BindTag("Captured")
    public static final int CAPTURED = 4;
    /**
     * Codes are not contiguous: 5 to 11 are unused, so a lookup for any of them returns an empty
     * string.
     */
    @BindTag("Partial Cancelled")
    public static final int PART_CANCELLED = 12;
    @BindTag("Partial Refunded")
    public static final int PART_REFUNDED = 13;
    @BindTag("Partial Captured")
    public static final int PART_CAPTURED = 14;
    @BindTag("Reversal")
    public static final int REVERSALED = 15;

    /**
     * Transaction status constant type
     */
    @IntDef({UNKNOWN, SUCCESS, DECLINED, CANCELLED, REFUNDED, CAPTURED, PART_CANCELLED, PART_REFUNDED, PART_CAPTURED, REVERSALED})
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransStatusDef {
    }

    /**
     * Scans the declared fields and returns the BindTag value of the first one whose int equals
     * value. For example, -1 gives Declined and 7 gives an empty string. TransStatusDef has source
     * retention, so ints outside the set still reach this method at run time.
     */
    public static String getDescription(@TransStatusDef int value) {
        Field[] fields = TransStatus.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                // The object argument is ignored when reading a static field, so passing the class
                // object works.
                if (field.getInt(TransStatus.class) == value) {
                    BindTag description = field.getAnnotation(BindTag.class);
                    if (description != null) {
                        return description.value();
                    }
                }
            } catch (IllegalAccessException e) {
                LoggerUtils.e("TransStatus getDescription error!", e);
            }
        }
        return "";
    }

}
