/*
 * Builds directory paths, each ending in a separator, once when the class is first loaded. An
 * application context must therefore be available from AppContextProvider before any field is
 * read.
 */
package acquire.bizcontract;

import android.content.Context;
import android.os.Environment;

import com.selveto.hipay.base.AppContextProvider;

import java.io.File;

public class FileDir {

    public static final String APP_EXTERNAL = AppContextProvider.getAppContext().getExternalFilesDir(null).getPath() + File.separator;

    public static final String SYSTEM_SD_CARD = Environment.getExternalStorageDirectory() + File.separator;

    /**
     * getDir creates the private app directory if it does not exist yet.
     */
    public static final String FINGERPRINT_DIR = AppContextProvider.getAppContext().getDir("fingerprint",
            Context.MODE_PRIVATE) + File.separator;

    public static final String PRODUCT_DIR = AppContextProvider.getAppContext().getDir("products",
            Context.MODE_PRIVATE) + File.separator;

    public static final String LOGO_DIR = APP_EXTERNAL + "res" + File.separator;

}
