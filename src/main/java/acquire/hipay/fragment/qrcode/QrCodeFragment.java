/*
 * Full-screen page that shows a payment amount and a QR code built from the passed arguments, and
 * reports the outcome to a callback supplied by the caller. newInstance stores the arguments and
 * callback on the instance. onViewCreated passes the arguments to QrCodeViewModel.init and
 * observes its amount text and QrCodeImage. A present image is displayed and reported through
 * onSuccess. A missing image shows the error drawable, lets a tap on the container call
 * requestQrCode, and reports onFail with code -1 and the prompt text. If the device has a sub
 * screen, a QrCodePresentation is shown as well.
 */
package acquire.hipay.fragment.qrcode;

import acquire.hipay.databinding.CoreFragmentQrCodeBinding;
import acquire.hipay.fragment.qrcode.display2.QrCodePresentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

public class QrCodeFragment extends BaseFragment {
    private QrCodeFragmentArgs args;
    private CoreFragmentQrCodeBinding binding;
    private FragmentCallback<String> callback;

    /**
     * args and callback live in plain fields rather than the arguments bundle, so they are set
     * only on instances created through this method.
     */
    public static QrCodeFragment newInstance(QrCodeFragmentArgs args, FragmentCallback<String> callback) {
        QrCodeFragment instance = new QrCodeFragment();
        instance.args = args;
        instance.callback = callback;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentQrCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both back controls route to the activity's back dispatcher. ivBack can be null in the
        // binding, so it is checked first.
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        if (binding.ivBack != null) {
            binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        }

        // The container starts disabled, so a tap does nothing until a result without an image
        // enables it.
        binding.cvContainer.setEnabled(false);
        QrCodeViewModel viewModel = // 获取QrCodeViewModel对象
                new ViewModelProvider(this).get(QrCodeViewModel.class);
        binding.cvContainer.setOnClickListener(v -> viewModel.requestQrCode());

        // init sets values with setValue before the observers below attach. LiveData hands its
        // latest value to a new active observer, so they still receive the result.
        viewModel.init(args);
        viewModel.getAmountText().observe(getViewLifecycleOwner(), binding.tvAmount::setText); // 显示交易金额
        viewModel.getQrCodeImage().observe(getViewLifecycleOwner(), qrCodeImage -> { // 显示二维码状态
            if (qrCodeImage.getQrImage() != null) {
                binding.cvContainer.setEnabled(false);

                binding.ivQrcode.setImageBitmap(qrCodeImage.getQrImage());
                binding.tvContent.setText(qrCodeImage.getPromptResId());
                // Success carries no payload, only the signal that a QR image is shown.
                callback.onSuccess(null);
            } else {
                binding.cvContainer.setEnabled(true);
                binding.ivQrcode.setImageResource(qrCodeImage.getErrorDrawableId());
                binding.tvContent.setText(qrCodeImage.getPromptResId());
                // The same prompt resource is displayed and passed as the failure message.
                callback.onFail(-1, getString(qrCodeImage.getPromptResId()));
            }
        });

        // 支持副显
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            // Shown on every view creation when a sub screen exists.
            QrCodePresentation qrCodePresentation = new QrCodePresentation(this);
            qrCodePresentation.show();
        }
    }


    @Override
    public @Nullable
    FragmentCallback<String> getCallback() {
        return callback;
    }
}
