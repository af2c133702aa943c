/*
 * Binds to or unbinds from the FlyParameterHelper service, depending on the fly-parameter setting.
 * When bound, it installs a watcher that triggers a parameter update.
 */
package acquire.app.utils.init.usecases;

import acquire.app.R;
import acquire.app.activity.ParameterDownloadActivity;
import acquire.app.utils.init.InitResult;
import acquire.app.utils.init.InitUseCase;
import acquire.bizcontract.ParamsConst;

import android.content.Context;

import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.tomsconnector.FlyParameterHelper;

public class InitTomsUseCase implements InitUseCase {
    private final Context context;

    public InitTomsUseCase(Context context) {
        this.context = context;
    }

    @Override
    public InitResult execute() {
        LoggerUtils.d("init toms...");
        boolean flyParameterEnabled = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_FLY_PARAMETER);
        if (flyParameterEnabled) {
            LoggerUtils.d("register TOMS Fly Parameter service");
            boolean bindResult = FlyParameterHelper.getInstance().bind(context);
            // A failed bind is only a WARNING, and the watcher is not installed in that case.
            if (!bindResult) {
                return InitResult.warning(context.getString(R.string.app_toms_bind_failed));
            }
            // When the watcher fires, ParameterDownloadActivity.updateParams runs with false as
            // its second argument and the Context this use case was built with.
            FlyParameterHelper.getInstance().setParameterWatcher(context, () -> {
                ParameterDownloadActivity.updateParams(context, false);
            });
        } else {
            // With the setting off, unbind runs on every start, whether or not a bind happened
            // before.
            FlyParameterHelper.getInstance().unbind();
        }
        LoggerUtils.d("init toms done!");
        return InitResult.success();
    }
}
