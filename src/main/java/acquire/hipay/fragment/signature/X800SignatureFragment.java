/*
 * Drives signing on the X800 with two screens. The dialog on the terminal shows a prompt and an
 * exit button, and a Presentation on the customer display holds the pad with Clear and Done. The
 * two screens share only the SignatureViewModel: Done on the customer display stores the scaled
 * bitmap, and the observer set up here hands it to the callback. Exit reports CANCEL. The
 * presentation is shown in onViewCreated and closed in onFragmentHide.
 */
package acquire.hipay.fragment.signature;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentSignatureX800Binding;
import acquire.hipay.databinding.CorePresentationSignatureBinding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * X800: the cardholder signs on the customer display; the terminal screen shows a prompt and an
 * exit button.
 */
public class X800SignatureFragment extends BaseDialogFragment {
    private CoreFragmentSignatureX800Binding binding;
    private FragmentCallback<Bitmap> callback;
    /**
     * Kept so that onFragmentHide can close the customer display.
     */
    private BasePresentation presentation;

    public static X800SignatureFragment newInstance(FragmentCallback<Bitmap> callback) {
        X800SignatureFragment fragment = new X800SignatureFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentSignatureX800Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SignatureViewModel viewModel = new ViewModelProvider(this).get(SignatureViewModel.class);
        binding.tvPrompt.setText(R.string.core_signature_on_customer_display);
        // Exit does not close the presentation here; that happens in onFragmentHide.
        binding.btnExit.setOnClickListener(v -> callback.onFail(FragmentCallback.CANCEL,
                getString(R.string.base_fragment_callback_cancel)));
        viewModel.getSignature().observe(getViewLifecycleOwner(), bitmap -> callback.onSuccess(bitmap));

        // Built with the fragment's context. It inflates its own binding, so its views are
        // separate from the terminal-side binding.
        presentation = new BasePresentation(requireContext()) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                CorePresentationSignatureBinding sign = CorePresentationSignatureBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(sign.getRoot());
                sign.btnClear.setOnClickListener(v -> sign.handWrite.clear());
                sign.btnDone.setOnClickListener(v -> {
                    // With an empty pad, Done only shows a toast and leaves both screens open.
                    if (!sign.handWrite.isSigned()) {
                        ToastUtils.showToast(R.string.core_signature_empty);
                        return;
                    }
                    // The customer display is closed before the signature is stored, so it is
                    // already gone when the callback runs.
                    dismiss();
                    viewModel.setSignature(Bitmap.createScaledBitmap(sign.handWrite.getBitmap(),
                            viewModel.getBitmapWidth(), viewModel.getBitmapHeight(), true));
                });
            }
        };
        presentation.show();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // The null check and reset make a repeated hide, or a hide after the view was never built,
        // do nothing.
        if (presentation != null) {
            presentation.dismiss();
            presentation = null;
        }
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public FragmentCallback<Bitmap> getCallback() {
        return callback;
    }
}
