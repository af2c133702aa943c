package acquire.bizcontract.scan;

import acquire.bizcontract.ExtPort;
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
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.ConnectMode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Scan with an external scanner. On a serial port (RS232 or dock RS232, at the baud rate of the
 * args) or a dock USB port, the code is read from that port and ends at CR/LF or a pause of
 * {@link #PAUSE_MS}. Any other connect mode is a scanner that types like a keyboard (HID): the
 * code typed into the field is taken when the scanner sends Enter, or when it stops typing for
 * {@link ScanExtFragmentArgs#getHidScannerTimeoutMs()} (if above zero). Back cancels (-2); a port
 * that does not open fails (-1).
 */
public class ScanExternFragment extends BaseFragment {
    /** Silence on the port that ends a code sent without CR/LF. */
    private static final int PAUSE_MS = 300;
    private ScanExtFragmentArgs args;
    private FragmentCallback<String> callback;
    private BizFragmentScanExternBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idleFinish = this::finish;
    private boolean done;
    /** The port reader runs while this is true. */
    private volatile boolean reading;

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
        if (isPortMode(args.getConnectMode())) {
            reading = true;
            ExtPort port = new ExtPort(args.getConnectMode(), args.getBaudRate());
            ThreadPool.execute(() -> readPort(port));
        }
    }

    private static boolean isPortMode(int connectMode) {
        return connectMode == ConnectMode.RS232 || connectMode == ConnectMode.DOCK_RS232
                || connectMode == ConnectMode.DOCK_USB_HOST || connectMode == ConnectMode.DOCK_USB_HOST2;
    }

    /**
     * Runs on a background thread: reads one code from the port and hands it to the main thread.
     */
    private void readPort(ExtPort port) {
        if (!port.open()) {
            handler.post(() -> {
                if (reading && !done) {
                    done = true;
                    reading = false;
                    callback.onFail(FragmentCallback.FAIL, getString(R.string.biz_scan_port_open_failed));
                }
            });
            return;
        }
        ByteArrayOutputStream code = new ByteArrayOutputStream();
        long last = System.currentTimeMillis();
        try {
            while (reading) {
                byte[] data = port.read(64, 100);
                long now = System.currentTimeMillis();
                if (data != null && data.length > 0) {
                    last = now;
                    for (byte b : data) {
                        if (b != '\r' && b != '\n') {
                            code.write(b);
                        } else if (code.size() > 0) {
                            post(code);
                            return;
                        }
                    }
                } else if (code.size() > 0 && now - last >= PAUSE_MS) {
                    post(code);
                    return;
                } else {
                    Thread.sleep(20);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            port.close();
        }
    }

    private void post(ByteArrayOutputStream code) {
        String text = new String(code.toByteArray(), StandardCharsets.UTF_8);
        handler.post(() -> {
            if (reading && !done) {
                binding.etPaycode.setText(text);
                finish();
            }
        });
    }

    private void finish() {
        String code = binding.etPaycode.getText() == null ? "" : binding.etPaycode.getText().toString().trim();
        if (done || TextUtils.isEmpty(code)) {
            return;
        }
        done = true;
        reading = false;
        handler.removeCallbacks(idleFinish);
        callback.onSuccess(code);
    }

    @Override
    public void onDestroyView() {
        reading = false;
        handler.removeCallbacks(idleFinish);
        super.onDestroyView();
    }

    @Override
    public FragmentCallback<String> getCallback() {
        return callback;
    }
}
