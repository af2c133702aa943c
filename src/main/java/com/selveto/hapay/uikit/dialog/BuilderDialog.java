package com.selveto.hapay.uikit.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.selveto.hapay.uikit.PhysicalKeyboardUtils;
import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.databinding.UikitDialogMessageBinding;

/**
 * The frame shared by the builder dialogs (edit, date, time, image, menu): a title, a content
 * view and the cancel/confirm buttons of the message dialog's layout.
 */
public abstract class BuilderDialog extends BaseDialog {
    protected UikitDialogMessageBinding frame;

    protected BuilderDialog(@NonNull Context context) {
        super(context);
    }

    protected BuilderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds the view placed between the title and the buttons.
     */
    protected abstract View onCreateContentView(LayoutInflater inflater);

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        frame = UikitDialogMessageBinding.inflate(inflater);
        FrameLayout content = frame.getRoot().findViewById(R.id.fl_content);
        content.addView(onCreateContentView(inflater));
        setCancelable(false);
        return frame.getRoot();
    }

    protected void setDialogTitle(CharSequence title) {
        preCreate();
        if (!TextUtils.isEmpty(title)) {
            frame.tvTitle.setText(title);
            frame.tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the buttons. The cancel button dismisses the dialog and then calls the listener; the
     * confirm action decides itself whether the dialog closes. Without a cancel listener the
     * cancel button is hidden.
     */
    protected void setupButtons(OnClickListener cancelListener, Runnable confirmAction) {
        preCreate();
        if (cancelListener != null) {
            frame.btnCancel.setOnClickListener(v -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                dismiss();
                cancelListener.onClick(this);
            });
        } else {
            frame.btnCancel.setVisibility(View.GONE);
            frame.vLine.setVisibility(View.GONE);
        }
        if (confirmAction != null) {
            frame.btnConfirm.setOnClickListener(v -> {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                confirmAction.run();
            });
        } else {
            frame.btnConfirm.setVisibility(View.GONE);
            frame.vLine.setVisibility(View.GONE);
        }
        if (cancelListener == null && confirmAction == null) {
            frame.llButtonContainer.setVisibility(View.GONE);
        }
        PhysicalKeyboardUtils.bindDialogKey(this, frame.btnConfirm, cancelListener != null ? frame.btnCancel : null);
    }
}
