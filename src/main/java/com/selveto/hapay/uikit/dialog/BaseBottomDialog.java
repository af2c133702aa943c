package com.selveto.hapay.uikit.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selveto.hapay.uikit.R;

/**
 * Base of the app's bottom sheets. The subclass builds the content in
 * {@link #onCreateDialogView(LayoutInflater)}, which runs when the sheet is created.
 */
public abstract class BaseBottomDialog extends BottomSheetDialog {
    /**
     * The context the sheet was opened from, normally the activity.
     */
    protected final Context activity;

    public BaseBottomDialog(@NonNull Context context) {
        super(context, R.style.BaseBottomDialog);
        this.activity = context;
    }

    protected abstract View onCreateDialogView(LayoutInflater inflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateDialogView(LayoutInflater.from(getContext())));
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        getBehavior().setSkipCollapsed(true);
    }

    /**
     * Fixes the sheet's height in pixels.
     */
    public void setBottomSheetHeight(int height) {
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewGroup.LayoutParams lp = sheet.getLayoutParams();
            lp.height = height;
            sheet.setLayoutParams(lp);
        }
        getBehavior().setPeekHeight(height);
    }

    public String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }
}
