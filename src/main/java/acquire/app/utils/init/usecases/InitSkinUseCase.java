/*
 * Initializes the skin manager with the App instance and loads skin packages from a skin folder
 * under external storage. It always returns SUCCESS, so it never stops start-up.
 */
package acquire.app.utils.init.usecases;

import acquire.app.App;
import acquire.app.utils.init.InitResult;
import acquire.app.utils.init.InitUseCase;

import android.content.Context;
import android.os.Environment;

import com.selveto.hapay.uikit.SkinChangeUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.io.File;

import npi.skin.SkinManager;

public class InitSkinUseCase implements InitUseCase {
    private final Context context;

    public InitSkinUseCase(Context context) {
        this.context = context;
    }

    @Override
    public InitResult execute() {
        LoggerUtils.d("init skin resources...");
        SkinManager.init(App.getInstance());
        // The path ends with a separator, for example <external storage>/skin/.
        SkinChangeUtils.getInstance().loadSkinApk(context, Environment.getExternalStorageDirectory()
                + File.separator + "skin" + File.separator);
        LoggerUtils.d("init skin resources end!");
        return InitResult.success();
    }
}
