/*
 * Launch screen that starts general and payment initialization. On the first creation in a process
 * it shows the version and a logo animation. It opens MainActivity once both initializations have
 * ended, in success or failure, and the animation has finished. Later creations open MainActivity
 * at once. Initialization errors are shown as toasts.
 */
package acquire.app.activity;

import acquire.app.App;
import acquire.app.BuildConfig;
import acquire.app.R;
import acquire.app.databinding.AppActivitySplashBinding;
import acquire.app.utils.SystemButtonLife;
import acquire.app.utils.init.InitManager;
import acquire.bizcontract.GravitySensorHelper;
import acquire.bizcontract.StatusUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class SplashActivity extends BaseActivity {
    /**
     * Static, so it outlives this activity and stays false for the rest of the process once the
     * splash has been shown.
     */
    private static boolean codeBoot = true;

    private SystemButtonLife systemButtonLife;

    @Override
    public int attachFragmentResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GravitySensorHelper.apply(this);
        StatusUtils.fitStatusNavigation(this);
        super.onCreate(savedInstanceState);
        // InitManager.init already ran from App.onCreate; it is called again here with this
        // activity as the context.
        InitManager.init(this);
        InitManager.initPaymentService(App.getInstance());
        if (codeBoot) {
            AppActivitySplashBinding activityMainBinding = AppActivitySplashBinding.inflate(LayoutInflater.from(this));
            setContentView(activityMainBinding.getRoot());
            codeBoot = false;
            // A count of one, released by the animation listener, so getCount() == 0 means the
            // animation has finished.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            activityMainBinding.tvVersion.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.app_version), BuildConfig.VERSION_NAME));
            activityMainBinding.animLogo.setListener(countDownLatch::countDown);
            // The payment state is observed only after general initialization reports SUCCESS or
            // FAILED; any other state waits.
            InitManager.getInitState().observe(this, initState -> {
                if (initState == InitManager.InitState.SUCCESS || initState == InitManager.InitState.FAILED) {
                    InitManager.getPaymentInitState().observe(this, paymentInitState -> {
                        if (paymentInitState == InitManager.InitState.SUCCESS || paymentInitState == InitManager.InitState.FAILED) {
                            LoggerUtils.i("openMainFragment");
                            if (systemButtonLife == null) {
                                systemButtonLife = new SystemButtonLife();
                                getLifecycle().addObserver(systemButtonLife);
                            }
                            // If the animation is done, MainActivity opens right away. Otherwise a
                            // pool thread waits on the latch so the main thread is not blocked,
                            // then opens it from there.
                            if (countDownLatch.getCount() == 0) {
                                startMainActivity();
                            } else {
                                ThreadPool.execute(() -> {
                                    try {
                                        countDownLatch.await();
                                    } catch (InterruptedException e) {
                                        LoggerUtils.e("splash countDownLatch error!", e);
                                    }
                                    startMainActivity();
                                });
                            }
                        }
                    });
                }
            });
            InitManager.getInitError().observe(this, ToastUtils::showToast);
        } else {
            startMainActivity();
        }

    }


    /**
     * finish() removes the splash from the back stack, and the zero transition makes the switch
     * instant.
     */
    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(0, 0);
    }
}
