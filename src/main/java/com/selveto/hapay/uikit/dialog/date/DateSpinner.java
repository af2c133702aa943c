package com.selveto.hapay.uikit.dialog.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.selveto.hapay.uikit.databinding.UikitSpinnerDateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels. Months are 1-based (1 = January). The day wheel follows the length
 * of the chosen month, and a range keeps the date between two dates.
 */
public class DateSpinner extends FrameLayout {

    /**
     * The date shown changed; month is 1-based.
     */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int day);
    }

    private final UikitSpinnerDateBinding binding;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private int[] start = {1970, 1, 1};
    private int[] end = {2099, 12, 31};
    private boolean updating;

    public DateSpinner(Context context) {
        this(context, null);
    }

    public DateSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UikitSpinnerDateBinding.inflate(LayoutInflater.from(context), this, true);
        binding.wpYear.setFormatter(null);
        binding.wpYear.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        binding.wpMonth.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        binding.wpDay.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @param start {year, month, day} of the first date allowed
     * @param end   {year, month, day} of the last date allowed
     */
    public void setRange(int[] start, int[] end) {
        this.start = start.clone();
        this.end = end.clone();
        setDate(getYear(), getMonth(), getDay());
    }

    /**
     * Shows the date, moved into the range if it lies outside. Listeners are not called.
     */
    public void setDate(int year, int month, int day) {
        updating = true;
        long value = key(year, month, day);
        if (value < key(start[0], start[1], start[2])) {
            year = start[0];
            month = start[1];
            day = start[2];
        } else if (value > key(end[0], end[1], end[2])) {
            year = end[0];
            month = end[1];
            day = end[2];
        }
        binding.wpYear.setMinValue(start[0]);
        binding.wpYear.setMaxValue(end[0]);
        binding.wpYear.setValue(year);
        applyBounds(month, day);
        updating = false;
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public int getYear() {
        return binding.wpYear.getValue();
    }

    public int getMonth() {
        return binding.wpMonth.getValue();
    }

    public int getDay() {
        return binding.wpDay.getValue();
    }

    private void onWheelChanged() {
        if (updating) {
            return;
        }
        updating = true;
        applyBounds(getMonth(), getDay());
        updating = false;
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(getYear(), getMonth(), getDay());
        }
    }

    /**
     * Limits the month and day wheels to what the chosen year (and month) allow.
     */
    private void applyBounds(int month, int day) {
        int year = getYear();
        int minMonth = year == start[0] ? start[1] : 1;
        int maxMonth = year == end[0] ? end[1] : 12;
        binding.wpMonth.setRange(minMonth, maxMonth);
        binding.wpMonth.setValue(Math.max(minMonth, Math.min(maxMonth, month)));
        month = binding.wpMonth.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = (year == start[0] && month == start[1]) ? start[2] : 1;
        int maxDay = (year == end[0] && month == end[1]) ? end[2] : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        binding.wpDay.setRange(minDay, maxDay);
        binding.wpDay.setValue(Math.max(minDay, Math.min(maxDay, day)));
    }

    private static long key(int year, int month, int day) {
        return year * 10000L + month * 100L + day;
    }
}
