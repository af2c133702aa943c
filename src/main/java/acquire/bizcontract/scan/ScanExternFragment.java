package acquire.bizcontract.scan;

import acquire.bizcontract.R;
import acquire.bizcontract.databinding.BizFragmentScanExternBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

/**
 * Scan with an external scanner that types like a keyboard (HID). The code typed into the field
 * is taken when the scanner sends Enter, or when it stops typing for
 * {@link ScanExtFragmentArgs#getHidScannerTimeoutMs()} (if above zero). Back cancels (-2).
 */
public class ScanExternFragment extends BaseFragment {
    private ScanExtFragmentArgs args;
    private FragmentCallback<String> callback;
    private BizFragmentScanExternBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idleFinish = this::finish;
    private boolean done;

    public static ScanExternFragment newInstance(ScanExtFragmentArgs args, FragmentCallback<String> callback) {
        ScanExternFragment fragment = new ScanExternFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BizFragmentScanExternBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle(getString(R.string.biz_scan_ing));
        binding.toolbar.setBackListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());
        binding.etPaycode.setShowSoftInputOnFocus(false);
        binding.etPaycode.requestFocus();
        binding.etPaycode.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
            return true;
        });
        binding.etPaycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(idleFinish);
                if (args.getHidScannerTimeoutMs() > 0 && s.length() > 0) {
                    handler.postDelayed(idleFinish, args.getHidScannerTimeoutMs());
                }
            }
        });
    }

    private void finish() {
        String code = binding.etPaycode.getText() == null ? "" : binding.etPaycode.getText().toString().trim();
        if (done || TextUtils.isEmpty(code)) {
            return;
        }
        done = true;
        handler.removeCallbacks(idleFinish);
        callback.onSuccess(code);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(idleFinish);
        super.onDestroyView();
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
