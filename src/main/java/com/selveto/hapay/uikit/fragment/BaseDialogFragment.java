package com.selveto.hapay.uikit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.activity.SupportDelegate;
import com.selveto.hapay.uikit.activity.SupportFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * A screen shown through SupportDelegate that is built as a DialogFragment. SupportDelegate adds it
 * to the activity's container like any other screen, so it is embedded and shows no dialog window
 * of its own; its view comes from {@link #onCreateDialogView}. It must be hosted by a BaseActivity.
 */
public abstract class BaseDialogFragment extends DialogFragment implements SupportFragment {
    protected BaseActivity mActivity;
    protected SupportDelegate mSupportDelegate;
    private boolean showing;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (requireActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) requireActivity();
        } else {
            throw new RuntimeException("activity must extends BaseActivity!");
        }
        mSupportDelegate = mActivity.mSupportDelegate;
    }

    /**
     * Builds the screen's view.
     */
    public abstract View onCreateDialogView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateDialogView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSupportDelegate != null) {
            mSupportDelegate.onFragmentResumed(this);
        }
    }

    /**
     * @return the callback that gets the screen's result; {@link FragmentCallback#CANCEL} goes to
     * it when the back key pops the screen
     */
    public FragmentCallback<?> getCallback() {
        return null;
    }

    /**
     * @return {enter, exit, popEnter, popExit} animations, or null for none
     */
    public int[] getPopAnimation() {
        return null;
    }

    /**
     * @return true when the back key was handled here; false lets SupportDelegate pop the screen
     */
    public boolean onBack() {
        return false;
    }

    /**
     * Called when the screen comes on top.
     */
    public void onFragmentShow() {
        showing = true;
    }

    /**
     * Called when the screen is covered by another or removed.
     */
    public void onFragmentHide() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
