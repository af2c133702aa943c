/*
 * Collects, for each inflated view, the attributes that refer to resources or theme attributes,
 * and replays them against the current skin resources. load walks an AttributeSet, turns each
 * listed attribute into one or more SkinPairs, applies them at once and keeps the view in a list.
 * applySkin later drops views that have been garbage collected and reapplies the rest. Each
 * SkinView holds its view weakly, so keeping the list does not keep views alive. Values are
 * fetched from SkinResources by resource id, while gradient and list colors are remapped through
 * CustomResources.
 */
package npi.skin.inner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import npi.skin.utils.SkinResources;
import npi.skin.utils.SkinThemeUtils;

/**
 * 记录需要换肤的属性与对应值
 */

public class SkinAttribute {

    //需要换肤的属性
    private static final List<String> mAttributes = new ArrayList<>();

    static {
        // load compares each attribute name against this list with exact string matching; any
        // other attribute is ignored.
        mAttributes.add("backgroundTint");
        mAttributes.add("background");
        mAttributes.add("src");
        mAttributes.add("textColor");
        mAttributes.add("drawableLeft");
        mAttributes.add("drawableTop");
        mAttributes.add("drawableRight");
        mAttributes.add("drawableBottom");
        mAttributes.add("skinTypeface");
        mAttributes.add("style");
    }

    /**
     * Filled by load and addSkinchangeView in registration order; entries whose view is gone are
     * removed only by applySkin.
     */
    private List<SkinView> mSkinViews = new ArrayList<>();
    private Typeface typeface;

    public SkinAttribute(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * 收集View的换肤信息
     */
    public void load(View view, Context context, AttributeSet attrs) {
        List<SkinPair> skinPairs = new ArrayList<>();

        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // 属性名称 text  src background ...
            String attributeName = attrs.getAttributeName(i);
            if (mAttributes.contains(attributeName)) {
                // The style is resolved against the theme for text color, background and
                // backgroundTint, so colors set by a style are tracked like inline ones. A slot
                // the style leaves unset yields -1 and is skipped.
                if ("style".equals(attributeName)) {
                    int[] styleAttrs = new int[]{android.R.attr.textColor, android.R.attr.background, R.attr.backgroundTint};
                    // Results come back in the order of styleAttrs, so indexes 0, 1 and 2 below
                    // must match that array.
                    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, styleAttrs, 0, 0);
                    int textColorResId = typedArray.getResourceId(0, -1);
                    int backgroundResId = typedArray.getResourceId(1, -1);
                    int backgroundTintResId = typedArray.getResourceId(2, -1);

                    if (textColorResId != -1) {
                        String entryName = context.getResources().getResourceEntryName(textColorResId);
                        String typeName = context.getResources().getResourceTypeName(textColorResId);
                        SkinPair skinAttr = new SkinPair("textColor", entryName, textColorResId, typeName);
                        skinPairs.add(skinAttr);
                    }

                    if (backgroundResId != -1) {
                        String entryName = context.getResources().getResourceEntryName(backgroundResId);
                        String typeName = context.getResources().getResourceTypeName(backgroundResId);
                        SkinPair skinAttr = new SkinPair("background", entryName, backgroundResId, typeName);
                        skinPairs.add(skinAttr);
                    }

                    if (backgroundTintResId != -1) {
                        String entryName = context.getResources().getResourceEntryName(backgroundTintResId);
                        String typeName = context.getResources().getResourceTypeName(backgroundTintResId);
                        SkinPair skinAttr = new SkinPair("backgroundTint", entryName, backgroundTintResId, typeName);
                        skinPairs.add(skinAttr);
                    }
                    // The TypedArray is recycled only after all three ids have been read from it.
                    typedArray.recycle();
                } else {
                    // Compiled layout values arrive as text. A leading "#" is a literal color with
                    // nothing to remap, "?" followed by a decimal id is a theme attribute, and any
                    // other value has its first character dropped and the rest parsed as a decimal
                    // resource id. Text that is not digits after that first character throws
                    // NumberFormatException out of load.
                    String attributeValue = attrs.getAttributeValue(i);
                    if (attributeValue.startsWith("#")) {
                        continue;
                    } else if (attributeValue.startsWith("?")) {
                        int[] attr = new int[]{Integer.parseInt(attributeValue.substring(1))};
                        // Element 0 of the lookup is taken as the resource the attribute resolves
                        // to in the view's theme; a result of 0 adds no pair.
                        int resId = SkinThemeUtils.getResId(view.getContext(), attr)[0];
                        if (resId != 0) {
                            String resName = context.getResources().getResourceName(resId);
                            String typeName = context.getResources().getResourceTypeName(resId);
                            skinPairs.add(new SkinPair(attributeName, typeName, resId, resName));
                        }
                    } else {
                        int attributeResId = Integer.parseInt(attributeValue.substring(1));
                        // An id of 0, which is what @null compiles to, adds no pair.
                        if (attributeResId != 0) {
                            String resName = context.getResources().getResourceName(attributeResId);
                            String typeName = context.getResources().getResourceTypeName(attributeResId);
                            SkinPair skinAttr = new SkinPair(attributeName, typeName, attributeResId, resName);
                            skinPairs.add(skinAttr);
                        }
                    }
                }
            }
        }

        //如果View可以换肤，记录该View
        if (!skinPairs.isEmpty() || view instanceof TextView || view instanceof SkinViewSupport || view instanceof TabLayout) {
            SkinView skinView = new SkinView(view, skinPairs);
            // Applying at once means a view inflated after a skin change shows the current colors
            // without waiting for the next applySkin pass.
            skinView.applySkin(typeface, context);
            mSkinViews.add(skinView);
        }
    }

    /**
     * 作用：清除增加的皮肤
     */
    public void clearViews() {
        if (mSkinViews != null) {
            // Only forgets the views; colors already applied to them stay as they are.
            mSkinViews.clear();
        }
    }

    /**
     * 作用：视图上增加皮肤
     */
    public void addSkinchangeView(SkinView skinView) {
        // Registers a prepared SkinView without applying it, so it is first styled on the next
        // applySkin pass.
        mSkinViews.add(skinView);
    }

    /**
     * 换肤方法
     */
    public void applySkin(Typeface typeface, Context context) {
        // Pruned before iterating, so each pass touches only live views and the list does not grow
        // with dead entries.
        mSkinViews.removeIf(mSkinView -> mSkinView.viewReference.get() == null);
        for (SkinView mSkinView : mSkinViews) {
            mSkinView.applySkin(typeface, context);
        }
    }

    /**
     * 保存有皮肤属性的view
     * Views Waiting for Skinning
     */
    static class SkinView {

        /**
         * Held weakly so that registration never keeps a destroyed view alive.
         */
        WeakReference<View> viewReference;

        List<SkinPair> skinPairs;

        public SkinView(View view, List<SkinPair> skinPairs) {
            this.viewReference = new WeakReference<>(view);
            this.skinPairs = skinPairs;
        }

        /**
         * 将记录的换肤属性应用到View上
         */
        public void applySkin(Typeface typeface, Context context) {
            if (viewReference.get() == null) {
                return;
            }
            View view = viewReference.get();

            // Custom views update themselves first, then the processor for the view type runs, and
            // only then are the recorded pairs applied. Where a pair and those steps set the same
            // property, the pair wins.
            applySkinViewSupport();

            npi.skin.inner.CustomResources.checkToChanged(view);

            // The four compound drawables are gathered across the loop and set in one call at the
            // end, so sides without a pair are passed as null.
            Drawable leftDrawable = null;
            Drawable topDrawable = null;
            Drawable rightDrawable = null;
            Drawable bottomDrawable = null;
            for (SkinPair skinPair : skinPairs) {
                switch (skinPair.attributeName) {
                    case "background":
                        // Views whose class simple name contains MaterialCardView keep their
                        // background. A subclass with a different simple name does not match.
                        if (view.getClass().getSimpleName().contains("MaterialCardView")) {
                            continue;
                        }
                        // The result is dispatched on its runtime type. An Integer becomes a plain
                        // background color, layer and gradient drawables get their linear-gradient
                        // colors remapped, and any other type is ignored.
                        Object background = SkinResources.getInstance().getBackground(skinPair.resId);
                        if (background instanceof Integer) {
                            view.setBackgroundColor((int) background);
                        } else if (background instanceof LayerDrawable) {
                            LayerDrawable lDrawable = (LayerDrawable) background;
                            int layerCount = lDrawable.getNumberOfLayers();
                            for (int i = 0; i < layerCount; i++) {
                                Drawable drawable = lDrawable.getDrawable(i);
                                if (drawable instanceof GradientDrawable) {
                                    GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                                    // Only linear gradients are remapped; getColors returns null
                                    // for a drawable with a single solid color, which is left as
                                    // it is.
                                    if (gradientDrawable.getGradientType() == GradientDrawable.LINEAR_GRADIENT) {
                                        int[] colors = gradientDrawable.getColors();
                                        if (colors != null) {
                                            for (int j = 0; j < colors.length; j++) {
                                                // Example: if a layer's stops are an id's original
                                                // color and an unrelated color, the first becomes
                                                // that id's replacement and the second stays, since
                                                // getChangedColor returns unmatched colors
                                                // unchanged.
                                                colors[j] = npi.skin.inner.CustomResources.getChangedColor(colors[j]);
                                            }
                                            // Writes the remapped stops back into the drawable
                                            // before it is set as the background.
                                            gradientDrawable.setColors(colors);
                                        }
                                    }
                                }
                            }

                            ViewCompat.setBackground(view, (Drawable) background);
                        } else if (background instanceof GradientDrawable) {
                            GradientDrawable gradientDrawable = (GradientDrawable) background;
                            if (gradientDrawable.getGradientType() == GradientDrawable.LINEAR_GRADIENT) {
                                int[] colors = gradientDrawable.getColors();
                                if (colors != null) {
                                    for (int j = 0; j < colors.length; j++) {
                                        colors[j] = npi.skin.inner.CustomResources.getChangedColor(colors[j]);
                                    }
                                    gradientDrawable.setColors(colors);
                                }
                            }

                            ViewCompat.setBackground(view, (Drawable) background);
                        }
                        break;
                    case "backgroundTint":
                        Object backgroundTint = SkinResources.getInstance().getBackgroundHint(skinPair.resId);
                        if (backgroundTint instanceof Integer) {
                            // The alpha byte is masked off and the color is rebuilt from a
                            // six-digit string, so the tint is fully opaque. Example: 0x80FF0000
                            // formats as "#FF0000" and parses to 0xFFFF0000. The empty state spec
                            // matches every state.
                            String colorStr = String.format("#%06X", (0xFFFFFF & (int) backgroundTint));
                            view.setBackgroundTintList(new ColorStateList(new int[][]{
                                    new int[]{}
                            }, new int[] {
                                    Color.parseColor(colorStr)
                            }));
                        } else if (backgroundTint instanceof ColorStateList) {
                            view.setBackgroundTintList((ColorStateList) backgroundTint);
                        } else if (backgroundTint instanceof String) {

                        }
                        break;
                    case "textColor":
                        if (view instanceof TextView) {
                            Object color = SkinResources.getInstance().getColor(skinPair.resId);
                            // A ColorStateList is set directly; only a single color goes through
                            // the comparison below.
                            if (color instanceof ColorStateList) {
                                ((TextView) view).setTextColor((ColorStateList) color);
                            } else if (color instanceof Integer) {
                                int lastColor = npi.skin.inner.CustomResources.getLastColorByRes(skinPair.resId);
                                int oriColor = SkinResources.getInstance().getOriColorByRes(skinPair.resId);
                                // The resolved color is applied only when the current text color
                                // is the id's original or its last recorded color; otherwise
                                // getLastColor maps the current color, and the text is left alone
                                // when nothing matches. Example: id T is black originally, then
                                // red, then blue. A view showing red gets the resolved color,
                                // while a view showing a green set elsewhere keeps green. A
                                // lastColor of Integer.MAX_VALUE only makes its comparison true.
                                if (((TextView) view).getCurrentTextColor() != oriColor && lastColor != (((TextView) view).getCurrentTextColor())) {
                                    int lastC = npi.skin.inner.CustomResources.getLastColor(((TextView) view).getCurrentTextColor());
                                    if (lastC != Integer.MAX_VALUE) {
                                        ((TextView) view).setTextColor(lastC);
                                    }
                                } else {
                                    ((TextView) view).setTextColor((int) color);
                                }
                            }
                        }
                        break;
                    case "drawableLeft":
                        leftDrawable = SkinResources.getInstance().getDrawable(skinPair.resId);
                        break;
                    case "drawableTop":
                        topDrawable = SkinResources.getInstance().getDrawable(skinPair.resId);
                        break;
                    case "drawableRight":
                        rightDrawable = SkinResources.getInstance().getDrawable(skinPair.resId);
                        break;
                    case "drawableBottom":
                        bottomDrawable = SkinResources.getInstance().getDrawable(skinPair.resId);
                        break;
                    case "skinTypeface":
                        // Fetches the typeface for the pair's own resource and sets it only on a
                        // TextView.
                        Typeface pairTypeface = SkinResources.getInstance().getTypeface(skinPair.resId);
                        applySkinTypeface(pairTypeface);
                        break;
                    case "src":
                        // For an ImageView whose src resolves to a linear GradientDrawable, the
                        // gradient stops are remapped. When it has no stops, its solid color list
                        // is rebuilt with each entry remapped. Other drawables are not set again.
                        if (view instanceof ImageView) {
                            Drawable drawable = SkinResources.getInstance().getDrawable(skinPair.resId);
                            if (drawable instanceof GradientDrawable) {
                                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                                if (gradientDrawable.getGradientType() == GradientDrawable.LINEAR_GRADIENT) {
                                    int[] colors = gradientDrawable.getColors();
                                    if (colors != null) {
                                        for (int j = 0; j < colors.length; j++) {
                                            colors[j] = npi.skin.inner.CustomResources.getChangedColor(colors[j]);
                                        }
                                        gradientDrawable.setColors(colors);
                                    } else {
                                        ColorStateList colorStateList = gradientDrawable.getColor();
                                        if (colorStateList != null) {
                                            try{
                                                Field colorsField = ColorStateList.class.getDeclaredField("mColors");
                                                colorsField.setAccessible(true);
                                                // Cloned so the list read from the drawable is not
                                                // changed in place. A reflection failure prints its
                                                // trace and leaves the solid color as it was.
                                                int[] mColors = ((int[])colorsField.get(colorStateList)).clone();
                                                Field specsField = ColorStateList.class.getDeclaredField("mStateSpecs");
                                                specsField.setAccessible(true);
                                                int[][] mStateSpecs = (int[][])specsField.get(colorStateList);

                                                for (int i = 0 ;  i < mColors.length; i++){
                                                    mColors[i] = npi.skin.inner.CustomResources.getChangedColor(mColors[i]);
                                                }
                                                gradientDrawable.setColor(new ColorStateList(mStateSpecs,mColors));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                    ((ImageView)view).setImageDrawable(gradientDrawable);
                                }
                            }
                        }
                        break;
                }
            }
            // The compound drawables are set through a TextView cast, so a drawable pair on a view
            // that is not a TextView throws ClassCastException.
            if (leftDrawable != null || rightDrawable != null || topDrawable != null || bottomDrawable != null) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
            }
        }

        /**
         * Lets a view that implements SkinViewSupport restyle itself.
         */
        private void applySkinViewSupport() {
            if (viewReference.get() == null) {
                return;
            }
            View view = viewReference.get();
            if (view instanceof SkinViewSupport) {
                ((SkinViewSupport) view).applySkin();
            }
        }

        private void applySkinTypeface(Typeface typeface) {
            if (viewReference.get() == null) {
                return;
            }
            View view = viewReference.get();
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            }
        }
    }

    /**
     * 需要替换的属性类型
     */
    static class SkinPair {

        //需要替换的属性名称
        String attributeName;
        //资源名称
        String resName;
        //资源类型
        String attrType;
        //属性的资源ID
        int resId;

        /**
         * Both strings are stored as given; when skins are applied only attributeName and resId
         * are read.
         */
        public SkinPair(String attributeName, String attrType, int resId, String resName) {
            this.attributeName = attributeName;
            this.resId = resId;
            this.resName = resName;
            this.attrType = attrType;
        }
    }
}
