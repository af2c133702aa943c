/*
 * Immutable holder for one settings menu row: a label, an icon and a click listener, all set once
 * in the constructor and read through getters.
 */
package com.selveto.hapay.uikit.fragment.item.bean;

import android.graphics.drawable.Drawable;
import android.view.View;

public class SettingMenuItem {

    private final String name;
    private final Drawable drawableIcon;
    private final View.OnClickListener onClickItemListener;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public SettingMenuItem(String name, Drawable drawableIcon, View.OnClickListener clickListener) {
        this.onClickItemListener=clickListener;
        this.drawableIcon=drawableIcon;
        this.name = name;
    }

    public Drawable getDrawableIcon() {
        return drawableIcon;
    }

    public String getName() {
        return name;
    }

    public View.OnClickListener getOnClickItemListener() {
        return onClickItemListener;
    }
}
