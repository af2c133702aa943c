package npi.skin.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import npi.skin.inner.CustomResources;

/**
 * Reads the app's resources as the current skin shows them: colours changed by a skin come from
 * CustomResources' colour map, everything else from the app's own resources.
 */
public class SkinResources {
    private static volatile SkinResources instance;
    private final Context context;
    private final Resources appResources;

    private SkinResources(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Colour lists name theme attributes (?attr/colorPrimary ...): they resolve in the app's theme.
        this.context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        this.appResources = this.context.getResources();
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (SkinResources.class) {
                if (instance == null) {
                    instance = new SkinResources(context);
                }
            }
        }
    }

    public static SkinResources getInstance() {
        return instance;
    }

    private boolean isColor(int resId) {
        return "color".equals(appResources.getResourceTypeName(resId));
    }

    private static boolean isSkinned(int resId) {
        return CustomResources.colorMap != null && CustomResources.colorMap.containsKey(resId);
    }

    /**
     * @return the app's own colour of the id, before any skin
     */
    public int getOriColorByRes(int resId) {
        if (CustomResources.oriColor != null && CustomResources.oriColor.containsKey(resId)) {
            return CustomResources.oriColor.get(resId);
        }
        return appResources.getColor(resId, context.getTheme());
    }

    /**
     * @return an Integer colour for a skinned plain colour, otherwise the ColorStateList with
     * skinned colours replaced
     */
    public Object getColor(int resId) {
        if (isSkinned(resId)) {
            return CustomResources.colorMap.get(resId);
        }
        ColorStateList list = ContextCompat.getColorStateList(context, resId);
        if (list == null) {
            return appResources.getColor(resId, context.getTheme());
        }
        ColorStateList mapped = CustomResources.getColorStateList(list);
        return mapped != null ? mapped : list;
    }

    /**
     * @return an Integer for a colour resource, otherwise the Drawable
     */
    public Object getBackground(int resId) {
        if (isColor(resId)) {
            if (isSkinned(resId)) {
                return CustomResources.colorMap.get(resId);
            }
            return CustomResources.getChangedColor(appResources.getColor(resId, context.getTheme()));
        }
        return getDrawable(resId);
    }

    /**
     * @return an Integer for a skinned colour, a ColorStateList for other colours, otherwise null
     */
    public Object getBackgroundHint(int resId) {
        if (!isColor(resId)) {
            return null;
        }
        return getColor(resId);
    }

    public Drawable getDrawable(int resId) {
        Drawable drawable = ResourcesCompat.getDrawable(appResources, resId, context.getTheme());
        return drawable != null ? drawable.mutate() : null;
    }

    /**
     * @return the font of the resource, or the default typeface when it names none
     */
    public Typeface getTypeface(int resId) {
        try {
            if ("font".equals(appResources.getResourceTypeName(resId))) {
                Typeface typeface = ResourcesCompat.getFont(context, resId);
                if (typeface != null) {
                    return typeface;
                }
            } else if ("string".equals(appResources.getResourceTypeName(resId))) {
                String path = appResources.getString(resId);
                if (!path.isEmpty()) {
                    return Typeface.createFromAsset(appResources.getAssets(), path);
                }
            }
        } catch (RuntimeException ignored) {
            // An unreadable font falls back to the default.
        }
        return Typeface.DEFAULT;
    }
}
