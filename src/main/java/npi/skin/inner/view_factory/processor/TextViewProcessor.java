/*
 * Passes a TextView's current text and hint colour lists through
 * CustomResources.getColorStateList. It sets a colour only when that call returns a non-null list
 * that is a different object, so an unchanged list is never set again.
 */
package npi.skin.inner.view_factory.processor;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import npi.skin.inner.CustomResources;

/**
 * Remaps a TextView's text and hint colours that were set from code.
 */
public class TextViewProcessor implements ViewProcessor {
    @Override
    public void process(View view) {
        TextView textView = (TextView) view;
        ColorStateList textColors = CustomResources.getColorStateList(textView.getTextColors());
        if (textColors != null && textColors != textView.getTextColors()) {
            textView.setTextColor(textColors);
        }
        ColorStateList hintColors = textView.getHintTextColors();
        // A view with no hint colour list skips the hint mapping entirely.
        if (hintColors != null) {
            ColorStateList mapped = CustomResources.getColorStateList(hintColors);
            if (mapped != null && mapped != hintColors) {
                textView.setHintTextColor(mapped);
            }
        }
    }
}
