/*
 * Shows three pages (charge, orders, more) in a ViewPager2 whose swiping is turned off, so only
 * the bottom navigation bar changes page. The same page instances are kept in an array that both
 * the pager adapter and the page-change callback use. This lets each page hear when it is shown or
 * hidden, both when the user switches tabs and when this fragment itself is shown or hidden. Back
 * press asks before finishing the activity.
 */
package acquire.app.fragment.main;

import acquire.app.R;
import acquire.app.databinding.AppFragmentMainBinding;
import acquire.app.fragment.main.charge.ChargeFragment;
import acquire.app.fragment.main.more.MoreFragment;
import acquire.app.fragment.main.orders.OrdersFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

public class MainFragment extends BaseFragment {

    private AppFragmentMainBinding binding;

    /**
     * Index matches the pager position and the navigation item order (0 charge, 1 orders, 2 more);
     * null until onViewCreated runs, which is why the show/hide overrides check it.
     */
    private BaseFragment[] fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments = new BaseFragment[]{
                new ChargeFragment(),
                new OrdersFragment(),
                new MoreFragment(),
        };
        // After recreation the pager reuses the pages it restored under tags "f" + position, so
        // the array must hold those instances instead of the new ones.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getChildFragmentManager().findFragmentByTag("f" + i);
            if (restored instanceof BaseFragment) {
                fragments[i] = (BaseFragment) restored;
            }
        }
        // With three pages, a limit of 2 keeps every page alive once created, so switching tabs
        // does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the array instance itself, so the page the pager shows is the same
                // object that receives onFragmentShow/onFragmentHide below.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }

        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected page is always told it is shown; the others are told they are
                // hidden only if they report showing. Example: going from 0 to 2 shows page 2,
                // hides page 0, and leaves page 1 alone.
                for (int i = 0; i < fragments.length; i++) {
                    BaseFragment fragment = fragments[i];
                    if (position == i) {
                        fragment.onFragmentShow();
                    } else if (fragment.isShowing()) {
                        fragment.onFragmentHide();
                    }
                }
            }
        });

        NavigationBarView navView = binding.navView;
        navView.setItemActiveIndicatorEnabled(false);
        navView.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_home) {
                // No scroll animation; onPageSelected still fires, which drives the show/hide
                // calls.
                binding.viewPager.setCurrentItem(0, false);
            }
            if (item.getItemId() == R.id.navigation_orders) {
                binding.viewPager.setCurrentItem(1, false);
            }
            if (item.getItemId() == R.id.navigation_more) {
                binding.viewPager.setCurrentItem(2, false);

            }
            // Returning true lets the bar mark the tapped item as selected.
            return true;
        });
        // 禁用长按功能
        View child = navView.getChildAt(0);
        // The bar's first child is taken as the group that holds one view per menu item.
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Returning true consumes the long press, so the item's own long-press handling
                // never runs.
                viewGroup.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // This can be called before the view exists, when binding and fragments are still null;
        // then only the base class is notified.
        if (binding != null && fragments != null) {
            fragments[binding.viewPager.getCurrentItem()].onFragmentShow();
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if (binding != null && fragments != null) {
            fragments[binding.viewPager.getCurrentItem()].onFragmentHide();
        }
    }

    @Override
    public boolean onBack() {

        // Confirming finishes the whole activity; the cancel listener adds no action of its own.
        new MessageDialog.Builder(mActivity)
                .setMessage(R.string.app_exit_prompt)
                .setConfirmButton(dialog -> mActivity.finish())
                .setCancelButton(dialog -> {
                })
                .show();

        // True reports the back press as handled, so the fragment stays in place while the dialog
        // is up.
        return true;
    }
}
