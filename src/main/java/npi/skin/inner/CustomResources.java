/*
 * Wraps an app's Resources so that color lookups return replacement colors kept in three static
 * maps keyed by resource id. colorMap holds the current replacement, oriColor the color the id has
 * in the wrapped resources, and lastColorStatus a snapshot of colorMap taken before each change or
 * reset. add2ColorMap fills these maps, and reset copies the originals back into colorMap. The
 * overridden getColor, getColorStateList and getValue consult colorMap before falling back to the
 * wrapped resources. The static helpers work the other way, from an already resolved color value
 * back to an id and on to its replacement, for lists and drawables built before the swap.
 */
package npi.skin.inner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import npi.skin.inner.view_factory.ViewProcessorFactorySelector;
import npi.skin.inner.view_factory.processor.ViewProcessor;

/**
 * 自定义Resources
 */

public class CustomResources extends Resources {

    public static HashMap<Integer, Integer> oriColor;
    public static HashMap<Integer, Integer> colorMap;
    /**
     * Merged into rather than replaced on each change or reset, so it can hold ids from several
     * earlier changes; only clearMap empties it.
     */
    public static HashMap<Integer, Integer> lastColorStatus;

    /**
     * Used both for fallback lookups and to read original colors without being redirected by
     * colorMap.
     */
    private final Resources originalResources;

    public CustomResources(Resources original) {
        super(original.getAssets(), original.getDisplayMetrics(), original.getConfiguration());
        originalResources = original;
    }

    public Resources getOriginalResources() {
        return originalResources;
    }

    /**
     * Snapshots the current replacements into lastColorStatus before overwriting them, then
     * records each id's new color and its original color. Example: if colorMap maps A to red and
     * changeMap maps A to blue, lastColorStatus gets A to red, colorMap gets A to blue, and
     * oriColor gets A to its shipped color.
     */
    public static void add2ColorMap(Map<Integer, Integer> changeMap, Context context) {
        if (colorMap == null) {
            colorMap = new HashMap<>();
        }
        if (oriColor == null) {
            oriColor = new HashMap<>();
        }
        if (lastColorStatus == null) {
            lastColorStatus = new HashMap<>(colorMap);
        } else {
            lastColorStatus.putAll(colorMap);
        }
        Resources resources = context.getResources();
        // Reading through this wrapper would return the replacement, and oriColor would then
        // record a replaced color as the original.
        if (resources instanceof CustomResources) {
            resources = ((CustomResources)resources).getOriginalResources();
        }
        for (Map.Entry<Integer, Integer> entry : changeMap.entrySet()) {
            int res = entry.getKey();
            int ori = resources.getColor(entry.getKey(), context.getTheme());
            int cur = entry.getValue();
            colorMap.put(res, cur);
            oriColor.put(res, ori);
        }
    }

    public static void clearMap() {
        if (colorMap != null) {
            colorMap.clear();
        }
        if (oriColor != null) {
            oriColor.clear();
        }
        if (lastColorStatus != null) {
            lastColorStatus.clear();
        }
    }

    /**
     * Returns null when no change has been recorded. Otherwise it snapshots the current
     * replacements and overwrites each one with its original, so the returned oriColor map can be
     * reapplied as a change set before the caller clears the maps.
     */
    public static Map<Integer, Integer> reset() {
        if (oriColor != null) {
            if (lastColorStatus == null) {
                lastColorStatus = new HashMap<>(colorMap);
            } else {
                lastColorStatus.putAll(colorMap);
            }
            // colorMap is non-null here because add2ColorMap creates it before it creates
            // oriColor.
            colorMap.putAll(oriColor);
        }
        return oriColor;
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        if (colorMap != null && colorMap.containsKey(id)) {
            return colorMap.get(id);
        }
        return originalResources.getColor(id, theme);
    }

    @Override
    public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
        // A copy of the list from originalResources is returned, in which every entry equal to the
        // id's original color becomes the replacement.
        if (colorMap != null && colorMap.containsKey(id)) {
            // oriColor and colorMap always gain and lose keys together, so this id has an original
            // and unboxing it does not meet null.
            int ori = oriColor.get(id);
            ColorStateList colorStateList = originalResources.getColorStateList(id, theme);
            try {
                // mColors and mStateSpecs are private platform fields. If reflection fails, the
                // trace is printed and the unmodified list from the wrapped resources is returned.
                Field field = ColorStateList.class.getDeclaredField("mColors");
                field.setAccessible(true);
                // Cloned so the array inside the list from the wrapped resources is left
                // untouched.
                int[] colors = ((int[]) field.get(colorStateList)).clone();
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = colors[i] == ori ? colorMap.get(id) : colors[i];
                }
                Field specsField = ColorStateList.class.getDeclaredField("mStateSpecs");
                specsField.setAccessible(true);
                return new ColorStateList((int[][]) specsField.get(colorStateList), colors);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return originalResources.getColorStateList(id, theme);
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        if (colorMap != null && colorMap.containsKey(id)) {
            originalResources.getValue(id, outValue, resolveRefs);
            // Type and other fields come from the wrapped resources; only the data word is swapped
            // for the replacement color.
            outValue.data = colorMap.get(id);
        } else {
            originalResources.getValue(id, outValue, resolveRefs);
        }
    }

    public static void checkToChanged(View view) {
        // The processor is used without a null check, so the selector must return one for every
        // view passed in.
        ViewProcessor viewProcessor = ViewProcessorFactorySelector.getViewProcessor(view);
        viewProcessor.process(view);
    }

    /**
     * Maps each entry of an already resolved list. An entry equal to some id's original becomes
     * that id's replacement; then, as a separate check, an entry equal to an id's value in
     * lastColorStatus becomes that id's current replacement. Example: after A goes white to red
     * and then red to blue, white maps to blue in the first check, and red maps to blue in the
     * second. An empty or null colorMap returns the input as it is.
     */
    public static ColorStateList getColorStateList(ColorStateList colorStateList) {
        if (colorMap != null && !colorMap.isEmpty()) {
            try {
                Field colorsField = ColorStateList.class.getDeclaredField("mColors");
                colorsField.setAccessible(true);
                int[] colors = ((int[])colorsField.get(colorStateList)).clone();
                Field specsField = ColorStateList.class.getDeclaredField("mStateSpecs");
                specsField.setAccessible(true);
                int[][] mStateSpecs = (int[][])specsField.get(colorStateList);

                for (int i = 0 ;  i < colors.length; i++){
                    if (oriColor.containsValue(colors[i])){
                        for (Map.Entry<Integer, Integer> entry : oriColor.entrySet()){
                            if (entry.getValue().equals(colors[i])){
                                colors[i] = colorMap.get(entry.getKey());
                                break;
                            }
                        }
                    }
                    // The second check runs on the possibly updated value, so a color from an
                    // earlier replacement is carried forward to the current one.
                    if (lastColorStatus.containsValue(colors[i])){
                        for (Map.Entry<Integer, Integer> entry : lastColorStatus.entrySet()){
                            if (entry.getValue().equals(colors[i])){
                                colors[i] = colorMap.get(entry.getKey());
                                break;
                            }
                        }
                    }
                }
                return new ColorStateList(mStateSpecs,colors);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            return colorStateList;
        }
        // Reached only when reflection fails, after the trace has been printed.
        return null;
    }

    /**
     * Original colors are matched first, then colors from the snapshot whose id still has a
     * replacement; an unmatched color is returned unchanged. When two ids share a value, whichever
     * the map iterates first wins.
     */
    public static int getChangedColor(int color) {
        if (oriColor != null && colorMap != null) {
            for (Map.Entry<Integer, Integer> entry : oriColor.entrySet()){
                if (entry.getValue().equals(color)){
                    return colorMap.get(entry.getKey());
                }
            }
        }
        if (lastColorStatus != null && lastColorStatus.containsValue(color)) {
            for (Map.Entry<Integer, Integer> entry : lastColorStatus.entrySet()){
                if (entry.getValue().equals(color) && colorMap.containsKey(entry.getKey())){
                    return colorMap.get(entry.getKey());
                }
            }
        }
        return color;
    }

    /**
     * Integer.MAX_VALUE is returned when no snapshot exists for the id, and callers compare
     * against it as "no record".
     */
    public static int getLastColorByRes(int resId) {
        if (lastColorStatus != null && lastColorStatus.containsKey(resId)) {
            return lastColorStatus.get(resId);
        }
        return Integer.MAX_VALUE;
    }


    /**
     * Maps a color from the snapshot to its id's current replacement, and falls back to matching
     * original colors only when no snapshot exists at all. Unlike getChangedColor, it returns
     * Integer.MAX_VALUE instead of the input when nothing matches.
     */
    public static int getLastColor(int color) {
        if (lastColorStatus != null && lastColorStatus.containsValue(color)) {
            for (Map.Entry<Integer, Integer> entry : lastColorStatus.entrySet()){
                if (entry.getValue().equals(color) && colorMap.containsKey(entry.getKey())){
                    return colorMap.get(entry.getKey());
                }
            }
        }
        if ((lastColorStatus == null || lastColorStatus.size() == 0) && oriColor != null && oriColor.containsValue(color)) {
            for (Map.Entry<Integer, Integer> entry : oriColor.entrySet()){
                if (entry.getValue().equals(color) && colorMap.containsKey(entry.getKey())){
                    return colorMap.get(entry.getKey());
                }
            }
        }
        return Integer.MAX_VALUE;
    }
}
