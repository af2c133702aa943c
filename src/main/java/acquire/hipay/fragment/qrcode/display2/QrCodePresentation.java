/*
 * Mirrors a QR payment screen on a secondary display. It takes the QrCodeViewModel scoped to the
 * given fragment, so it shows the same QR bitmap and amount text that fragment publishes, and
 * binds them to its own layout.
 */
package acquire.hipay.fragment.qrcode.display2;

import acquire.hipay.databinding.HipayPresentationQrcodeBinding;
import acquire.hipay.fragment.qrcode.QrCodeViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.BasePresentation;

/**
 * qrcode显示屏
 */

public class QrCodePresentation extends BasePresentation {
    private final Fragment fragment;

    public QrCodePresentation(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HipayPresentationQrcodeBinding binding = HipayPresentationQrcodeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Observing with the fragment's view lifecycle owner stops updates once that view is
        // destroyed. getViewLifecycleOwner throws when the fragment has no view, so this must be
        // shown only after the fragment's view exists.
        QrCodeViewModel qrCodeViewModel = new ViewModelProvider(fragment).get(QrCodeViewModel.class);
        qrCodeViewModel.getQrCodeImage().observe(fragment.getViewLifecycleOwner(), qrCodeImage -> {
            // When no bitmap was produced, the image falls back to the error drawable id carried
            // by the same object.
            if (qrCodeImage.getQrImage() != null) {
                binding.ivQrcode.setImageBitmap(qrCodeImage.getQrImage());
            } else {
                binding.ivQrcode.setImageResource(qrCodeImage.getErrorDrawableId());
            }
        });
        qrCodeViewModel.getAmountText().observe(fragment.getViewLifecycleOwner(), binding.tvAmount::setText);
    }
}
