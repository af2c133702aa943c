/*
 * Collects the cardholder's signature on the terminal screen. The bitmap does not go straight to
 * the callback. It is scaled to the view model's size, stored in the SignatureViewModel, and the
 * observer below passes it on. Both the toolbar back button and the optional back icon route
 * through the activity's back dispatcher, so they follow the same path as the hardware back key.
 */
package acquire.hipay.fragment.signature;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentSignatureBinding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * The cardholder signs on the screen. Done gives the signature, scaled to the receipt size, to
 * the callback; Clear wipes it; back cancels.
 */
public class SignatureFragment extends BaseFragment {
    private CoreFragmentSignatureBinding binding;
    private FragmentCallback<Bitmap> callback;

    public static SignatureFragment newInstance(FragmentCallback<Bitmap> callback) {
        SignatureFragment fragment = new SignatureFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentSignatureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each new instance gets its own view model.
        SignatureViewModel viewModel = new ViewModelProvider(this).get(SignatureViewModel.class);
        binding.toolbar.setTitle(getString(R.string.core_signature_title));
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        // The binding field is null when the layout in use has no such view.
        if (binding.ivBack != null) {
            binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        }
        binding.btnClear.setOnClickListener(v -> binding.handWrite.clear());
        binding.btnDone.setOnClickListener(v -> {
            // An unsigned pad only shows a toast and keeps the screen open, so no callback fires.
            if (!binding.handWrite.isSigned()) {
                ToastUtils.showToast(R.string.core_signature_empty);
                return;
            }
            // Scaling ignores the aspect ratio, and filtering is turned on for smoother edges.
            viewModel.setSignature(Bitmap.createScaledBitmap(binding.handWrite.getBitmap(),
                    viewModel.getBitmapWidth(), viewModel.getBitmapHeight(), true));
        });
        // Observing with the view lifecycle delivers the signature only while the view is active,
        // on the UI thread.
        viewModel.getSignature().observe(getViewLifecycleOwner(), bitmap -> callback.onSuccess(bitmap));
    }

    @Override
    public FragmentCallback<Bitmap> getCallback() {
        return callback;
    }
}
