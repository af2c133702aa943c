/*
 * Maps order record status codes to readable labels. Each constant carries a BindTag text, and
 * getDescription finds the label by reflecting over this class's own declared fields.
 * OrderRecordDef limits int parameters to these codes at compile time.
 */
package acquire.app.database.consts;

import acquire.bizcontract.BindTag;

import androidx.annotation.IntDef;

import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * 订单状态
 */
public class OrderRecordStatus {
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

    /**
     * The partial states use 13 and 14, and DECLINED is -1, so the valid codes do not form one
     * continuous range.
     */
    @BindTag("Partial Refunded")
    public static final int PART_REFUNDED = 13;
    @BindTag("Partial Captured")
    public static final int PART_CAPTURED = 14;

    @BindTag("Declined")
    public static final int DECLINED = -1;

    @IntDef({
            UNKNOWN,
            SUCCESS,
            CANCELLED,
            REFUNDED,
            CAPTURED,

            PART_REFUNDED,
            PART_CAPTURED,

            DECLINED,
    })
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderRecordDef {
    }

    /**
     * Reads each declared field as an int and returns the BindTag text of the first one whose
     * value matches, so 13 gives "Partial Refunded". A code with no matching field, such as 99,
     * returns an empty string, not null.
     */
    public static String getDescription(int status) {
        Field[] fields = OrderRecordStatus.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                // The constants are static, so the object passed to getInt is ignored and only the
                // field's value is read.
                if (field.getInt(OrderRecordStatus.class) == status) {
                    BindTag description = field.getAnnotation(BindTag.class);
                    if (description != null) {
                        return description.value();
                    }
                }
            } catch (IllegalAccessException e) {
                // An access failure is logged, and the scan goes on with the next field instead of
                // stopping.
                LoggerUtils.e("OrderStatus getDescription error!", e);
            }
        }
        return "";

    }
}
