package com.newland.accessibility.pin.lib.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Recolours (vector) icons.
 */
public class VectorColorUtils {

    private VectorColorUtils() {
    }

    /**
     * Tints the image of the view with the colour; the drawable is mutated so other users of the
     * same resource keep their colour.
     */
    public static void changeVectorColor(ImageView imageView, int color) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        imageView.setImageDrawable(wrapped);
    }
}
