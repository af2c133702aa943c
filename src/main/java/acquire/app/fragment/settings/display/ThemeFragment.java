/*
 * Shows theme presets as a grid of samples, each a primary and secondary color pair, and applies
 * the one the user taps. initSamples builds the list from the default pair plus four pairs from
 * color resources, and marks the saved pair as selected. When the saved pair matches no preset, it
 * inserts an extra "current" entry at position 1. Tapping a sample applies it through ThemeUtils,
 * resetting the theme when the pair equals the defaults, and redraws the grid with the new
 * selection. The toolbar's right text opens ThemeCustomFragment, whose callback pops back and
 * rebuilds the samples.
 */
package acquire.app.fragment.settings.display;

import acquire.app.R;
import acquire.app.databinding.AppFragmentThemeBinding;
import acquire.app.databinding.AppItemThemeSampleBinding;
import acquire.app.utils.ThemeUtils;
import acquire.bizcontract.ParamsConst;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends BaseFragment {
    private AppFragmentThemeBinding binding;
    /**
     * Read once in onViewCreated. These values supply the first sample and let apply decide
     * whether to reset.
     */
    private int defaultPrimaryColor;
    private int defaultSecondaryColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppFragmentThemeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        defaultPrimaryColor = ThemeUtils.getDefaultPrimaryColor();
        defaultSecondaryColor = ThemeUtils.getDefaultSecondaryColor();
        binding.toolbar.setRightTextListener(v -> mSupportDelegate.switchContent(ThemeCustomFragment.newInstance(new SimpleCallback() {
            @Override
            public void result() {
                // After popBackFragment(1), initSamples rebuilds the grid from the color keys as
                // they are stored at that moment.
                mSupportDelegate.popBackFragment(1);
                initSamples();
            }
        })));
        // Added only once. Later initSamples calls just swap the adapter, so this decoration is
        // not stacked.
        binding.rvSamples.addItemDecoration(new GridItemDecoration(20));
        initSamples();
    }

    private void initSamples() {
        // Each call builds a fresh list and adapter, so the selection and any "current" entry are
        // recomputed from storage every time.
        ColorItem defaultColor = new ColorItem(defaultPrimaryColor, defaultSecondaryColor, R.string.app_theme_sample_name_default);
        List<ColorItem> samples = new ArrayList<>();
        samples.add(defaultColor);

        samples.add(new ColorItem(ContextCompat.getColor(mActivity, R.color.app_sample_color_red_primary),
                ContextCompat.getColor(mActivity, R.color.app_sample_color_red_secondary),
                R.string.app_theme_sample_name_red));

        samples.add(new ColorItem(ContextCompat.getColor(mActivity, R.color.app_sample_color_green_primary),
                ContextCompat.getColor(mActivity, R.color.app_sample_color_green_secondary),
                R.string.app_theme_sample_name_green));

        samples.add(new ColorItem(ContextCompat.getColor(mActivity, R.color.app_sample_color_blue_primary),
                ContextCompat.getColor(mActivity, R.color.app_sample_color_blue_secondary),
                R.string.app_theme_sample_name_blue));

        samples.add(new ColorItem(ContextCompat.getColor(mActivity, R.color.app_sample_color_orange_primary),
                ContextCompat.getColor(mActivity, R.color.app_sample_color_orange_secondary),
                R.string.app_theme_sample_name_orange));

        SampleAdapter sampleAdapter = new SampleAdapter();
        sampleAdapter.items = samples;
        String currentPrimary = TerminalRepository.getString(ParamsConst.PARAMS_KEY_PRIMARY_COLOR);
        String currentSecondary = TerminalRepository.getString(ParamsConst.PARAMS_KEY_SECONDARY_COLOR);
        // No saved colors means the default theme is in use, so index 0 is selected.
        if (currentPrimary == null && currentSecondary == null) {
            sampleAdapter.selected = 0;
        } else {
            // The first matching sample wins. If the saved pair equals the default pair, index 0
            // is chosen even when a preset has the same colors.
            for (int i = 0; i < samples.size(); i++) {
                ColorItem sample = samples.get(i);
                if (sample.primaryColor == Color.parseColor(currentPrimary) &&
                        sample.secondaryColor == Color.parseColor(currentSecondary)) {
                    sampleAdapter.selected = i;
                    break;
                }
            }
            // the saved colors match no sample: show them as an extra "current" entry
            if (sampleAdapter.selected < 0) {
                // Inserted at index 1, right after the default, which shifts the presets down by
                // one. The five samples become six, with red moving from index 1 to index 2.
                samples.add(1, new ColorItem(Color.parseColor(currentPrimary),
                        Color.parseColor(currentSecondary),
                        R.string.app_theme_sample_name_current));
                sampleAdapter.selected = 1;
            }
        }

        binding.rvSamples.setAdapter(sampleAdapter);
    }

    private void apply(ColorItem colorItem) {
        // A pair equal to the defaults resets the theme instead of being loaded as custom colors.
        if (colorItem.primaryColor == defaultPrimaryColor && colorItem.secondaryColor == defaultSecondaryColor) {
            ThemeUtils.resetThemeColor();
            return;
        }
        ThemeUtils.loadThemeColor(colorItem.primaryColor, colorItem.secondaryColor);
    }

    @Override
    public FragmentCallback getCallback() {
        return null;
    }

    private static class ColorItem {
        int primaryColor;
        int secondaryColor;
        int nameId;

        public ColorItem(int primaryColor, int secondaryColor, int nameId) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
            this.nameId = nameId;
        }
    }

    private class SampleAdapter extends BaseBindingRecyclerAdapter<AppItemThemeSampleBinding> {

        private List<ColorItem> items;
        /**
         * The value -1 means no match has been found yet. initSamples always replaces it with 0, a
         * matching index, or 1.
         */
        private int selected = -1;

        @Override
        protected void bindItemData(AppItemThemeSampleBinding itemBinding, int position) {
            ColorItem colorItem = items.get(position);
            // The toolbar preview fades from primary on the left to secondary on the right, while
            // the key preview uses only the primary color.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colorItem.primaryColor, colorItem.secondaryColor});
            itemBinding.rlToolbar.setBackground(gradientDrawable);
            itemBinding.keyEnter.setBackgroundColor(colorItem.primaryColor);
            itemBinding.tvName.setText(colorItem.nameId);
            // The selected card is framed with the base primary color, and every other card with
            // the surface color.
            if (selected == position) {
                itemBinding.cvContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.base_colorPrimary));
            } else {
                itemBinding.cvContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.base_surface));
            }
            itemBinding.getRoot().setOnClickListener(v -> {
                // position is captured at bind time. notifyDataSetChanged rebinds every item, so
                // the old highlight is cleared and the new one is drawn.
                selected = position;
                apply(colorItem);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
