/*
 * Shows a compact PIN screen with just the amount and the PIN type prompt. Both come from the
 * PinViewModel owned by the fragment that is passed in, so the screen mirrors whatever that
 * fragment's PIN flow publishes.
 */
package acquire.hipay.fragment.pin.display2;

import acquire.hipay.databinding.CorePresentationPinMiniBinding;
import acquire.hipay.fragment.pin.PinViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;

public class PinMiniPresentation extends BasePresentation {

    private final Fragment fragment;

    public PinMiniPresentation(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CorePresentationPinMiniBinding binding = CorePresentationPinMiniBinding.inflate(LayoutInflater.from(getContext()));

        // The view model is scoped to the fragment, not this presentation, so this returns the
        // same PinViewModel instance that the fragment itself uses.
        PinViewModel viewModel = new ViewModelProvider(fragment).get(PinViewModel.class);

        // Observers are tied to the fragment's view lifecycle and stop when that view is
        // destroyed. getViewLifecycleOwner throws if the fragment has no view yet, so this must
        // only be shown after the fragment's view is created.
        viewModel.getAmountText().observe(fragment.getViewLifecycleOwner(), binding.tvAmount::setText);

        viewModel.getPinTypePrompt().observe(fragment.getViewLifecycleOwner(), binding.tvPinType::setText);

        setContentView(binding.getRoot());
    }
}
