package acquire.bizcontract.scan;

import acquire.bizcontract.R;
import acquire.bizcontract.databinding.BizFragmentScanBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * Full-screen camera scan of a pay code. The camera (back = 0, front = 1 in
 * {@link ScanFragmentArgs#getPriorityScanner()}) shows in the preview with a moving scan line.
 * Back cancels (-2); the manual button, when allowed, hands over to manual entry (-4).
 */
public class ScanFragment extends BaseFragment {
    /** Error type that asks the caller to switch to manual entry */
    public static final int SWITCH_TO_MANUAL = -4;
    private ScanFragmentArgs args;
    private FragmentCallback<String> callback;
    private BizFragmentScanBinding binding;
    private int camera;
    private boolean done;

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
        binding.ivSwitchCamera.setOnClickListener(v -> camera = camera == 0 ? 1 : 0);
        binding.cbFlash.setEnabled(camera == 0);

        TranslateAnimation scan = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.2f, Animation.RELATIVE_TO_PARENT, 0.7f);
        scan.setDuration(2000);
        scan.setRepeatCount(Animation.INFINITE);
        scan.setRepeatMode(Animation.REVERSE);
        binding.scanLine.startAnimation(scan);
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
        super.onFragmentHide();
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
