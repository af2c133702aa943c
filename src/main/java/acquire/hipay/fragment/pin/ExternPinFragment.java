/*
 * Shows the amount, the card and one dot per PIN digit while the PIN is typed on an external pad,
 * driven by a PinViewModel. onViewCreated binds the observers and then calls startPin. The view
 * model later posts either an error or a PIN block, and the done flag lets only the first of these
 * reach the callback. Both back and onStop call cancelPin.
 */
package acquire.hipay.fragment.pin;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentExternPinBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * Shown while the customer types the PIN on the external PIN pad: amount, card, and one dot per
 * digit typed there. The PIN block goes to the callback.
 */
public class ExternPinFragment extends BaseFragment {
    private CoreFragmentExternPinBinding binding;
    private PinViewModel viewModel;
    private PinFragmentArgs args;
    private FragmentCallback<byte[]> callback;
    /**
     * Set by the first error or PIN block, so the callback is called only once.
     */
    private boolean done;

    public static ExternPinFragment newInstance(PinFragmentArgs args, FragmentCallback<byte[]> callback) {
        ExternPinFragment fragment = new ExternPinFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentExternPinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        viewModel.init(args);
        binding.tvCardScheme.setText(args.getCardScheme());
        viewModel.getAmountText().observe(getViewLifecycleOwner(), binding.tvAmount::setText);
        viewModel.getCardText().observe(getViewLifecycleOwner(), binding.tvPan::setText);
        String prompt = getString(R.string.core_card_on_external_pin_pad);
        viewModel.getInputLength().observe(getViewLifecycleOwner(), length -> {
            // The prompt stays on top and the dots go on the next line; three typed digits give
            // the prompt followed by " ●  ●  ● ".
            StringBuilder text = new StringBuilder(prompt).append('\n');
            for (int i = 0; i < length; i++) {
                text.append(" ● ");
            }
            binding.tvMsg.setText(text.toString());
        });
        viewModel.getError().observe(getViewLifecycleOwner(), pinError -> {
            if (done) {
                return;
            }
            done = true;
            // Error code -2 is passed on as it is; any other code becomes -1.
            callback.onFail(pinError.getErrorCode() == -2 ? -2 : -1, pinError.getDescription());
        });
        viewModel.getPinBlock().observe(getViewLifecycleOwner(), pinBlock -> {
            if (done) {
                return;
            }
            done = true;
            callback.onSuccess(pinBlock);
        });
        // Started only after all the observers are attached.
        viewModel.startPin();
    }

    @Override
    public boolean onBack() {
        // Back is consumed here, so the fragment is not popped by this call.
        viewModel.cancelPin();
        return true;
    }

    @Override
    public void onStop() {
        // Leaving the screen cancels any entry still in progress.
        viewModel.cancelPin();
        super.onStop();
    }

    @Override
    public FragmentCallback<byte[]> getCallback() {
        return callback;
    }
}
