/*
 * Shows a dialog for picking a time of day on hour, minute and second wheels. The Builder presets
 * the wheels to the clock time at the moment the builder is constructed, unless hour(), minute()
 * or second() override it. create() fills the wheels inflated in onCreateContentView and can hide
 * the second row. Its confirm action dismisses the dialog and then reads the wheels. If no cancel
 * listener was given, a do-nothing one is used.
 */
package com.selveto.hapay.uikit.dialog.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selveto.hapay.uikit.databinding.UikitSpinnerTimeBinding;
import com.selveto.hapay.uikit.dialog.BuilderDialog;

import java.util.Calendar;

/**
 * Dialog to pick a time of day on hour/minute/second wheels.
 */
public class TimeDialog extends BuilderDialog {
    /**
     * Inflated in onCreateContentView; create() reads it right after preCreate().
     */
    private UikitSpinnerTimeBinding binding;

    /**
     * The picked time; second is 0 when the second wheel is hidden.
     */
    public interface OnConfirmListener {
        void onConfirm(int hour, int minute, int second);
    }

    protected TimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        binding = UikitSpinnerTimeBinding.inflate(inflater);
        // A 24-hour clock: hours 0 to 23, and minutes and seconds 0 to 59.
        binding.wpHour.setRange(0, 23);
        binding.wpMinute.setRange(0, 59);
        binding.wpSecond.setRange(0, 59);
        return binding.getRoot();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        /**
         * Read once when the Builder is constructed. A builder made at 09:59:58 and shown two
         * seconds later still presets 09:59:58.
         */
        private final Calendar now = Calendar.getInstance();
        /**
         * HOUR_OF_DAY runs from 0 to 23, which matches the hour wheel's range.
         */
        private int hour = now.get(Calendar.HOUR_OF_DAY);
        private int minute = now.get(Calendar.MINUTE);
        private int second = now.get(Calendar.SECOND);
        private boolean showSecond = true;
        private OnConfirmListener confirmListener;
        private OnClickListener cancelListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        /**
         * No range check is done here; the value goes straight to the wheel's setValue.
         */
        public Builder hour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder minute(int minute) {
            this.minute = minute;
            return this;
        }

        public Builder second(int second) {
            this.second = second;
            return this;
        }

        /**
         * Cannot be undone on this builder, because nothing sets showSecond back to true.
         */
        public Builder hideSecond() {
            this.showSecond = false;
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

        public TimeDialog create() {
            TimeDialog dialog = new TimeDialog(context);
            dialog.preCreate();
            dialog.setDialogTitle(title);
            UikitSpinnerTimeBinding b = dialog.binding;
            b.wpHour.setValue(hour);
            b.wpMinute.setValue(minute);
            b.wpSecond.setValue(second);
            // Hides the whole rlSecond row, not just the wheel, so the layout closes the gap.
            b.rlSecond.setVisibility(showSecond ? View.VISIBLE : View.GONE);
            // A null cancel listener is replaced by a do-nothing lambda, so the cancel slot always
            // gets a non-null listener.
            dialog.setupButtons(cancelListener != null ? cancelListener : d -> {
            }, () -> {
                dialog.dismiss();
                if (confirmListener != null) {
                    // The wheels are read when confirm is tapped. If the second row is hidden, 0
                    // is reported even though wpSecond still holds a value.
                    confirmListener.onConfirm(b.wpHour.getValue(), b.wpMinute.getValue(), showSecond ? b.wpSecond.getValue() : 0);
                }
            });
            return dialog;
        }

        public TimeDialog show() {
            TimeDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
