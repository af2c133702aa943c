/*
 * Holds the asset file names read by the default parameter import and the shared-storage folder
 * the PC import reads from, whose name is this app's package name.
 */
package acquire.app.utils;

import acquire.app.App;
import acquire.bizcontract.FileDir;

public class FileConst {
    public static final String PC_DOWNLOAD_FOLDER = FileDir.SYSTEM_SD_CARD + App.getInstance().getPackageName();

    public static final String TERMINAL_JSON = "terminal.json";
    public static final String ACCESSIBILITY_JSON = "accessibility.json";
    public static final String FEES_TAXES_JSON = "feesTaxes.json";
    public static final String HARDWARE_JSON = "hardware.json";
    public static final String REGISTER_JSON = "register.json";
    public static final String ROUTER_JSON = "router.json";
    public static final String PROCESSOR_JSON = "acquirer.json";
}
