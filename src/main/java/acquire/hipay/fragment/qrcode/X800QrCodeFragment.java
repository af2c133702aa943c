/*
 * Dialog version of the QR screen that reports the QR outcome to the caller; this class binds no
 * QR data into its own view. onViewCreated runs QrCodeViewModel.init with the passed arguments and
 * shows a QrCodePresentation if the device has a sub screen. It then observes the QrCodeImage: an
 * image leads to onSuccess(null), and no image to onFail(-1, prompt text). The exit button reports
 * onFail with -2 and the cancel string, and onDestroyView dismisses the presentation.
 */
package acquire.hipay.fragment.qrcode;

import acquire.hipay.R;
import acquire.hipay.databinding.HipayFragmentX800QrcodeBinding;
import acquire.hipay.fragment.qrcode.display2.QrCodePresentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

public class X800QrCodeFragment extends BaseDialogFragment {

    private FragmentCallback<String> callback;
    private QrCodeFragmentArgs args;
    private HipayFragmentX800QrcodeBinding binding;
    /**
     * Kept so that onDestroyView can dismiss it. It is null when there is no sub screen and after
     * dismissal.
     */
    private QrCodePresentation qrCodePresentation;

    public static X800QrCodeFragment newInstance(QrCodeFragmentArgs args, FragmentCallback<String> callback) {
        X800QrCodeFragment instance = new X800QrCodeFragment();
        instance.callback = callback;
        instance.args = args;
        return instance;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HipayFragmentX800QrcodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Code -2 separates a user exit from the -1 code used when no QR image was produced.
        binding.btnExit.setOnClickListener(v -> callback.onFail(-2, getString(R.string.base_fragment_callback_cancel)));
        QrCodeViewModel viewModel = new ViewModelProvider(this).get(QrCodeViewModel.class);

        viewModel.init(args);
        // The presentation is created after init, so values are already set when it reads the view
        // model.
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            qrCodePresentation = new QrCodePresentation(this);
            qrCodePresentation.show();
        }
        viewModel.getQrCodeImage().observe(getViewLifecycleOwner(), qrCodeImage -> {
            if (qrCodeImage.getQrImage() != null) {
                callback.onSuccess(null);
            } else {
                callback.onFail(-1, getString(qrCodeImage.getPromptResId()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presentation is dismissed and cleared before the view goes away, so a later view
        // creation starts fresh.
        if (qrCodePresentation != null) {
            qrCodePresentation.dismiss();
            qrCodePresentation = null;
        }
        super.onDestroyView();
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public @Nullable FragmentCallback<String> getCallback() {
        return callback;
    }
}
