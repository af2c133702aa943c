package acquire.bizcontract.scan;

import acquire.bizcontract.R;
import acquire.bizcontract.databinding.BizFragmentX800ScanBinding;
import acquire.bizcontract.databinding.BizPresentationScanBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.fragment.BaseDialogFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * X800: the camera preview shows on the customer display, where the customer holds up the pay
 * code; the terminal screen only has an exit button (cancel, -2).
 */
public class X800ScanFragment extends BaseDialogFragment {
    private ScanFragmentArgs args;
    private FragmentCallback<String> callback;
    private BasePresentation presentation;

    public static X800ScanFragment newInstance(ScanFragmentArgs args, FragmentCallback<String> callback) {
        X800ScanFragment fragment = new X800ScanFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BizFragmentX800ScanBinding binding = BizFragmentX800ScanBinding.inflate(inflater, container, false);
        binding.btnExit.setOnClickListener(v -> callback.onFail(FragmentCallback.CANCEL, getString(R.string.biz_scan_cancel)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presentation = new BasePresentation(requireContext()) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                BizPresentationScanBinding b = BizPresentationScanBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(b.getRoot());
                // The animations show which way to hold the code: up for the back camera, down for the front.
                b.lavCameraUp.setVisibility(args.getPriorityScanner() == 0 ? View.VISIBLE : View.GONE);
                b.lavCameraDown.setVisibility(args.getPriorityScanner() == 1 ? View.VISIBLE : View.GONE);
                b.lavCameraRotate.setVisibility(View.GONE);
            }
        };
        presentation.show();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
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
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
