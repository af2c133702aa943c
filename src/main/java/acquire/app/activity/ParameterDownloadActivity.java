/*
 * Imports app parameters, either locally when the LOCAL extra is true or from the remote parameter
 * service via fetchParameters. It then shows a success or failure panel whose Done button closes
 * the screen, or it closes by itself after a countdown. updateParams is the entry point: it asks
 * the user in a dialog on the main thread, then starts this activity. The import itself runs off
 * the main thread, and every UI change goes through runOnUiThread plus a post on the animation
 * view.
 */
package acquire.app.activity;

import acquire.app.R;
import acquire.app.databinding.AppActivityParameterDownloadBinding;
import acquire.app.utils.AppParamsImporter;
import acquire.bizcontract.GravitySensorHelper;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.newland.toms.client.api.TOMSClientAPIManager;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hipay.base.utils.AppUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.tomsconnector.FlyParameterHelper;

import java.util.Locale;

public class ParameterDownloadActivity extends BaseActivity {
    /**
     * Seconds the result panel stays up before finish(); multiplied by 1000 for the
     * CountDownTimer's milliseconds.
     */
    private static final long displaySeconds = 30;
    /**
     * Intent extra key; when absent it reads as false, which selects the remote download.
     */
    private static final String TAG_LOCAL = "LOCAL";
    private AppActivityParameterDownloadBinding binding;
    private CountDownTimer countDownTimer;

    @Override
    public int attachFragmentResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusUtils.fitStatusNavigation(this);
        GravitySensorHelper.apply(this);
        binding = AppActivityParameterDownloadBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Step 0 is marked complete later, by either import path.
        binding.stepProgressView.startStep(0);
        boolean local = getIntent().getBooleanExtra(TAG_LOCAL, false);
        if (local) {
            // Local import blocks, so it runs on a pool thread. Here step 0 completes only after
            // the import succeeded.
            ThreadPool.execute(() -> {
                try {
                    AppParamsImporter.importParametersFromPc(this);
                    runOnUiThread(() -> {
                        binding.llAnimation.post(() -> binding.stepProgressView.completeStep(0));
                        showMsg(true, getString(R.string.app_fly_parameter_download_success));
                    });
                } catch (Exception e) {
                    LoggerUtils.e("import local file failed!", e);
                    // e.getMessage() may be null; TextView shows null text as empty.
                    runOnUiThread(() -> showMsg(false, e.getMessage()));
                }
            });
        } else {
            LoggerUtils.d("loading FlyParameter!");
            FlyParameterHelper.getInstance().fetchParameters(new FlyParameterHelper.FlyParameterCallback() {
                @Override
                public void onReceive(ParcelFileDescriptor pfd) {
                    // In the remote path the step completes as soon as the file arrives, before
                    // parsing, so a later parse failure still shows step 0 done.
                    runOnUiThread(() -> binding.llAnimation.post(() -> binding.stepProgressView.completeStep(0)));
                    try {
                        // Both outcomes are reported back through updateAppParameterResult,
                        // success with the success text and failure with the exception message.
                        AppParamsImporter.importParametersFromZip(ParameterDownloadActivity.this, pfd);
                        // The management app hears how its parameters were taken.
                        TOMSClientAPIManager.getInstance().updateAppParameterResult(ParameterDownloadActivity.this, true,
                                getString(R.string.app_fly_parameter_download_success));
                        showMsg(true, getString(R.string.app_fly_parameter_download_success));
                    } catch (Exception e) {
                        LoggerUtils.e("parse fly parameter file error.", e);
                        TOMSClientAPIManager.getInstance().updateAppParameterResult(ParameterDownloadActivity.this, false, e.getMessage());
                        showMsg(false, e.getMessage());
                    }
                }

                @Override
                public void onError(int code, String message) {
                    LoggerUtils.e("Receive FlyParameter failed.Error code = " + code + ",message = " + message);
                    // Errors from the fetch itself are only logged and shown here;
                    // updateAppParameterResult is not called.
                    showMsg(false, message);
                }
            });
        }
    }

    /**
     * Callable from any thread, since it hops to the UI thread and then posts. The fail icon is
     * set only on failure; success keeps the layout's default image. A timer ticking every 100 ms
     * updates the Done label and calls finish() when it runs out.
     */
    public void showMsg(boolean isSuccess, String msg) {
        runOnUiThread(() -> binding.llAnimation.post(() -> {
            binding.llAnimation.setVisibility(View.GONE);
            binding.llResult.setVisibility(View.VISIBLE);
            binding.tvResult.setText(msg);
            if (!isSuccess) {
                binding.ivResult.setImageResource(R.drawable.app_result_ic_fail);
            }
            // Kept in a field so onDestroy can cancel it, stopping ticks and finish() after the
            // activity is gone.
            countDownTimer = new CountDownTimer(displaySeconds * 1000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounding up makes the label count down from the full time. For example,
                    // 29,950 ms gives ceil(29.95) = 30, 1,200 ms gives 2, and 50 ms still gives 1.
                    int second = (int) Math.ceil(millisUntilFinished / 1000f);
                    String content = String.format(Locale.getDefault(), "%s(%d)", getString(R.string.base_done), second);
                    binding.btnDone.setText(content);
                }

                @Override
                public void onFinish() {
                    finish();
                }
            }.start();
            binding.btnDone.setOnClickListener(v -> finish());
        }));
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Safe to call from any thread because it posts to the main thread. The prompt shows the
     * stored parameter version. OK starts this activity and Cancel does nothing.
     */
    public static void updateParams(Context context, boolean local) {
        ThreadPool.postOnMain(() -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            int version = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_PARAMETERS_VERSION);
            String appName = AppUtils.getAppName(context);
            String message;
            if (local) {
                message = context.getString(R.string.app_update_pc_params_prompt, version);
            } else {
                message = context.getString(R.string.app_update_fly_params_prompt, version);
            }
            AlertDialog dlg = dialogBuilder
                    .setTitle(appName)
                    .setMessage(message)
                    .setPositiveButton(R.string.base_ok, (dialog, which) -> {
                        Intent intent = new Intent(context, ParameterDownloadActivity.class);
                        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                        // non-Activity context.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // The extra is written only when true; leaving it out reads back as false.
                        if (local) {
                            intent.putExtra(TAG_LOCAL, local);
                        }
                        context.startActivity(intent);
                    })
                    .setNegativeButton(R.string.base_cancel, (dialog, which) -> {
                    })
                    .create();
            // A non-Activity context has no window token, so the dialog uses the application
            // overlay window type. That type needs the draw-over-other-apps permission.
            if (!(context instanceof Activity)) {
                Window window = dlg.getWindow();
                if (window != null) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }
            }
            dlg.show();
        });
    }
}
