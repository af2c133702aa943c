/*
 * Builds and shows a modal message dialog with an optional title, message, cancel button, confirm
 * button and timeout. The nested Builder stores the chosen options, and create() applies them to
 * the dialog's inflated views in one pass. Parts that were never set are hidden, and the button
 * row is removed when neither button is shown. The dialog cannot be cancelled by touch or back; it
 * closes only through a button, its key binding or the timeout.
 */
package com.selveto.hapay.uikit.dialog.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.databinding.UikitDialogMessageBinding;
import com.selveto.hapay.uikit.dialog.BaseDialog;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class MessageDialog extends BaseDialog {
    /**
     * Null until onCreateDialogView runs, so every access to it must come after that point.
     */
    private UikitDialogMessageBinding binding;

    protected MessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        binding = UikitDialogMessageBinding.inflate(inflater);
        // Makes the dialog non-cancelable, so only the buttons, the bound keys or the timeout can
        // close it.
        setCancelable(false);
        return binding.getRoot();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, message;
        private CharSequence cancelText;
        /**
         * Holds a resolved colour int rather than a resource id; null means the layout's own text
         * colour is kept.
         */
        private Integer cancelColor;
        private CharSequence confirmText;
        private Integer confirmColor;
        private BaseDialog.OnClickListener cancelListener, confirmListener;
        /**
         * Zero or less means no timeout; create() checks for a value greater than zero.
         */
        private long timeoutMillis;
        /**
         * Chooses which button the timeout targets when no timeoutListener is set: true for
         * confirm, false for cancel.
         */
        private boolean timeoutAttachConfirm;
        /**
         * When false, create() passes null in place of the cancel button to the physical-key
         * binding.
         */
        private boolean backEnable = true;
        private BaseDialog.TimeoutListener timeoutListener;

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

        public Builder setMessage(@StringRes int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelButton(BaseDialog.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelButton(@StringRes int text, BaseDialog.OnClickListener listener) {
            this.cancelText = context.getString(text);
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelButton(CharSequence text, BaseDialog.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelButton(@ColorRes int color, @StringRes int text, BaseDialog.OnClickListener listener) {
            // The colour is resolved to an int now, against the builder's context, not when the
            // dialog is created.
            this.cancelColor = ContextCompat.getColor(context, color);
            this.cancelText = context.getString(text);
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelButton(@ColorRes int color, CharSequence text, BaseDialog.OnClickListener listener) {
            this.cancelColor = ContextCompat.getColor(context, color);
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }


        public Builder setConfirmButton(BaseDialog.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmButton(@StringRes int text, BaseDialog.OnClickListener listener) {
            this.confirmText = context.getString(text);
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmButton(CharSequence text, BaseDialog.OnClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmButton(@ColorRes int color, @StringRes int text, BaseDialog.OnClickListener listener) {
            this.confirmColor = ContextCompat.getColor(context, color);
            this.confirmText = context.getString(text);
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmButton(@ColorRes int color, CharSequence text, BaseDialog.OnClickListener listener) {
            this.confirmColor = ContextCompat.getColor(context, color);
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        /**
         * A listener given here takes priority in create(): the dialog is dismissed and the
         * listener called, whatever timeoutAttachConfirm says.
         */
        public Builder setTimeout(long timeoutMillis, BaseDialog.TimeoutListener listener) {
            this.timeoutMillis = timeoutMillis;
            this.timeoutListener = listener;
            return this;
        }

        /**
         * Leaves any timeoutListener from an earlier setTimeout in place, and that listener still
         * takes priority over the button.
         */
        public Builder setConfirmTimeout(long millis) {
            this.timeoutMillis = millis;
            this.timeoutAttachConfirm = true;
            return this;
        }

        public Builder setCancelTimeout(long millis) {
            this.timeoutMillis = millis;
            this.timeoutAttachConfirm = false;
            return this;
        }

        public Builder setBackEnable(boolean backEnable) {
            this.backEnable = backEnable;
            return this;
        }

        public MessageDialog create() {
            // create() calls preCreate() before touching binding, since binding stays null until
            // the dialog view has been inflated.
            MessageDialog dialog = new MessageDialog(context);
            dialog.preCreate();
            if (title != null) {
                dialog.binding.tvTitle.setText(title);
                dialog.binding.tvTitle.setVisibility(View.VISIBLE);
            }
            if (message != null) {
                dialog.binding.tvMessage.setText(message);
                dialog.binding.tvMessage.setVisibility(View.VISIBLE);
            }
            // A listener alone is enough to show the cancel button with its layout text, and a
            // text alone shows a button that only dismisses.
            if (cancelText != null || cancelListener != null) {
                if (cancelText != null)
                    dialog.binding.btnCancel.setText(cancelText);
                if (cancelColor != null)
                    dialog.binding.btnCancel.setTextColor(cancelColor);
                // The fast-click check drops repeated taps. The dialog is dismissed before the
                // listener runs, so the listener sees a dialog that is already closing.
                dialog.binding.btnCancel.setOnClickListener(v -> {
                    if (ViewUtils.isFastClick())
                        return;
                    dialog.dismiss();
                    if (cancelListener != null)
                        cancelListener.onClick(dialog);
                });
            } else {
                // With no cancel button the divider is hidden too, since there is nothing on its
                // other side.
                dialog.binding.btnCancel.setVisibility(View.GONE);
                dialog.binding.vLine.setVisibility(View.GONE);
            }
            // Runs before the confirm button's visibility is decided, so the binding gets the
            // confirm view whether or not it ends up hidden.
            PhysicalKeyboardUtils.bindDialogKey(dialog, dialog.binding.btnConfirm, backEnable ? dialog.binding.btnCancel : null);
            if (confirmText != null || confirmListener != null) {
                if (confirmText != null)
                    dialog.binding.btnConfirm.setText(confirmText);
                if (confirmColor != null)
                    dialog.binding.btnConfirm.setTextColor(confirmColor);
                dialog.binding.btnConfirm.setOnClickListener(v -> {
                    if (ViewUtils.isFastClick())
                        return;
                    dialog.dismiss();
                    if (confirmListener != null)
                        confirmListener.onClick(dialog);
                });
            } else {
                dialog.binding.btnConfirm.setVisibility(View.GONE);
                dialog.binding.vLine.setVisibility(View.GONE);
            }
            // Example: setConfirmTimeout(5000) with no listener passes 5000 and btnConfirm to
            // setTimeOut. setTimeout(5000, l) makes the dialog dismiss itself and call l instead.
            if (timeoutMillis > 0)
                if (timeoutListener != null) {
                    dialog.setTimeOut(timeoutMillis, v -> {
                        LoggerUtils.e("Time out");
                        dialog.dismiss();
                        timeoutListener.onTimeout(dialog);
                    });
                } else {
                    dialog.setTimeOut(timeoutMillis, timeoutAttachConfirm ? dialog.binding.btnConfirm : dialog.binding.btnCancel);
                }

            // Removes the whole button row when both buttons are hidden, for example on a
            // message-only dialog that closes by timeout.
            if (dialog.binding.btnConfirm.getVisibility() != View.VISIBLE
                    && dialog.binding.btnCancel.getVisibility() != View.VISIBLE) {
                dialog.binding.llButtonContainer.setVisibility(View.GONE);
            }
            return dialog;
        }

        public MessageDialog show() {
            MessageDialog messageDialog = create();
            messageDialog.show();
            return messageDialog;
        }
    }


}
