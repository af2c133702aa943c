package com.selveto.hapay.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * A scrolling wheel of numbers, shown with two digits at least (e.g. "05"). The soft keyboard
 * never opens on it.
 */
public class WheelPicker extends NumberPicker {

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setFormatter(value -> String.format(Locale.US, "%02d", value));
    }

    /**
     * Sets the range and keeps the current value inside it.
     */
    public void setRange(int min, int max) {
        int value = getValue();
        setMinValue(Math.min(min, max));
        setMaxValue(Math.max(min, max));
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), value)));
    }
}
