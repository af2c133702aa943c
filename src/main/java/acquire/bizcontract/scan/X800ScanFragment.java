/*
 * Runs a pay-code scan where the camera preview sits on a presentation on the customer display,
 * while the dialog on the terminal holds only an exit button. onViewCreated builds the camera
 * controller and the presentation. The presentation's onCreate binds the camera and starts
 * readFrames, which polls the preview on the main looper. The finished flag and the shared handler
 * tie the three ways out together (a decoded code, the exit button and onFragmentHide), so the
 * callback is reached at most once and no poll outlives the screen.
 */
package acquire.bizcontract.scan;

import acquire.bizcontract.R;
import acquire.bizcontract.databinding.BizFragmentX800ScanBinding;
import acquire.bizcontract.databinding.BizPresentationScanBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;

import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * X800: the camera preview shows on the customer display, where the customer holds up the pay
 * code; the terminal screen only has an exit button (cancel, -2). The preview's frames are read
 * until one holds a code.
 */
public class X800ScanFragment extends BaseDialogFragment {
    private ScanFragmentArgs args;
    private FragmentCallback<String> callback;
    private BasePresentation presentation;
    private LifecycleCameraController controller;
    /**
     * Main-looper handler that carries the delayed frame reads; clearing it is how the polling
     * loop is stopped.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first outcome, success or exit. The click, the first read and each delayed read
     * all run on the main thread, so a plain boolean is enough to block a second callback.
     */
    private boolean finished;

    public static X800ScanFragment newInstance(ScanFragmentArgs args, FragmentCallback<String> callback) {
        X800ScanFragment fragment = new X800ScanFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BizFragmentX800ScanBinding binding = BizFragmentX800ScanBinding.inflate(inflater, container, false);
        binding.btnExit.setOnClickListener(v -> {
            if (finished) {
                return;
            }
            finished = true;
            // Drops the queued frame read so no decode runs after the cancel; a null token clears
            // every callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            callback.onFail(FragmentCallback.CANCEL, getString(R.string.biz_scan_cancel));
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller = new LifecycleCameraController(requireContext());
        presentation = new BasePresentation(requireContext()) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                BizPresentationScanBinding presentationBinding = BizPresentationScanBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(presentationBinding.getRoot());
                // The animations show which way to hold the code: up for the back camera, down for the front.
                presentationBinding.lavCameraUp.setVisibility(args.getPriorityScanner() == 0 ? View.VISIBLE : View.GONE);
                presentationBinding.lavCameraDown.setVisibility(args.getPriorityScanner() == 1 ? View.VISIBLE : View.GONE);
                presentationBinding.lavCameraRotate.setVisibility(View.GONE);
                // Value 0 picks the back camera and any other value the front one. For example, 2
                // shows neither the up nor the down animation but still uses the front camera.
                controller.setCameraSelector(args.getPriorityScanner() == 0 ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA);
                // Ties the camera to the fragment's view lifecycle rather than to the
                // presentation's.
                controller.bindToLifecycle(getViewLifecycleOwner());
                presentationBinding.previewView.setController(controller);
                // The first read happens right away, as the presentation is created; later reads
                // come from the handler.
                readFrames(presentationBinding.previewView);
            }
        };
        presentation.show();
    }

    /**
     * Decodes the preview's current frame; reads the next one shortly while it holds no code.
     */
    private void readFrames(PreviewView preview) {
        if (finished) {
            return;
        }
        String code = ScanFragment.decode(preview.getBitmap());
        if (code != null) {
            finished = true;
            callback.onSuccess(code);
        } else {
            // No code yet, so it tries again in 200 ms (about five reads a second) until a code is
            // found, exit is pressed or the handler is cleared.
            handler.postDelayed(() -> readFrames(preview), 200);
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // Pending reads are cleared before the camera is unbound, so the loop does not read the
        // preview after the camera is released.
        handler.removeCallbacksAndMessages(null);
        controller.unbind();
        if (presentation != null) {
            presentation.dismiss();
            // Nulled so a repeated hide does not dismiss the presentation a second time.
            presentation = null;
        }
    }

    @Override
    public int[] getPopAnimation() {
        return null;
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
