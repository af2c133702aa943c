/*
 * Dialog that shows a digital receipt and waits for the operator to confirm it. newInstance sets
 * args and callback before the view is built. onViewCreated hands args to DigitalReceiptViewModel,
 * whose LiveData then drives the NFC and QR card visibility, the prompt, the QR bitmap and the
 * title. When the device reports a sub-screen, the receipt is also shown there; hiding the
 * fragment dismisses that copy and stops HCE. Confirm reports success and Back reports
 * cancellation through the same callback.
 */
package acquire.hipay.fragment.print;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentDigitalReceiptBinding;
import acquire.hipay.fragment.print.display2.DigitalReceiptPresentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

public class DigitalReceiptFragment extends BaseDialogFragment {

    private DigitalReceiptViewModel viewModel;

    /**
     * Created only when a sub-screen exists, so it stays null otherwise, which is why
     * onFragmentHide checks it.
     */
    private DigitalReceiptPresentation customerDisplayReceipt;

    private CoreFragmentDigitalReceiptBinding binding;

    /**
     * Held only in memory and set only by newInstance; a fragment built any other way has neither
     * args nor callback.
     */
    private DigitalReceiptFragmentArgs args;

    private FragmentCallback<Void> callback;

    public static DigitalReceiptFragment newInstance(DigitalReceiptFragmentArgs args, FragmentCallback<Void> callback) {
        DigitalReceiptFragment fragment = new DigitalReceiptFragment();
        fragment.callback = callback;
        fragment.args = args;
        return fragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentDigitalReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(DigitalReceiptViewModel.class);
        // init runs before the observers are attached. LiveData delivers its latest value when
        // observed, so any value init sets still reaches the views.
        viewModel.init(args);

        viewModel.getShowNfc().observe(getViewLifecycleOwner(), showNfcTag -> {
            if (showNfcTag) {
                binding.cvNfc.setVisibility(View.VISIBLE);
            } else {
                binding.cvNfc.setVisibility(View.GONE);
            }
        });

        viewModel.getShowQr().observe(getViewLifecycleOwner(), showQr -> {
            if (showQr) {
                binding.cvQrCode.setVisibility(View.VISIBLE);
            } else {
                binding.cvQrCode.setVisibility(View.GONE);
            }
        });

        viewModel.getPrompt().observe(getViewLifecycleOwner(), prompt -> {
            binding.tvPrompt.setText(prompt);
        });

        viewModel.getQrCode().observe(getViewLifecycleOwner(), bitmap -> {
            binding.ivQrCode.setImageBitmap(bitmap);
        });

        viewModel.getReceiptTypeName().observe(getViewLifecycleOwner(), title -> {
            binding.tvTitle.setText(title);
        });

        // Mirror the receipt on the customer display when there is one
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            customerDisplayReceipt = new DigitalReceiptPresentation(this);
            customerDisplayReceipt.show();
        }

        binding.btnConfirm.setOnClickListener(v -> {
            // Confirm passes null because the callback's result type is Void.
            callback.onSuccess(null);
        });
    }

    @Override
    public boolean onBack() {
        // Reports cancellation with code -2 and the cancel string, and returning true marks the
        // Back press as handled.
        callback.onFail(-2, getString(R.string.base_fragment_callback_cancel));
        return true;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }

    @Override
    public void onFragmentHide() {
        if (customerDisplayReceipt != null) {
            customerDisplayReceipt.dismiss();
        }
        // Runs on every hide regardless of whether the NFC card was ever made visible.
        viewModel.stopHce();
        super.onFragmentHide();
    }
}
