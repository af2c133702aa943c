/*
 * Runs one fingerprint capture screen and reports a single result to its callback. It shows the
 * amount, creates a FingerprintViewModel scoped to itself, passes it the arguments and starts the
 * capture. It then turns the view model's four LiveData streams into screen changes. Status codes
 * swap the progress bar for the amount and animation, and each captured image replays the
 * animation. Success is reported when the animation ends or the finish status is "OK"; any other
 * finish status or an error is reported as failure. The shared resultReported flag limits the
 * callback to one call.
 */
package acquire.hipay.fragment.fingerprint;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentExtractFingerprintBinding;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Objects;

public class FingerprintFragment extends BaseFragment {


    private LottieAnimationView lottieAnimationView;


    /**
     * Lottie asset name loaded into the animation view by initLottie.
     */
    private static final String ANIMATION_FINGER_PRINT = "fingerPrint.json";

    private FragmentCallback<Void> callback;

    private CoreFragmentExtractFingerprintBinding binding;

    private FingerExtractFragmentArgs fragmentArgs;

    /**
     * Set once the capture's result has gone to the callback. The animation end, the finish status
     * and an error can each follow a capture, and only the first of them is reported.
     */
    private boolean resultReported;

    /**
     * Both fields must be non-null: onViewCreated reads fragmentArgs and every result path calls
     * callback without a check.
     */
    public static FingerprintFragment newInstance(FingerExtractFragmentArgs fragmentArgs, FragmentCallback<Void> callback) {
        FingerprintFragment fragment = new FingerprintFragment();
        fragment.fragmentArgs = fragmentArgs;
        fragment.callback = callback;
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentExtractFingerprintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String amount = AmountUtils.formatAmount(fragmentArgs.getTotalAmount(), CurrencyUtils.getCurrencySymbol(fragmentArgs.getCurrencyCode()));
        binding.tvAmount.setText(amount);

        binding.progressBar.setProgressTintList(ContextCompat.getColorStateList(mActivity, R.color.base_colorPrimary));

        // Scoped to this fragment, so the view model and its capture state belong to this screen
        // alone.
        FingerprintViewModel viewModel = new ViewModelProvider(this).get(FingerprintViewModel.class);

        // Must come before startFingerExtract, which reads the arguments stored here.
        viewModel.init(fragmentArgs);

        viewModel.getStatusPrompt().observe(getViewLifecycleOwner(), it -> {
            // Codes are compared literally. "PUT_FINGER_ON_SENSOR" hides the progress bar and
            // reveals the amount and animation. Any other text is shown with underscores turned
            // into spaces, so a code like "A_B" appears as "A B".
            if (Objects.equals(it, "PUT_FINGER_ON_SENSOR")) {
                binding.progressBar.setVisibility(View.GONE);
                binding.tvAmount.setVisibility(View.VISIBLE);
                binding.lottieAnimationView.setVisibility(View.VISIBLE);
                binding.tvPromote.setText(R.string.core_fingerprint_wait);
                // initLottie only sets up the view on its first call, so repeated prompts do not
                // add more listeners.
                initLottie();
            } else {
                if (Objects.equals(it, "KEEP_FINGER_ON_SENSOR")) {
                    binding.tvPromote.setText(R.string.core_fingerprint_keep);
                } else {
                    binding.tvPromote.setText(it.replace("_", " "));
                }
            }
        });

        // Each non-null image replays the fingerprint animation, and the end of that animation
        // reports success unless a result was already reported.
        viewModel.getFingerprintData().observe(getViewLifecycleOwner(), it -> {
            if (it != null) {
                initLottie();
                // A second image restarts the same animation, and only its end triggers the
                // success report.
                lottieAnimationView.playAnimation();
            }
        });
        viewModel.getFinishDeviceStatus().observe(getViewLifecycleOwner(), it -> {
            // Only the status "OK" counts as success. Any other status is passed on as the failure
            // message with code -1. Nothing is reported if the animation end already reported.
            if (resultReported) {
                return;
            }
            resultReported = true;
            boolean equals = it.equals("OK");
            if (equals) {
                callback.onSuccess(null);
            } else {
                callback.onFail(-1, it);
            }

        });

        viewModel.getErrorData().observe(getViewLifecycleOwner(), it -> {
            if (resultReported) {
                return;
            }
            resultReported = true;
            callback.onFail(-1, it);
        });

        // Starts the capture once every observer is attached. The results then arrive through the
        // LiveData above.
        viewModel.startFingerExtract();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }


    /**
     * The first call binds the view, loads the asset and attaches one listener. Later calls return
     * at once because the field is already set.
     */
    private void initLottie() {
        if (lottieAnimationView == null) {
            lottieAnimationView = binding.lottieAnimationView;
            lottieAnimationView.setAnimation(ANIMATION_FINGER_PRINT);
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    LoggerUtils.d("onAnimationStart");
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    LoggerUtils.d("onAnimationEnd");
                    // A finish status or error that came first has already set the flag, so the
                    // animation end then reports nothing.
                    if (!resultReported) {
                        resultReported = true;
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    LoggerUtils.d("onAnimationCancel");
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                    LoggerUtils.d("onAnimationRepeat");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is dropped so a later view, if one is created, is bound afresh by
        // initLottie.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            lottieAnimationView = null;
        }
    }
}
