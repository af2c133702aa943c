/*
 * Holds receipt copy identifiers and print sizes. ReceiptTypeDef limits int parameters to the two
 * copy constants at compile time. ReceiptSize starts with default sizes and feeds, and its static
 * block overwrites some of them once, when the class is first loaded, based on the device model in
 * Build.MODEL.
 */
package acquire.app.consts;

import android.os.Build;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//Receipt type
public class AppReceiptConsts {
    @IntDef({
            ReceiptType.MERCHANT_COPY,
            ReceiptType.CUSTOMER_COPY,
    })
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReceiptTypeDef {
    }

    public static class ReceiptType {
        public static final int MERCHANT_COPY = 0;
        public static final int CUSTOMER_COPY = 1;
    }

    /**
     * Printing font size
     */
    public static class ReceiptSize {
        /**
         * These fields are not final so the static block below can change them for each model; any
         * later assignment changes them for every caller.
         */
        public static int NORMAL = 22;
        public static int SMALL = 18;
        public static int LARGE = 26;
        public static int SUPER_LARGE = 36;
        public static int SIGN_FEED = 80;
        public static int END_FEED = 60;

        static {
            // Models not listed keep the defaults; for example, on "N950" only END_FEED changes,
            // from 60 to 100.
            switch (Build.MODEL) {
                case "X800":
                    END_FEED = 140;
                    break;
                case "N950":
                    END_FEED = 100;
                    break;
                // "CPOS X3" falls through to the "CPOS X5" settings, which enlarge the text sizes,
                // lower SIGN_FEED to 60 and set END_FEED to 0; SMALL stays at 18.
                case "CPOS X3":
                case "CPOS X5":
                    NORMAL = 30;
                    LARGE = 36;
                    SUPER_LARGE = 50;
                    SIGN_FEED = 60;
                    END_FEED = 0;
                    break;
                default:
                    break;
            }
        }
    }
}
