package com.selveto.hapay.uikit.activity;

import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activity's stack of screens. Each screen is a fragment placed in the container that
 * {@link BaseActivity#attachFragmentResId()} names; the top one is shown and the others are
 * hidden. The back key goes to the top fragment first; if it does not handle it, the fragment is
 * popped and its FragmentCallback gets {@link FragmentCallback#CANCEL}. Backing out of the last
 * screen finishes the activity.
 */
public class SupportDelegate {
    private final BaseActivity activity;
    private final List<Fragment> stack = new ArrayList<>();

    SupportDelegate(BaseActivity activity) {
        this.activity = activity;
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        });
    }

    /**
     * Puts the fragment on top of the stack and shows it. May be called from any thread.
     */
    public void switchContent(Fragment fragment) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> switchContent(fragment));
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            LoggerUtils.e("switchContent ignored, activity is finishing: " + fragment.getClass().getSimpleName());
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int[] anim = animationOf(fragment);
        if (anim != null && anim.length >= 4) {
            ft.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
        }
        Fragment top = getTopFragment();
        if (top != null) {
            ft.hide(top);
            notifyHide(top);
        }
        ft.add(activity.attachFragmentResId(), fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        stack.add(fragment);
    }

    /**
     * Replaces the whole stack with the given home fragment.
     */
    public void returnContent(Fragment fragment) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> returnContent(fragment));
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : stack) {
            notifyHide(f);
            ft.remove(f);
        }
        stack.clear();
        ft.add(activity.attachFragmentResId(), fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        stack.add(fragment);
    }

    /**
     * Removes the given number of fragments from the top of the stack and shows the one below.
     * May be called from any thread.
     */
    public void popBackFragment(int count) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> popBackFragment(count));
            return;
        }
        if (count <= 0 || stack.isEmpty()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment top = getTopFragment();
        int[] anim = animationOf(top);
        if (anim != null && anim.length >= 4) {
            ft.setCustomAnimations(anim[2], anim[3], anim[2], anim[3]);
        }
        for (int i = 0; i < count && !stack.isEmpty(); i++) {
            Fragment f = stack.remove(stack.size() - 1);
            notifyHide(f);
            ft.remove(f);
        }
        Fragment newTop = getTopFragment();
        if (newTop != null) {
            ft.show(newTop);
        }
        ft.commitAllowingStateLoss();
        if (newTop != null) {
            notifyShow(newTop);
        }
    }

    /**
     * @return the fragment on top of the stack, or null when the stack is empty
     */
    public Fragment getTopFragment() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * @return how many fragments the stack holds
     */
    public int getStackSize() {
        return stack.size();
    }

    void onBackPressed() {
        Fragment top = getTopFragment();
        if (top == null) {
            activity.finish();
            return;
        }
        if (top instanceof SupportFragment && ((SupportFragment) top).onBack()) {
            return;
        }
        Object callback = top instanceof SupportFragment ? ((SupportFragment) top).getCallback() : null;
        boolean last = stack.size() <= 1;
        if (!last) {
            popBackFragment(1);
        }
        // the last screen's callback ends the flow while this activity still shows it
        if (callback instanceof FragmentCallback) {
            ((FragmentCallback<?>) callback).onFail(FragmentCallback.CANCEL, "cancel");
        }
        if (last) {
            activity.finish();
        }
    }

    /**
     * Called by fragments when they resume, so the top one learns that it is shown.
     */
    public void onFragmentResumed(Fragment fragment) {
        if (fragment == getTopFragment()) {
            notifyShow(fragment);
        }
    }

    private static int[] animationOf(Fragment fragment) {
        if (fragment instanceof SupportFragment) {
            return ((SupportFragment) fragment).getPopAnimation();
        }
        return null;
    }

    private static void notifyShow(Fragment fragment) {
        if (fragment instanceof SupportFragment && !((SupportFragment) fragment).isShowing()) {
            ((SupportFragment) fragment).onFragmentShow();
        }
    }

    private static void notifyHide(Fragment fragment) {
        if (fragment instanceof SupportFragment && ((SupportFragment) fragment).isShowing()) {
            ((SupportFragment) fragment).onFragmentHide();
        }
    }
}
