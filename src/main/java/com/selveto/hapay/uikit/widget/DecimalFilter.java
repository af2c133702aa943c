package com.selveto.hapay.uikit.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the text a plain decimal number: digits and one point, at most the given count of
 * digits after the point, and optionally not above a maximum value. An edit that breaks a rule
 * is refused.
 */
public class DecimalFilter implements InputFilter {
    private final int decimalDigits;
    private final Float maxValue;

    public DecimalFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        this.maxValue = null;
    }

    public DecimalFilter(int decimalDigits, float maxValue) {
        this.decimalDigits = decimalDigits;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        int point = result.indexOf('.');
        if (point >= 0 && (decimalDigits <= 0 || result.length() - point - 1 > decimalDigits)) {
            return "";
        }
        if (maxValue != null && !".".equals(result)) {
            try {
                if (Double.parseDouble(result) > Double.parseDouble(maxValue.toString())) {
                    return "";
                }
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return null;
    }
}
