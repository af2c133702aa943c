package acquire.bizcontract.scan;

import acquire.bizcontract.R;
import acquire.bizcontract.databinding.BizFragmentScanBinding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * Full-screen camera scan of a pay code. The camera (back = 0, front = 1 in
 * {@link ScanFragmentArgs#getPriorityScanner()}) shows in the preview with a moving scan line.
 * Back cancels (-2); the manual button, when allowed, hands over to manual entry (-4).
 * The preview's frames are read a few times a second until one holds a code.
 */
public class ScanFragment extends BaseFragment {
    /** Error type that asks the caller to switch to manual entry */
    public static final int SWITCH_TO_MANUAL = -4;
    private ScanFragmentArgs args;
    private FragmentCallback<String> callback;
    private BizFragmentScanBinding binding;
    private int camera;
    private boolean done;
    private LifecycleCameraController controller;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ScanFragment newInstance(ScanFragmentArgs args, FragmentCallback<String> callback) {
        ScanFragment fragment = new ScanFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BizFragmentScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        camera = args.getPriorityScanner();
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.ivManual.setVisibility(args.isSupportManual() ? View.VISIBLE : View.GONE);
        binding.ivManual.setOnClickListener(v -> finish(false, SWITCH_TO_MANUAL, getString(R.string.biz_scan_manual)));
        controller = new LifecycleCameraController(requireContext());
        controller.setCameraSelector(camera == 0 ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA);
        controller.bindToLifecycle(getViewLifecycleOwner());
        binding.previewView.setController(controller);
        binding.ivSwitchCamera.setOnClickListener(v -> {
            camera = camera == 0 ? 1 : 0;
            controller.setCameraSelector(camera == 0 ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA);
            binding.cbFlash.setEnabled(camera == 0);
        });
        binding.cbFlash.setEnabled(camera == 0);
        binding.cbFlash.setOnCheckedChangeListener((box, on) -> controller.enableTorch(on));
        readFrames(binding.previewView);

        TranslateAnimation scan = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.2f, Animation.RELATIVE_TO_PARENT, 0.7f);
        scan.setDuration(2000);
        scan.setRepeatCount(Animation.INFINITE);
        scan.setRepeatMode(Animation.REVERSE);
        binding.scanLine.startAnimation(scan);
    }

    /**
     * Decodes the preview's current frame; reads the next one shortly while it holds no code.
     */
    private void readFrames(PreviewView preview) {
        String code = decode(preview.getBitmap());
        if (code != null) {
            finish(true, 0, code);
        } else if (!done) {
            handler.postDelayed(() -> readFrames(preview), 200);
        }
    }

    /**
     * The QR or bar code in the picture, or null if it holds none.
     */
    static String decode(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Ends the scan once: with the decoded code, or with an error type and message.
     */
    void finish(boolean success, int errorType, String text) {
        if (done) {
            return;
        }
        done = true;
        if (success) {
            callback.onSuccess(text);
        } else {
            callback.onFail(errorType, text);
        }
    }

    @Override
    public void onFragmentHide() {
        binding.scanLine.clearAnimation();
        handler.removeCallbacksAndMessages(null);
        controller.unbind();
        super.onFragmentHide();
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
