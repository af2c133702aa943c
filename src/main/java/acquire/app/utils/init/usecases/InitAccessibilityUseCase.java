/*
 * Starts the accessibility PIN manager when the accessibility mode setting is on, then waits for
 * its callback. A failure or a missing answer is only a WARNING, so start-up continues. With the
 * setting off, it returns SUCCESS at once.
 */
package acquire.app.utils.init.usecases;

import acquire.app.R;
import acquire.app.utils.init.InitResult;
import acquire.app.utils.init.InitUseCase;
import acquire.bizcontract.ParamsConst;

import android.content.Context;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.basic.listener.OnInitListener;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.Locker;

import java.util.HashMap;

public class InitAccessibilityUseCase implements InitUseCase {
    private final Context context;

    public InitAccessibilityUseCase(Context context) {
        this.context = context;
    }

    @Override
    public InitResult execute() {
        LoggerUtils.d("init accessibility...");
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_ACCESSIBILITY_MODE_ENABLED)) {
            // Locker starts at false, so if neither callback fires before waiting returns, the
            // result is read as a failure.
            Locker<Boolean> locker = new Locker<>(false);
            // An empty map is passed as the init options.
            AccessibilityPinManager.getInstance().init(context, new HashMap<>(), new OnInitListener() {
                @Override
                public void onInitSuccess() {
                    LoggerUtils.i("AccessibilityPinManager init success");
                    locker.setResult(true);
                    locker.wakeUp();
                }

                @Override
                public void onInitFailure(int i) {
                    LoggerUtils.e("AccessibilityPinManager init failed");
                    locker.setResult(false);
                    locker.wakeUp();
                }
            });

            // Blocks the init thread until a callback calls wakeUp or the 6000 limit passed to
            // waiting runs out.
            locker.waiting(6000);
            if (!locker.getResult()) {
                return InitResult.warning(context.getString(R.string.app_accessibility_pin_manager_init_failed));
            }
        }
        LoggerUtils.d("init accessibility done!");
        return InitResult.success();
    }
}
