/*
 * Shows an NFC prompt dialog with the amount and a prompt, starts tag detection through
 * NfcViewModel, and turns the view model's single result into a callback. The view model is
 * created and initialized in onViewCreated. Three LiveData observers then drive the UI and the
 * outcome: a null result means success, and any string is an error message. User cancellation is
 * reported with code -2 and view-model errors with -1. A second-screen presentation is shown only
 * when the device reports a sub screen, and it is dismissed when the view is destroyed.
 */
package acquire.hipay.fragment.nfc;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentNfcBinding;
import acquire.hipay.fragment.nfc.display2.NfcTagPresentation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

public class NfcFragment extends BaseDialogFragment {
    private NfcViewModel viewModel;
    private CoreFragmentNfcBinding binding;

    private NfcFragmentArgs args;
    private FragmentCallback<Void> callback;
    private NfcTagPresentation nfcTagPresentation;

    /**
     * Args and callback are kept in plain fields rather than a Bundle, so this factory is the only
     * place they are set.
     */
    public static NfcFragment newInstance(NfcFragmentArgs args, FragmentCallback<Void> callback) {
        NfcFragment fragment = new NfcFragment();
        fragment.callback = callback;
        fragment.args = args;
        return fragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentNfcBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(NfcViewModel.class);
        viewModel.init(args);

        // An empty or null amount hides the amount line; setText still runs either way, so the
        // text always matches the latest value.
        viewModel.getAmountText().observe(getViewLifecycleOwner(), amountText -> {
            if (TextUtils.isEmpty(amountText)) {
                binding.tvAmount.setVisibility(View.GONE);
            } else {
                binding.tvAmount.setVisibility(View.VISIBLE);
            }
            binding.tvAmount.setText(amountText);
        });
        viewModel.getPrompt().observe(getViewLifecycleOwner(), stringRes -> {
            binding.tvContent.setText(stringRes);
        });

        // Null is the view model's success signal; any other value is an error message, reported
        // with code -1.
        viewModel.getResult().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                callback.onSuccess(null);
            } else {
                callback.onFail(-1, result);
            }
        });

        // 255: no sub screen
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            //双屏显示
            nfcTagPresentation = new NfcTagPresentation(getContext());
            nfcTagPresentation.show();
        }

        // Cancel is routed through the activity's back dispatcher instead of calling the callback
        // directly.
        binding.btnCancel.setOnClickListener(v -> {
            mActivity.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @Override
    public boolean onBack() {
        // User cancellation is reported with code -2, and then the pending timeout is cancelled.
        callback.onFail(-2, getString(R.string.base_fragment_callback_cancel));
        viewModel.stopHce();
        return true;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }

    @Override
    public void onFragmentHide() {
        viewModel.stopHce();
        super.onFragmentHide();
    }

    @Override
    public void onDestroyView() {
        // The presentation exists only when a sub screen was found, hence the null check; clearing
        // the field prevents a second dismiss.
        if (nfcTagPresentation != null) {
            nfcTagPresentation.dismiss();
            nfcTagPresentation = null;
        }
        super.onDestroyView();
    }
}
