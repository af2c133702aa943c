/*
 * Maps order status codes to readable labels. Each constant carries a BindTag text, and
 * getDescription returns the text of the field whose int value matches, found by reflection over
 * this class's own fields. OrderStatusDef limits int parameters to these nine codes at compile
 * time.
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
public class OrderStatus {
    @BindTag("Open")
    public static final int OPEN = 0;

    @BindTag("Paid")
    public static final int PAID = 1;
    @BindTag("Partial Paid")
    public static final int PART_PAID = 2;

    @BindTag("Partial Captured")
    public static final int PART_CAPTURED = 3;

    /**
     * Not-captured, refunded and canceled states use negative codes from -2 to -6, and -1 is not
     * assigned here.
     */
    @BindTag("Not Captured")
    public static final int UNCAPTURED = -3;
    @BindTag("Refunded")
    public static final int REFUNDED = -2;
    @BindTag("Partial Refunded")
    public static final int PART_REFUNDED = -4;
    @BindTag("Canceled")
    public static final int CANCELED = -5;
    @BindTag("Partial Canceled")
    public static final int PART_CANCELED = -6;

    @IntDef({OPEN, PAID, PART_PAID, PART_CAPTURED, UNCAPTURED, REFUNDED, PART_REFUNDED, CANCELED, PART_CANCELED})
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatusDef {
    }

    /**
     * Scans the declared fields, reads each as an int and returns the BindTag text of the first
     * match, so -5 gives "Canceled". An unmatched code returns an empty string, not null.
     */
    public static String getDescription(int status) {
        Field[] fields = OrderStatus.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                if (field.getInt(OrderStatus.class) == status) {
                    BindTag description = field.getAnnotation(BindTag.class);
                    if (description != null) {
                        return description.value();
                    }
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field is logged and skipped, so one failure does not stop the
                // lookup.
                LoggerUtils.e("OrderStatus getDescription error!", e);
            }
        }
        return "";

    }
}
