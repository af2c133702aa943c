package com.selveto.hapay.uikit.activity;

/**
 * What SupportDelegate needs of a fragment on its stack. BaseFragment and BaseDialogFragment
 * implement it.
 */
public interface SupportFragment {
    /**
     * @return true when the fragment handled the back press itself
     */
    boolean onBack();

    /**
     * @return {enter, exit, popEnter, popExit} animation resources, or null for none
     */
    int[] getPopAnimation();

    Object getCallback();

    void onFragmentShow();

    void onFragmentHide();

    boolean isShowing();
}
