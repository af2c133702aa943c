/*
 * Receipt constants: a copy type kept as an int and checked at lint time through IntDef, and print
 * sizes that are adjusted once for certain device models.
 */
package acquire.processor.hipay.constant;

import android.os.Build;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ReceiptConsts {
    public static class ReceiptType {
        public static final int MERCHANT_COPY = 0;//商户存根
        public static final int CUSTOMER_COPY = 1;//客户存根
    }

    /**
     * Source-only lint annotation; annotated ints may only take MERCHANT_COPY or CUSTOMER_COPY.
     */
    @IntDef({ReceiptType.MERCHANT_COPY, ReceiptType.CUSTOMER_COPY})
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReceiptTypeDef {
    }


    /**
     * Non-final so the static block below can overwrite them once, on first use of ReceiptSize; on
     * the two listed models NORMAL becomes 30 instead of 22, while SMALL stays 18.
     */
    public static class ReceiptSize {
        public static int NORMAL = 22;
        public static int SMALL = 18;
        public static int LARGE = 26;
        public static int SUPER_LARGE = 36;
        public static int SIGN_FEED = 80;
        static {
            switch (Build.MODEL) {
                case "CPOS X3":
                case "CPOS X5":
                    NORMAL = 30;
                    LARGE = 36;
                    SUPER_LARGE = 50;
                    SIGN_FEED = 60;
                    break;
                default:
                    break;
            }
        }
    }

}
