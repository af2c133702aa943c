/*
 * Initializes the ServiceHelper device service. A false result is an ERROR, which stops
 * InitManager.init before the accessibility and Toms steps run.
 */
package acquire.app.utils.init.usecases;

import acquire.app.R;
import acquire.app.utils.init.InitResult;
import acquire.app.utils.init.InitUseCase;

import android.content.Context;

import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.ServiceHelper;

public class InitNsdkUseCase implements InitUseCase {
    private final Context context;

    public InitNsdkUseCase(Context context) {
        this.context = context;
    }

    @Override
    public InitResult execute() {
        LoggerUtils.d("init nsdk...");
        // The "done" log is written even when init returned false.
        boolean init = ServiceHelper.getInstance().init(context);
        LoggerUtils.d("init nsdk done!");
        if (!init) {
            return InitResult.error(context.getString(R.string.app_sdk_init_failed));
        }
        return InitResult.success();
    }
}
