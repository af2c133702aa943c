/*
 * Shows a transaction result on a secondary display as a message, an amount and a success or
 * failure animation, all taken from the fragment's ResultViewModel. The three observers follow the
 * fragment's view lifecycle. The binding is kept in a field so that dismiss can stop the
 * animation.
 */
package acquire.hipay.fragment.result.display2;

import acquire.hipay.R;
import acquire.hipay.databinding.CorePresentationResultSmallBinding;
import acquire.hipay.fragment.result.ResultViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;

public class ResultSmallPresentation extends BasePresentation {
    private final Fragment fragment;
    private CorePresentationResultSmallBinding binding;

    public ResultSmallPresentation(@NonNull Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CorePresentationResultSmallBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        final ResultViewModel viewModel = new ViewModelProvider(fragment).get(ResultViewModel.class);
        viewModel.getMessage().observe(fragment.getViewLifecycleOwner(), message -> {
            binding.tvContent.setText(message);
        });
        viewModel.getAmountText().observe(fragment.getViewLifecycleOwner(), amountText -> {
            binding.tvAmount.setText(amountText);
        });
        // true picks the success animation and false the failure one.
        viewModel.getResult().observe(fragment.getViewLifecycleOwner(), result ->{
            if(result){
                binding.lottieAnimation.setAnimation(R.raw.lottie_display2_success);
            } else {
                binding.lottieAnimation.setAnimation(R.raw.lottie_display2_failed);
            }
        });
        // Playback is started once, right after the observers are registered.
        binding.lottieAnimation.playAnimation();
    }

    @Override
    public void dismiss() {
        // Cancels playback before the presentation goes away.
        binding.lottieAnimation.cancelAnimation();
        super.dismiss();
    }
}
