/*
 * Serves as the singleton entry point for swapping and restoring color resources at runtime. init
 * must run with the Application before getInstance returns anything but null. changeColor records
 * new colors in CustomResources and passes them to SkinManagerInvoke, while reset reapplies the
 * recorded originals the same way and then empties the maps. Both first empty the platform's
 * static ColorStateList cache through reflection, so lists loaded afterwards are not served from
 * stale cached copies.
 */
package npi.skin;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

import npi.skin.inner.CustomResources;
import npi.skin.inner.SkinManagerInvoke;

/**
 * 更换与还原皮肤
 */

public class SkinManager {

    private Context mContext;

    private static SkinManager instance;

    /**
     * The class lock turns a second or concurrent call into a no-op, so only the first Application
     * given is kept.
     */
    public static void init(Application application) {
        synchronized (SkinManager.class) {
            if (instance == null) {
                instance = new SkinManager(application);
            }
        }
    }

    private SkinManager(Application application) {
        mContext = application.getApplicationContext();
        SkinManagerInvoke.init(application);
    }

    public static SkinManager getInstance() {
        return instance;
    }

    /**
     * 更换皮肤
     */
    public void changeColor(Map<Integer, Integer> map, Context context) {
        // The cache is emptied before the maps change, so any list resolved afterwards is built
        // from the new replacement colors.
        clearStaticField(ColorStateList.class.getName(), "sCache");
        CustomResources.add2ColorMap(map, context);
        SkinManagerInvoke.getInstance().changeColor(map);
    }

    public int getOriginalColor(int id) {
        return mContext.getResources().getColor(id, mContext.getTheme());
    }

    public void reset() {
        // 清除成员变量ColorStateList.sCache中保存的ColorStateList对象
        clearStaticField(ColorStateList.class.getName(), "sCache");
        // reset returns null only when no change has ever been recorded; in that case nothing is
        // reapplied and the maps are left as they are.
        Map<Integer, Integer> res = CustomResources.reset();
        if (res != null) {
            SkinManagerInvoke.getInstance().changeColor(res);
            CustomResources.clearMap();
        }
    }

    /**
     * Loads the list normally, then remaps its entries through the current replacement colors; a
     * null result from ContextCompat is returned unchanged.
     */
    public static ColorStateList getColorStateList(Context context, int res) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, res);
        if (colorStateList != null) {
            return CustomResources.getColorStateList(colorStateList);
        }
        return colorStateList;
    }

    /**
     * 清空保存着旧ColorStateList对象的静态成员
     */
    private static void clearStaticField(String className, String fieldName) {
        // Any failure to find, open or read the field is swallowed, so the cache clear simply does
        // nothing on that platform. A value of another type would fail the SparseArray cast, and
        // that failure is swallowed too.
        try {
            Class<?> mClass = Class.forName(className);
            Field mField = mClass.getDeclaredField(fieldName);
            mField.setAccessible(true);
            Object object = mField.get(null);
            if (object != null) {
                SparseArray<WeakReference<ColorStateList>> sparseArray = (SparseArray) object;
                sparseArray.clear();
            }
        } catch (Exception e) {
        }
    }
}
