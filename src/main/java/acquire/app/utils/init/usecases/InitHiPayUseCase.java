/*
 * Starts the payment service, then prepares what it needs: the routing rules and payment
 * configuration, which load once they succeed, and the PIN pad mode. A start failure returns a
 * WARNING, while a routing-file or external pin-pad failure returns an ERROR. In either case,
 * InitManager.initPaymentService reports FAILED.
 */
package acquire.app.utils.init.usecases;

import acquire.app.R;
import acquire.app.utils.FileConst;
import acquire.app.utils.init.InitResult;
import acquire.app.utils.init.InitUseCase;
import acquire.bizcontract.ParamsConst;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.HiPayApi;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.ExtServiceHelper;
import com.selveto.hipay.hal.device.BDevice;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class InitHiPayUseCase implements InitUseCase {
    private final Context context;

    public InitHiPayUseCase(Context context) {
        this.context = context;
    }

    @Override
    public InitResult execute() {
        LoggerUtils.d("init payment service...");
        // If the service fails to start, routing and pin-pad setup are skipped. Payment init
        // reports the warning as FAILED, so it is tried again.
        boolean sinit = HiPayApi.getInstance().initialize(context, true);
        if (!sinit) {
            return InitResult.warning(context.getString(R.string.app_payment_service_init_failed));
        }

        // The flag is set only after loadPaymentConfig returns true, so until then every run
        // reloads both the routing rules and the configuration.
        boolean aidCapk = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EMV_AID_CAPK);
        if (!aidCapk) {
            // 加载缺省路由规则
            try (InputStream inputStream = context.getAssets().open(FileConst.ROUTER_JSON)) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    // getAsJsonObject throws if the file's top level is not a JSON object. That
                    // error, a missing asset or a Gson failure lands in the catch below and
                    // becomes an ERROR carrying the exception's message.
                    JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                    // The parsed tree is turned back into a string so it can both be logged and
                    // handed to Gson.
                    String jsonString = jsonObject.toString();
                    LoggerUtils.d("Route rules from json:" + jsonString);
                    RoutingRulesConfig config = new Gson().fromJson(jsonString, RoutingRulesConfig.class);
                    HiPayApi.getInstance().loadRoutingRules(config);
                }
            } catch (Exception e) {
                LoggerUtils.e("Load route rule from json failed", e);
                return InitResult.error(e.getMessage());
            }
            LoggerUtils.d("HiCore star to load xml");
            // A false result here is logged but does not fail the step.
            boolean loadConfigResult = HiPayApi.getInstance().loadPaymentConfig();
            LoggerUtils.d("HICORE load config result:" + loadConfigResult);
            if (loadConfigResult) {
                TerminalRepository.setBoolean(ParamsConst.PARAMS_KEY_EMV_AID_CAPK, true);
            }
        }

        // pin-pad
        boolean extPinPadEnabled = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD);
        // External mode is forced when there is no security module or BDevice.isCpos is true. The
        // choice is persisted, so later runs start with it on.
        if (!extPinPadEnabled && (!BDevice.isExistSecurityModule() || BDevice.isCpos())) {
            // 没有内置密码键盘强制使用外置键盘
            LoggerUtils.d("No Built-in Security Module!");
            TerminalRepository.setBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD, true);
            extPinPadEnabled = true;
        }

        if (extPinPadEnabled) {
            int connectMode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE);
            boolean init = ExtServiceHelper.getInstance().init(context, connectMode);
            if (!init) {
                return InitResult.error(context.getString(R.string.app_external_pin_pad_init_failed));
            }
            // The outcome of setExternalPinPad only picks a toast; it does not change the returned
            // result.
            boolean set = HiPayApi.getInstance().setExternalPinPad(true, connectMode);
            if (set) {
                ToastUtils.showToast(R.string.app_pin_pad_external_test_success);
            } else {
                ToastUtils.showToast(R.string.app_pin_pad_external_test_failed);
            }
        }
        LoggerUtils.d("init payment service done!");
        return InitResult.success();
    }
}
