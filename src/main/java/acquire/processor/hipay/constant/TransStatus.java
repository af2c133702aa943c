/*
 * Transaction status codes, each tagged with a display label; getDescription maps a code back to
 * its label by reflection, and TransStatusDef restricts annotated ints to these codes at lint
 * time.
 */
package acquire.processor.hipay.constant;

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
    @BindTag("Cancelled")
    public static final int CANCELLED = 2;
    @BindTag("Refunded")
    public static final int REFUNDED = 3;
    @BindTag("Captured")
    public static final int CAPTURED = 4;
    @BindTag("Partial Cancelled")
    public static final int PART_CANCELLED = 12;
    @BindTag("Partial Refunded")
    public static final int PART_REFUNDED = 13;
    @BindTag("Partial Captured")
    public static final int PART_CAPTURED = 14;
    @BindTag("Reversal")
    public static final int REVERSALED = 15;
    @BindTag("Declined")
    public static final int DECLINED = -1;

    /**
     * Scans every declared field, reads its static int value and returns the BindTag text of the
     * first field equal to status; for example 12 yields "Partial Cancelled", while a code with no
     * field, such as 5, yields an empty string.
     */
    public static String getDescription(@TransStatusDef int status) {
        Field[] fields = TransStatus.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                // The argument to getInt is ignored because the fields are static.
                if (field.getInt(TransStatus.class) == status) {
                    BindTag bindTag = field.getAnnotation(BindTag.class);
                    if (bindTag != null) {
                        return bindTag.value();
                    }
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and skipped, and the scan goes on to the
                // next field.
                LoggerUtils.e("TransStatus getDescription error!", e);
            }
        }
        return "";
    }

    /**
     * Adding a status means adding both the tagged constant above and its entry here.
     */
    @IntDef({
            TransStatus.UNKNOWN, TransStatus.SUCCESS,
            TransStatus.CANCELLED, TransStatus.REFUNDED,
            TransStatus.CAPTURED, TransStatus.PART_CANCELLED,
            TransStatus.PART_REFUNDED, TransStatus.PART_CAPTURED,
            TransStatus.REVERSALED, TransStatus.DECLINED
    })
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransStatusDef {
    }

}
