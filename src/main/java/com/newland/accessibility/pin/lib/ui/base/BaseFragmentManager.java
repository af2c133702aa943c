/*
 * Keeps a stack of BaseApplicationFragment screens inside one container of an activity's
 * FragmentManager. init must come first: it records the manager and container and registers
 * lifecycle callbacks that hand this object to each BaseApplicationFragment as it is created. show
 * hides the current top fragment and adds the new one as a back stack entry, and pop undoes the
 * latest entry. After clear detaches from the manager, show and getTopFragment do nothing and pop
 * throws AssertionError.
 */
package com.newland.accessibility.pin.lib.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newland.accessibility.pin.basic.log.NLLog;

import java.util.List;

public class BaseFragmentManager {
    private FragmentManager manager;

    private int containerId;

    public void init(FragmentManager manager, int containerId) {
        NLLog.e("BaseFragmentManager [init]");
        this.manager = manager;
        this.containerId = containerId;
        // false limits the callbacks to this manager's own fragments, not their child fragments.
        manager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false);
    }

    private final FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {

                @Override
                public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                    super.onFragmentCreated(fm, f, savedInstanceState);
                    if (f instanceof BaseApplicationFragment) {
                        ((BaseApplicationFragment) f).setBaseFragmentManager(BaseFragmentManager.this);
                    }
                    NLLog.d("onFragmentCreated: " + f.getClass().getSimpleName());
                }


                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                    NLLog.d("onFragmentViewCreated: " + f.getClass().getSimpleName());
                }

                @Override
                public void onFragmentResumed(FragmentManager fm, Fragment f) {
                    super.onFragmentResumed(fm, f);
                    NLLog.d("onFragmentViewCreated: " + f.getClass().getSimpleName());
                }

                @Override
                public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                    super.onFragmentViewDestroyed(fm, f);
                    NLLog.d("onFragmentViewDestroyed: " + f.getClass().getSimpleName());
                }

                @Override
                public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                    super.onFragmentDestroyed(fm, f);
                    NLLog.d("onFragmentDestroyed: " + f.getClass().getSimpleName());
                }
            };

    public BaseFragmentManager show(BaseApplicationFragment fragment) {
        // Does nothing when the fragment is null, before init or after clear. Returning this
        // allows chained calls.
        if (fragment == null || manager == null) {
            return this;
        }
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            BaseApplicationFragment topFragment = getTopFragment();
            if (topFragment != null) {
                // Hidden rather than removed, so popping this entry shows it again with its state
                // kept.
                transaction.hide(topFragment);
            }
            // The fragment tag doubles as the back stack entry name.
            transaction.add(containerId, fragment, fragment.getFragmentTag())
                    .addToBackStack(fragment.getFragmentTag())
                    .setTransition(FragmentTransaction.TRANSIT_NONE);

            transaction.commitAllowingStateLoss();
            // Runs the commit now, so the new fragment is in getFragments before show returns.
            manager.executePendingTransactions();

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing, so callers still see the failure.
            throw e;
        }
        return this;
    }


    public void pop() {
        if (manager != null) {
            // Reverses the last show in one step: the added fragment is removed and the one it hid
            // becomes visible again.
            manager.popBackStackImmediate();
        } else {
            throw new AssertionError();
        }
    }

    public void clear() {
        NLLog.e("BaseFragmentManager [clear]");
        if (manager != null) {
            manager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
            manager = null;
        }
    }

    public BaseApplicationFragment getTopFragment() {
        if (manager == null) {
            return null;
        }
        List<Fragment> fragmentList = manager.getFragments();
        if (!fragmentList.isEmpty()) {
            // Walks from the end of getFragments, so the most recently added
            // BaseApplicationFragment is returned. Fragments of other types are skipped.
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                NLLog.e(fragmentList.get(i).getClass().getSimpleName());
                if (fragmentList.get(i) instanceof BaseApplicationFragment) {
                    return (BaseApplicationFragment) fragmentList.get(i);
                }
            }
        }
        return null;
    }
}
