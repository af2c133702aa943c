/*
 * Shows one single-line text field between optional prefix and suffix labels and reports the
 * entered text. Builder collects the input type, allowed characters, filters, length limits and
 * listeners; create builds the views at once, applies these settings to the field and wires
 * confirm to check the minimum length and then ask the listener. Confirm closes the dialog only
 * when the text is long enough and the listener is absent or returns true; cancel closes it and
 * then calls the cancel listener.
 */
package com.selveto.hapay.uikit.dialog.edit;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.dialog.BuilderDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dialog with one text field, optional prefix and suffix labels, and length limits. The confirm
 * listener decides whether the entered text is accepted (and the dialog closes).
 */
public class EditDialog extends BuilderDialog {
    /**
     * These three views exist only after the content view is built; create forces that with
     * preCreate.
     */
    private EditText contentEdit;
    private TextView prefixView;
    private TextView suffixView;

    /**
     * @return true to accept the text and close the dialog, false to keep it open
     */
    public interface OnConfirmListener {
        boolean onConfirm(EditDialog dialog, String text);
    }

    protected EditDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog_Edit);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 16dp in pixels; at density 2.0 this is 32 px. The row is padded on the left, right and
        // bottom only.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, 0, pad, pad);
        prefixView = new TextView(getContext());
        contentEdit = new EditText(getContext());
        contentEdit.setSingleLine(true);
        suffixView = new TextView(getContext());
        row.addView(prefixView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the field take whatever width the two labels leave.
        row.addView(contentEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(suffixView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Null until the content view has been built.
     */
    public EditText getContentEdit() {
        return contentEdit;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        /**
         * Boxed so that null means setInputType is never called on the field.
         */
        private Integer inputType;
        private String digits;
        private InputFilter[] filters;
        /**
         * The default 0 adds no length filter; both limits count the characters of the field's
         * text.
         */
        private int maxLength;
        private int minLength;
        private String prefix;
        private String suffix;
        private OnConfirmListener confirmListener;
        private OnClickListener cancelListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * An InputType value; null keeps plain text.
         */
        public Builder setInputType(Integer inputType) {
            this.inputType = inputType;
            return this;
        }

        /**
         * Only these characters can be typed; null allows all.
         */
        public Builder setDigits(String digits) {
            this.digits = digits;
            return this;
        }

        public Builder setFilters(InputFilter... filters) {
            this.filters = filters;
            return this;
        }

        /**
         * At most this many characters; 0 means no limit.
         */
        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * Confirm is refused while the text is shorter; 0 means no minimum.
         */
        public Builder setMinLength(int minLength) {
            this.minLength = minLength;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Builder setConfirmButton(OnConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public EditDialog create() {
            EditDialog dialog = new EditDialog(context);
            dialog.preCreate();
            dialog.setDialogTitle(title);
            EditText edit = dialog.contentEdit;
            if (inputType != null) {
                edit.setInputType(inputType);
            }
            // An empty string is treated like null, so no key listener is set.
            if (!TextUtils.isEmpty(digits)) {
                edit.setKeyListener(DigitsKeyListener.getInstance(digits));
            }
            // Caller filters come first and the length filter is appended after them; setFilters
            // replaces the field's whole filter list with this one.
            List<InputFilter> all = new ArrayList<>();
            if (filters != null) {
                all.addAll(Arrays.asList(filters));
            }
            if (maxLength > 0) {
                all.add(new InputFilter.LengthFilter(maxLength));
            }
            edit.setFilters(all.toArray(new InputFilter[0]));
            // Filters are set before the text, so preset content passes through them: with
            // maxLength 6, content "1234567" shows as "123456".
            if (content != null) {
                edit.setText(content);
                // Puts the cursor after the preset text.
                edit.setSelection(edit.length());
            }
            dialog.prefixView.setText(prefix);
            // A null or empty prefix hides the label; the suffix below follows the same rule.
            dialog.prefixView.setVisibility(TextUtils.isEmpty(prefix) ? View.GONE : View.VISIBLE);
            dialog.suffixView.setText(suffix);
            dialog.suffixView.setVisibility(TextUtils.isEmpty(suffix) ? View.GONE : View.VISIBLE);
            // A no-op cancel listener keeps the cancel button shown, because setupButtons hides it
            // only for null.
            dialog.setupButtons(cancelListener != null ? cancelListener : d -> {
            }, () -> {
                String text = edit.getText().toString();
                // With minLength 4, "abc" has length 3, so an error is shown and the dialog stays
                // open; with minLength 0 this check never fails.
                if (text.length() < minLength) {
                    edit.setError(context.getString(R.string.uikit_edit_too_short, minLength));
                    return;
                }
                // Without a listener any long-enough text closes the dialog; a listener returning
                // false keeps it open, for example to show its own error on getContentEdit.
                if (confirmListener == null || confirmListener.onConfirm(dialog, text)) {
                    dialog.dismiss();
                }
            });
            edit.requestFocus();
            return dialog;
        }

        public EditDialog show() {
            EditDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
