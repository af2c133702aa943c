package npi.skin.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Theme attribute lookups.
 */
public class SkinThemeUtils {
    private SkinThemeUtils() {
    }

    /**
     * @return for each attribute, the resource id the context's theme gives it (0 when unset)
     */
    public static int[] getResId(Context context, int[] attrs) {
        int[] resIds = new int[attrs.length];
        TypedArray a = context.obtainStyledAttributes(attrs);
        for (int i = 0; i < attrs.length; i++) {
            resIds[i] = a.getResourceId(i, 0);
        }
        a.recycle();
        return resIds;
    }
}
