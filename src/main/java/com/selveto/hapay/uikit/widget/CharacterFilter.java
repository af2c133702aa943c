package com.selveto.hapay.uikit.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only the characters of the given set; others are dropped from the typed text.
 */
public class CharacterFilter implements InputFilter {
    private final String allowed;

    public CharacterFilter(String allowed) {
        this.allowed = allowed;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (allowed.indexOf(c) >= 0) {
                sb.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? sb : null;
    }
}
