/*
 * Prepares terminal parameters: initializes TerminalRepository, imports defaults on the first run
 * only, and hooks a listener for the amount decimal format. It then starts the sound player and
 * loads the theme colors.
 */
package acquire.app.utils.init.usecases;

import acquire.app.utils.AppParamsImporter;
import acquire.app.utils.ThemeUtils;
import acquire.app.utils.init.InitResult;
import acquire.app.utils.init.InitUseCase;
import acquire.bizcontract.SoundPlayer;
import acquire.bizcontract.ParamsConst;

import android.content.Context;
import android.content.SharedPreferences;

import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class InitDefaultParametersUseCase implements InitUseCase {
    private final Context context;

    public InitDefaultParametersUseCase(Context context) {
        this.context = context;
    }

    @Override
    public InitResult execute() {
        LoggerUtils.d("init parameters...");
        TerminalRepository.init(context);
        // When no value is stored yet, the default true marks a first run.
        boolean isFirstRun = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_FIRST_RUN, true);
        if (isFirstRun) {
            LoggerUtils.d("App first run.");
            try {
                AppParamsImporter.importDefaultParameters(context);
            } catch (Exception e) {
                LoggerUtils.e("Import default parameters error!", e);
                // PARAMS_KEY_FIRST_RUN is written only after a successful import. A failed import
                // therefore stays a "first run" and is tried again on the next init, and this
                // ERROR halts the rest of the chain.
                return InitResult.error("Import default parameters error!");
            }
            TerminalRepository.setBoolean(ParamsConst.PARAMS_KEY_FIRST_RUN, false);
            LoggerUtils.d("App first over.");
        }

        TerminalRepository.registerOnSharedPreferenceChangeListener(commaDecimalAmountListener);

        LoggerUtils.d("init sound source");
        SoundPlayer.getInstance().init(context);
        LoggerUtils.d("init parameters end!");
        ThemeUtils.loadThemeColor();
        return InitResult.success();
    }

    /**
     * Held in a static field and registered on every execute. When the comma-decimal setting
     * changes, true selects TYPE_DOT_COMMA for amount formatting and false selects TYPE_DEFAULT.
     */
    private static final SharedPreferences.OnSharedPreferenceChangeListener commaDecimalAmountListener = (sharedPreferences, key) -> {
        if (ParamsConst.PARAMS_KEY_BASE_AMOUNT_COMMA_DECIMAL.equals(key)) {
            AmountUtils.AMOUNT_FORMAT_TYPE = TerminalRepository.getBoolean(key) ? AmountUtils.TYPE_DOT_COMMA : AmountUtils.TYPE_DEFAULT;
        }
    };
}
