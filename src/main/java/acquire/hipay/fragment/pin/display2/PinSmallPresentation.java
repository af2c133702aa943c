/*
 * Shows a PIN entry screen with the amount, card number, scheme icon, prompt and an on-screen
 * keypad, all driven by the PinViewModel of the fragment passed in. On the keypad's first
 * pre-draw, it hands the ten digit keys and three function keys to the view model and starts PIN
 * entry. After that, the view model pushes the Enter key's enabled state and the count of typed
 * digits back to the views. Because the view model is scoped to the fragment, this screen and the
 * fragment share one PIN session.
 */
package acquire.hipay.fragment.pin.display2;

import acquire.hipay.databinding.CorePresentationPinSmallBinding;
import acquire.hipay.fragment.pin.PinViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;

import java.util.ArrayList;
import java.util.List;

public class PinSmallPresentation extends BasePresentation {

    private final Fragment fragment;

    public PinSmallPresentation(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CorePresentationPinSmallBinding binding = CorePresentationPinSmallBinding.inflate(LayoutInflater.from(getContext()));

        setContentView(binding.getRoot());

        PinViewModel viewModel = new ViewModelProvider(fragment).get(PinViewModel.class);

        viewModel.getPinTypePrompt().observe(fragment.getViewLifecycleOwner(), binding.tvPinPromote::setText);

        viewModel.getAmountText().observe(fragment.getViewLifecycleOwner(), binding.tvAmount::setText);

        viewModel.getCardText().observe(fragment.getViewLifecycleOwner(), binding.tvPan::setText);

        viewModel.getSchemeIcon().observe(fragment.getViewLifecycleOwner(), binding.ivCardScheme::setImageResource);

        // Start PIN entry once the keys are laid out
        binding.key0.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Pre-draw fires before every frame, so the listener is removed at once; this
                // makes the key lists get passed on and startPin run only once.
                binding.key0.getViewTreeObserver().removeOnPreDrawListener(this);

                List<View> numberKeyViews = new ArrayList<>();
                List<View> funcKeyViews = new ArrayList<>();

                // setRandomKeyboard receives the digit keys in this order, 1 to 9 then 0, and the
                // function keys as Back, Cancel, Enter.
                numberKeyViews.add(binding.key1);
                numberKeyViews.add(binding.key2);
                numberKeyViews.add(binding.key3);
                numberKeyViews.add(binding.key4);
                numberKeyViews.add(binding.key5);
                numberKeyViews.add(binding.key6);
                numberKeyViews.add(binding.key7);
                numberKeyViews.add(binding.key8);
                numberKeyViews.add(binding.key9);
                numberKeyViews.add(binding.key0);
                funcKeyViews.add(binding.keyBack);
                funcKeyViews.add(binding.keyCancel);
                funcKeyViews.add(binding.keyEnter);

                viewModel.setRandomKeyboard(numberKeyViews, funcKeyViews);
                viewModel.startPin();
                // Returning true lets the current frame go on to draw.
                return true;
            }
        });

        viewModel.getEnterEnable().observe(fragment.getViewLifecycleOwner(), binding.keyEnter::setEnabled);

        // Shows one dot per digit entered and never the digits themselves, so a length of 4 gives
        // four dots and a length of 0 clears the field.
        viewModel.getInputLength().observe(fragment.getViewLifecycleOwner(), inputLength -> {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < inputLength; i++) {
                builder.append(" ● ");
            }

            binding.tvPin.setText(builder.toString());
        });
    }
}
