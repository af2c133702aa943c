/*
 * Lists all taxes with TaxAdapter and rebuilds the list whenever the tax LiveData emits. Tapping a
 * row opens EditTaxFragment for that tax, and the toolbar icon opens it with null to add a new
 * one.
 */
package acquire.app.fragment.settings.taxfee;

import acquire.app.database.repository.TaxRepository;
import acquire.app.databinding.AppFragmentTaxManagementSettingBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

public class SettingTaxManagementFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppFragmentTaxManagementSettingBinding binding = AppFragmentTaxManagementSettingBinding.inflate(inflater, container, false);

        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        TaxRepository taxRepository = new TaxRepository();
        // Observing with the view lifecycle owner stops updates once this view is destroyed.
        taxRepository.getAllLiveDataTaxes().observe(getViewLifecycleOwner(), taxes -> {
            TaxAdapter taxAdapter = new TaxAdapter(taxes, tax -> mSupportDelegate.switchContent(EditTaxFragment.newInstance(tax)));
            binding.rvTaxes.setAdapter(taxAdapter);
        });

        binding.toolbar.setRightIconListener(v -> mSupportDelegate.switchContent(EditTaxFragment.newInstance(null)));

        return binding.getRoot();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
