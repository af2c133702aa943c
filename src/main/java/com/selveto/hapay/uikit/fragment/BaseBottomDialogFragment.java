/*
 * Base for bottom-sheet dialog fragments that must live inside a BaseActivity. On attach it takes
 * the host activity and its support delegate and adds a lifecycle logger once. Show, dismiss and
 * view creation are logged under a per-instance tag. The sheet opens fully expanded unless a
 * subclass turns that off.
 */
package com.selveto.hapay.uikit.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.activity.SupportDelegate;
import com.selveto.hapay.uikit.lifecycle.LogLife;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Locale;

public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {
    protected BaseActivity mActivity;
    protected SupportDelegate mSupportDelegate;
    private LogLife lifecycleObserver;
    /**
     * Tag made of the simple class name and the identity hash in hex, padded to at least two
     * digits, so two instances of one class can be told apart in the logs.
     */
    private final String className = String.format(Locale.getDefault(), "%s{%02x}", getClass().getSimpleName(), System.identityHashCode(this));

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.BaseBottomDialog);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LoggerUtils.v(className + "->onAttach");
        // The guard keeps a second onAttach on the same instance from adding a second LogLife
        // observer.
        if (lifecycleObserver == null) {
            lifecycleObserver = new LogLife();
            getLifecycle().addObserver(lifecycleObserver);
        }
        // Any other host activity makes attach fail at once, so mActivity is never null after
        // onAttach returns.
        if (requireActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) requireActivity();
        } else
            throw new RuntimeException("activity must extends BaseActivity!");
        mSupportDelegate = mActivity.mSupportDelegate;
    }

    /**
     * Subclasses return false to keep the sheet's default collapsed or peek state instead of
     * forcing it open.
     */
    protected boolean isExpanded() {
        return true;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        LoggerUtils.v(className + "->onShow");
    }

    /**
     * Uses the simple class name as the tag. It calls super.show directly, so the onShow log line
     * in the override above is not written.
     */
    public void show(@NonNull FragmentManager fragmentManager) {
        super.show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        LoggerUtils.v(className + "->onDismiss");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LoggerUtils.v(className + "->onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The sheet behaviour sits on the parent of the content view, which is why the parent is
        // used here and not the view itself.
        if (isExpanded())
            BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
