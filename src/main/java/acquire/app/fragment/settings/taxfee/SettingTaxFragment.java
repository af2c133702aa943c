/*
 * Shows all taxes through TaxAdapter under a switch that turns taxes on or off. Tapping a tax
 * opens EditTaxFragment for it, and the toolbar icon opens it for a new tax. The switch writes the
 * tax-enabled parameter, and the list is visible only while that parameter is on.
 */
package acquire.app.fragment.settings.taxfee;

import acquire.app.R;
import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentTaxSettingBinding;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.base.utils.TerminalRepository;

public class SettingTaxFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        AppFragmentTaxSettingBinding binding = AppFragmentTaxSettingBinding.inflate(inflater, container, false);

        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        TaxRepository taxRepository = new TaxRepository();
        // The adapter is rebuilt on every emission, so adds, edits and deletes made in
        // EditTaxFragment show up on return.
        taxRepository.getAllLiveDataTaxes().observe(getViewLifecycleOwner(), taxes -> {
            TaxAdapter taxAdapter = new TaxAdapter(taxes, tax -> mSupportDelegate.switchContent(EditTaxFragment.newInstance(tax)));
            binding.rvTaxes.setAdapter(taxAdapter);
        });

        binding.toolbar.setRightIconListener(v -> mSupportDelegate.switchContent(EditTaxFragment.newInstance(null)));

        // The listener is set before the stored value is applied below, so that applying it can
        // also run this code and write the same value back.
        binding.sbEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TerminalRepository.setBoolean(ParamsConst.PARAMS_KEY_TAX_ENABLED, isChecked);
            binding.rvTaxes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        binding.sbEnable.setChecked(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TAX_ENABLED));

        // Sets visibility directly from the checked state in case the listener above did not run.
        binding.rvTaxes.setVisibility(!binding.sbEnable.isChecked() ? View.GONE : View.VISIBLE);
        binding.rvTaxes.addItemDecoration(new LinearItemDecoration(1, 1, ContextCompat.getColor(mActivity, R.color.base_divider)));

        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
