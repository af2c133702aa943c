/*
 * Binds a PinViewModel to the terminal screen: amount, card, scheme icon, prompt, Enter key state,
 * and dots for the typed digits. PIN entry does not start in onViewCreated. A one-time pre-draw
 * listener waits until the keypad is laid out, hands the number and function key views to the view
 * model, and then calls startPin. As on the external pad screen, the done flag passes only the
 * first error or PIN block to the callback. Back, the back icon after a confirmation dialog, and
 * onStop all lead to cancelPin, and a device with a sub screen also gets a PinMiniPresentation.
 */
package acquire.hipay.fragment.pin;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentPinBinding;
import acquire.hipay.fragment.pin.display2.PinMiniPresentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

import java.util.ArrayList;
import java.util.List;

/**
 * PIN entry on the terminal's own screen. The keys are drawn here, but the PIN pad reads them:
 * once laid out, their places go to the PIN pad and entry starts. The screen shows one dot per
 * typed digit and gives the PIN block to the callback.
 */
public class PinFragment extends BaseFragment {
    private CoreFragmentPinBinding binding;
    private PinViewModel viewModel;
    private PinFragmentArgs args;
    private FragmentCallback<byte[]> callback;
    /**
     * Set by the first error or PIN block, so any later posts are ignored.
     */
    private boolean done;

    public static PinFragment newInstance(PinFragmentArgs args, FragmentCallback<byte[]> callback) {
        PinFragment fragment = new PinFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentPinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PinViewModel.class);
        viewModel.init(args);

        // The back icon asks for confirmation first, while hardware back in onBack cancels at
        // once.
        binding.ivBack.setOnClickListener(v -> confirmCancel());
        viewModel.getAmountText().observe(getViewLifecycleOwner(), binding.tvAmount::setText);
        viewModel.getCardText().observe(getViewLifecycleOwner(), binding.tvPan::setText);
        viewModel.getSchemeIcon().observe(getViewLifecycleOwner(), binding.ivCardScheme::setImageResource);
        viewModel.getPinTypePrompt().observe(getViewLifecycleOwner(), binding.tvPinPromote::setText);
        // The Enter key is enabled or disabled as the view model posts.
        viewModel.getEnterEnable().observe(getViewLifecycleOwner(), binding.keyEnter::setEnabled);
        viewModel.getInputLength().observe(getViewLifecycleOwner(), length -> {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < length; i++) {
                dots.append(" ● ");
            }
            binding.tvPin.setText(dots.toString());
        });
        viewModel.getError().observe(getViewLifecycleOwner(), pinError -> {
            if (done) {
                return;
            }
            done = true;
            // -2 is passed through unchanged; any other code becomes -1.
            callback.onFail(pinError.getErrorCode() == -2 ? -2 : -1, pinError.getDescription());
        });
        viewModel.getPinBlock().observe(getViewLifecycleOwner(), pinBlock -> {
            if (done) {
                return;
            }
            done = true;
            callback.onSuccess(pinBlock);
        });

        // The key places are only known once laid out; then the PIN pad takes over.
        binding.glPinLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first because pre-draw fires before every frame; this
                // way the keys are sent and startPin runs only once.
                binding.glPinLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // The number keys are listed 1 to 9 then 0, and the function keys back, cancel,
                // enter; the view model receives them in that order.
                List<View> numberKeys = new ArrayList<>();
                numberKeys.add(binding.key1);
                numberKeys.add(binding.key2);
                numberKeys.add(binding.key3);
                numberKeys.add(binding.key4);
                numberKeys.add(binding.key5);
                numberKeys.add(binding.key6);
                numberKeys.add(binding.key7);
                numberKeys.add(binding.key8);
                numberKeys.add(binding.key9);
                numberKeys.add(binding.key0);
                List<View> funcKeys = new ArrayList<>();
                funcKeys.add(binding.keyBack);
                funcKeys.add(binding.keyCancel);
                funcKeys.add(binding.keyEnter);
                viewModel.setRandomKeyboard(numberKeys, funcKeys);
                viewModel.startPin();
                // Returning true lets this first frame draw.
                return true;
            }
        });

        // Only devices that report a sub screen get the extra presentation.
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            new PinMiniPresentation(this).show();
        }
    }

    private void confirmCancel() {
        // Only the confirm button cancels the PIN; the other button just has an empty action.
        new MessageDialog.Builder(mActivity)
                .setMessage(R.string.core_presentation_cancel_pin)
                .setConfirmButton(dialog -> viewModel.cancelPin())
                .setCancelButton(dialog -> {
                })
                .show();
    }

    @Override
    public boolean onBack() {
        // The PIN pad answers the cancel, which ends the screen through the callback.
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
