/*
 * Lets the user configure the smart charge mode with two switches and shows a picture preview of
 * the result. Both switches are backed by TerminalRepository keys: product entry defaults to on
 * and product priority defaults to off. getGroups builds the switch list and runs again whenever
 * product entry flips, so the priority switch appears only while entry is on. updatePreview
 * redraws the preview images from the stored flags after each change.
 */
package acquire.app.fragment.settings.display.chargemode;

import acquire.app.R;
import acquire.app.databinding.AppFragmentChargeModeSmartTypeBinding;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.adapter.SettingListAdapter;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.List;

public class SettingChargeSmartFragment extends BaseFragment {
    private AppFragmentChargeModeSmartTypeBinding binding;
    private SettingListAdapter adapter;

    @Override
    public int[] getPopAnimation() {
        // Resource array with slide-in from the right first and slide-out to the right last; the
        // two middle slots are left at 0.
        return new int[]{R.anim.slide_in_from_right, 0, 0, R.anim.slide_out_to_right};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentChargeModeSmartTypeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setBackListener((v) -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        updatePreview();

        adapter = new SettingListAdapter();
        binding.rvMenu.setAdapter(adapter);
        adapter.submitList(getGroups());

    }

    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();
        List<SettingItem> receiptItems = new ArrayList<>();
        // A single group with id 1 holds both switches.
        groups.add(new SettingGroup(1, receiptItems));

        receiptItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_display_charge_mode_smart_product_entry)
                .setParamKey(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_ENTRY, true)
                .setCheckChangeListener((buttonView, isChecked) -> {
                    updatePreview();
                    // Rebuilding the list adds or removes the priority switch. It is posted to the
                    // main looper, so the new list is submitted in a later message rather than
                    // inside the switch's own change callback.
                    new Handler(Looper.getMainLooper()).post(() -> adapter.submitList(getGroups()));
                })
                .create()
        );

        // Read with the same default of true as the switch, so a terminal with nothing stored
        // shows the priority switch.
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_ENTRY, true)) {
            receiptItems.add(new SettingSwitchItem.Builder()
                    .setTitle(R.string.app_display_charge_mode_smart_product_priority)
                    .setParamKey(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_PRIORITY)
                    .setCheckChangeListener((buttonView, isChecked) -> updatePreview())
                    .create()
            );
        } else {
            binding.ivSmartTab.setImageResource(R.drawable.app_setting_smart_mode_bg);
            // Turning product entry off also clears product priority, so building the list changes
            // stored settings. As a result, the priority switch starts off when entry is turned
            // back on.
            TerminalRepository.setBoolean(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_PRIORITY, false);
        }
        return groups;
    }

    private void updatePreview() {
        // The flags are read back from TerminalRepository, not taken from the switch arguments.
        // For example, entry on and priority on shows the tab and uses both product-priority
        // drawables. Entry off hides the tab and uses the plain background whatever priority
        // holds.
        boolean productEntry = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_ENTRY, true);
        if (productEntry) {
            binding.ivSmartTab.setVisibility(View.VISIBLE);
            boolean productPriority = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_PRIORITY, false);
            binding.ivSmartTab.setImageResource(productPriority ? R.drawable.app_setting_smart_mode_tab_product_priority : R.drawable.app_setting_smart_mode_tab);
            binding.ivSmartBg.setImageResource(productPriority ? R.drawable.app_setting_smart_mode_bg_product_priority : R.drawable.app_setting_smart_mode_bg);
        } else {
            binding.ivSmartTab.setVisibility(View.GONE);
            binding.ivSmartBg.setImageResource(R.drawable.app_setting_smart_mode_bg);
        }
    }

    @Nullable
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }


}
