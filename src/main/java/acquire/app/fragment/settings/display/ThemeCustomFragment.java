/*
 * Lets the user build a custom two-color theme. It loads the saved primary and secondary colors,
 * or the defaults when neither is saved, and shows them in two preview cards. Two
 * ThemeCustomTabFragment pages sit in a ViewPager2 that changes page only through the two tab
 * headers. Each tab's listener updates its own color field and preview card, then applies both
 * current colors through ThemeUtils.loadThemeColor, so the theme changes live during editing. The
 * SimpleCallback given to newInstance is what getCallback returns.
 */
package acquire.app.fragment.settings.display;

import acquire.app.R;
import acquire.app.databinding.AppFragmentThemeCustomBinding;
import acquire.app.utils.ThemeUtils;
import acquire.bizcontract.ParamsConst;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.TerminalRepository;

public class ThemeCustomFragment extends BaseFragment {

    private AppFragmentThemeCustomBinding binding;
    private int primaryColor;
    private int secondaryColor;
    /**
     * Set only by newInstance and returned unchanged by getCallback.
     */
    private SimpleCallback callback;

    /**
     * Use this factory rather than the constructor, so that the callback gets attached.
     */
    public static ThemeCustomFragment newInstance(SimpleCallback callback) {
        ThemeCustomFragment fragment = new ThemeCustomFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentThemeCustomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        String currentPrimary = TerminalRepository.getString(ParamsConst.PARAMS_KEY_PRIMARY_COLOR);
        String currentSecondary = TerminalRepository.getString(ParamsConst.PARAMS_KEY_SECONDARY_COLOR);
        // Defaults are used only when both keys are missing. Otherwise both stored strings are
        // parsed with Color.parseColor.
        if (currentPrimary == null && currentSecondary == null) {
            primaryColor = ThemeUtils.getDefaultPrimaryColor();
            secondaryColor = ThemeUtils.getDefaultSecondaryColor();
        } else {
            primaryColor = Color.parseColor(currentPrimary);
            secondaryColor = Color.parseColor(currentSecondary);
        }
        binding.cvPrimaryColor.setCardBackgroundColor(primaryColor);
        binding.cvSecondary.setCardBackgroundColor(secondaryColor);
        // Swiping is turned off, so pages change only through the tab clicks below. An offscreen
        // limit of 2 covers both pages, so each tab's picker state is kept while the other tab is
        // shown.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(2);
        // Each tab starts from the current color of its role. Both listeners pass the whole pair
        // to loadThemeColor, so changing one color keeps the other.
        Fragment[] tabFragments = new Fragment[]{
                ThemeCustomTabFragment.newInstance(primaryColor, color -> {
                    primaryColor = color;
                    binding.cvPrimaryColor.setCardBackgroundColor(color);
                    ThemeUtils.loadThemeColor(primaryColor, secondaryColor);
                }),
                ThemeCustomTabFragment.newInstance(secondaryColor, color -> {
                    secondaryColor = color;
                    binding.cvSecondary.setCardBackgroundColor(color);
                    ThemeUtils.loadThemeColor(primaryColor, secondaryColor);
                }),
        };
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // The same two instances are always returned. Position 0 is primary and 1 is
                // secondary, matching the setCurrentItem calls in the tab listeners.
                return tabFragments[position];
            }

            @Override
            public int getItemCount() {
                return tabFragments.length;
            }
        });
        // Each tab click moves the highlight drawable to itself, clears the other tab's
        // background, and jumps to its page without animation.
        binding.llTabPrimary.setOnClickListener(v -> {
            binding.llTabPrimary.setBackgroundResource(R.drawable.app_charge_tab_left_select);
            binding.llTabSecondary.setBackground(null);
            binding.viewPager.setCurrentItem(0, false);
        });
        binding.llTabSecondary.setOnClickListener(v -> {
            binding.llTabPrimary.setBackground(null);
            binding.llTabSecondary.setBackgroundResource(R.drawable.app_charge_tab_right_select);
            binding.viewPager.setCurrentItem(1, false);
        });
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }
}
