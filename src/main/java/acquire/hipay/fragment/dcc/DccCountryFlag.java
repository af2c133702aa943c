/*
 * Maps numeric currency codes to flag drawable resources, and getResIdByCode finds a flag by a
 * linear scan of the constants, returning 0 for an empty or unknown code.
 */
package acquire.hipay.fragment.dcc;

import acquire.hipay.R;

import android.text.TextUtils;

public enum DccCountryFlag {
    USD("840", R.drawable.core_dcc_national_flag_840),
    AED("784", R.drawable.core_dcc_national_flag_784);

    public final String code;
    public final int drawableRes;

    DccCountryFlag(String code, int drawableRes) {
        this.code = code;
        this.drawableRes = drawableRes;
    }

    public static int getResIdByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return 0;
        }
        for (DccCountryFlag flag : DccCountryFlag.values()) {
            if (flag.code.equals(code)) {
                return flag.drawableRes;
            }
        }
        return 0;
    }
}
