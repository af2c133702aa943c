/*
 * Shows the digital receipt on a secondary display, driven by the DigitalReceiptViewModel that is
 * scoped to the given fragment. onCreate inflates the layout and fetches that view model. It then
 * observes the QR bitmap, NFC card visibility, QR card visibility and prompt text. Each observer
 * uses the fragment's view lifecycle owner, so updates stop when the fragment's view is destroyed.
 */
package acquire.hipay.fragment.print.display2;

import acquire.hipay.databinding.CorePresentationDigitalReceiptBinding;
import acquire.hipay.fragment.print.DigitalReceiptViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;

public class DigitalReceiptPresentation extends BasePresentation {
    /**
     * Used both as the ViewModel scope and as the lifecycle source. Any code that asks the same
     * fragment for DigitalReceiptViewModel shares this instance.
     */
    private final Fragment fragment;

    public DigitalReceiptPresentation(@NonNull Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CorePresentationDigitalReceiptBinding binding = CorePresentationDigitalReceiptBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // getViewLifecycleOwner throws if the fragment has no view, so this presentation must be
        // shown after the fragment's view exists.
        DigitalReceiptViewModel viewModel = new ViewModelProvider(fragment).get(DigitalReceiptViewModel.class);

        viewModel.getQrCode().observe(fragment.getViewLifecycleOwner(), binding.ivQrCode::setImageBitmap);
        // The NFC card is hidden when the flag is false and shown when it is true.
        viewModel.getShowNfc().observe(fragment.getViewLifecycleOwner(), supportNfcTag -> {
            if (!supportNfcTag) {
                binding.cvNfc.setVisibility(View.GONE);
            } else {
                binding.cvNfc.setVisibility(View.VISIBLE);
            }
        });
        viewModel.getShowQr().observe(fragment.getViewLifecycleOwner(), showQr -> {
            if (showQr) {
                binding.cvQrCode.setVisibility(View.VISIBLE);
            } else {
                binding.cvQrCode.setVisibility(View.GONE);
            }
        });
        viewModel.getPrompt().observe(fragment.getViewLifecycleOwner(), binding.tvPrompt::setText);
    }
}
