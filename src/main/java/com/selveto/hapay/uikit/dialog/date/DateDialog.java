/*
 * Lets the user pick a date on wheels and hands it back through a listener. Builder gathers the
 * title, bounds, initial date and listeners; create builds the views at once, fills the spinner
 * and wires the buttons, and show creates and displays. Confirming closes the dialog before
 * reporting the date.
 */
package com.selveto.hapay.uikit.dialog.date;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.dialog.BuilderDialog;

/**
 * Dialog to pick a date on year/month/day wheels. Months are 1-based.
 */
public class DateDialog extends BuilderDialog {
    /**
     * Set when the content view is built, which create forces through preCreate.
     */
    private DateSpinner spinner;

    /**
     * The picked date; month is 1-based.
     */
    public interface OnConfirmListener {
        void onConfirm(int year, int month, int day);
    }

    /**
     * Callers outside subclasses and this package go through Builder.
     */
    protected DateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        spinner = new DateSpinner(getContext());
        return spinner;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        /**
         * start, end and date hold {year, month, day} with a 1-based month, or null when not set.
         */
        private int[] start;
        private int[] end;
        private int[] date;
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

        /**
         * First date allowed; month is 1-based.
         */
        public Builder start(int year, int month, int day) {
            this.start = new int[]{year, month, day};
            return this;
        }

        /**
         * Last date allowed; month is 1-based.
         */
        public Builder end(int year, int month, int day) {
            this.end = new int[]{year, month, day};
            return this;
        }

        /**
         * Date shown first; today when not set.
         */
        public Builder date(int year, int month, int day) {
            this.date = new int[]{year, month, day};
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public DateDialog create() {
            DateDialog dialog = new DateDialog(context);
            // Builds the views now so the spinner and the title view exist before they are filled.
            dialog.preCreate();
            dialog.setDialogTitle(title);
            DateSpinner spinner = dialog.spinner;
            if (start != null || end != null) {
                // A missing bound takes the spinner's own default; for example start(2020, 5, 10)
                // alone gives the range 2020-05-10 to 2099-12-31, and the date on the wheels is
                // moved into it.
                spinner.setRange(start != null ? start : new int[]{1970, 1, 1}, end != null ? end : new int[]{2099, 12, 31});
            }
            if (date != null) {
                // setDate clamps as well: with that range, date(2019, 1, 1) shows 2020-05-10.
                spinner.setDate(date[0], date[1], date[2]);
            }
            // A no-op cancel listener keeps the cancel button visible, since setupButtons hides it
            // only for null.
            dialog.setupButtons(cancelListener != null ? cancelListener : d -> {
            }, () -> {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(spinner.getYear(), spinner.getMonth(), spinner.getDay());
                }
            });
            return dialog;
        }

        public DateDialog show() {
            DateDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
