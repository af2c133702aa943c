/*
 * Loads terminal configuration from one of three sources and stores it in local repositories:
 * bundled asset JSON files, a zip handed over as a file descriptor, or a folder on shared storage.
 * The asset path merges several JSON files into one object keyed by file base name and maps it to
 * a ParameterBody. The other two paths unpack or locate a folder holding a .CFG file plus an
 * optional filestorages folder of images. All three end in parseParameterFiles, which replaces
 * products, categories, taxes and tips, saves the remaining sections as terminal settings, loads
 * routing rules and sends the acquirer section as an event.
 */
package acquire.app.utils;

import acquire.app.R;
import acquire.app.bean.toms.ParameterBean;
import acquire.app.bean.toms.ParameterBody;
import acquire.app.bean.toms.child.Register;
import acquire.app.database.model.Category;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.database.model.Tip;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.database.repository.TipRepository;
import acquire.bizcontract.FileDir;
import acquire.hipay.HiPayEventService;
import acquire.bizcontract.ParamsConst;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newland.HiPayApi;
import com.newland.hicore.base.beans.RoutingRulesConfig;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.crypto.ShaUtils;
import com.selveto.hipay.base.utils.event.EventCenter;
import com.selveto.hipay.base.utils.file.FileUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppParamsImporter {
    private static final Gson GSON = new Gson();
    /**
     * Set once the event service has been registered with EventCenter, so repeated imports in one
     * process register it only once.
     */
    private static boolean registered = false;

    /**
     * Parses with no attachment folder, so product images are not taken from a package; the
     * product assets folder is copied afterwards instead, which has to follow parsing because a
     * register section makes parsing delete the product image directory.
     */
    public static void importDefaultParameters(Context context) throws Exception {
        LoggerUtils.d("parse default parameters...");
        List<String> files = new ArrayList<>();
        files.add(FileConst.TERMINAL_JSON);
        files.add(FileConst.ACCESSIBILITY_JSON);
        files.add(FileConst.FEES_TAXES_JSON);
        files.add(FileConst.HARDWARE_JSON);
        files.add(FileConst.REGISTER_JSON);
        files.add(FileConst.PROCESSOR_JSON);
        // A file that fails to load is only logged, so its section is absent from the merged
        // object and the matching body field is left unset.
        JsonObject param = mergeJsonFiles(context, files);
        LoggerUtils.d("default parameters json:\n" + param);
        ParameterBody body = GSON.fromJson(param, ParameterBody.class);
        parseParameterFiles(context, body, null);

        boolean res = FileUtils.copyFileFromAssets(context, "product", FileDir.PRODUCT_DIR);
        LoggerUtils.d("copy product images:" + res);
        LoggerUtils.d("parse default parameters success!");
    }

    private static JsonObject mergeJsonFiles(Context context, List<String> filePaths) {
        JsonObject mergedJson = new JsonObject();
        for (String filePath : filePaths) {
            // Attempt to load files with UTF-8 encoding
            try (InputStream inputStream = context.getAssets().open(filePath);
                 InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

                JsonObject json = JsonParser.parseReader(inputStreamReader).getAsJsonObject();
                // Extract file name without extension as the property key
                String key = filePath.substring(filePath.lastIndexOf('/') + 1).replace(".json", "");
                // For example config/acquirer.json gives the key acquirer; Gson fills the
                // ParameterBody field matching that key.
                mergedJson.add(key, json);

            } catch (Exception e) {
                LoggerUtils.e("Failed to load: " + filePath, e);
            }
        }
        return mergedJson;
    }

    public static void importParametersFromZip(Context context, ParcelFileDescriptor parcelFileDescriptor) throws Exception {
        LoggerUtils.d("parse FlyParameter...");
        // The cache folder is wiped first so files from an earlier package are not picked up
        // alongside the new ones.
        String flyCacheDir = FileDir.APP_EXTERNAL + File.separator + "FlyParameterCache";
        String sourceFolder = flyCacheDir + File.separator + "FlyParameter";
        FileUtils.delete(new File(flyCacheDir), true);

        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        // A failed unzip ends the import with a localized error before any stored data is touched.
        if (!FileUtils.unzip(autoCloseInputStream, sourceFolder)) {
            LoggerUtils.e("unzip FlyParameter parcelFileDescriptor failed!");
            throw new Exception(context.getString(R.string.app_parse_parameter_zip_failed));
        }
        parseParameterPackage(context, sourceFolder);
        LoggerUtils.d("parse FlyParameter success");
    }

    public static void importParametersFromPc(Context context) throws Exception {
        LoggerUtils.d("import PC parameters...");
        File importFolder = new File(FileConst.PC_DOWNLOAD_FOLDER);
        if (!importFolder.exists()) {
            throw new Exception(context.getString(R.string.app_parameter_cfg_file_no_exist));
        }
        // The folder is deleted only after parsing returns; on any exception it stays in place.
        parseParameterPackage(context, importFolder.getAbsolutePath());
        FileUtils.delete(importFolder, true);
        LoggerUtils.d("import PC parameters success!");
    }

    private static void parseParameterPackage(Context context, String zipSourceFolder) throws Exception {
        File desFolder = new File(zipSourceFolder);
        // File.list returns null when the path is not a readable directory, which is treated like
        // an empty folder.
        String[] fileList = desFolder.list();
        if (fileList == null || fileList.length == 0) {
            throw new Exception(context.getString(R.string.app_parameter_file_not_exist));
        }

        String cfgFilePath = null, resourceFolderPath = null;
        // The .CFG match is case-sensitive while filestorages is matched ignoring case; with
        // several .CFG files the last one listed is used.
        for (String childFile : fileList) {
            if (childFile.endsWith(".CFG")) {
                cfgFilePath = desFolder + File.separator + childFile;
            } else if ("filestorages".equalsIgnoreCase(childFile)) {
                resourceFolderPath = desFolder + File.separator + childFile;
            }
        }
        if (cfgFilePath == null) {
            throw new Exception(context.getString(R.string.app_parameter_cfg_not_exist));
        }
        // Any failure inside, including one thrown by parseParameterFiles, is logged and rethrown
        // as one generic parse error, and the version is stored only after the body was applied
        // without error.
        try (FileReader reader = new FileReader(cfgFilePath)) {
            ParameterBean parameterBean = GSON.fromJson(reader, ParameterBean.class);
            parseParameterFiles(context, parameterBean.getBody(), resourceFolderPath);
            TerminalRepository.setInt(ParamsConst.PARAMS_KEY_PARAMETERS_VERSION, parameterBean.getHeader().getVersion());
        } catch (Exception e) {
            LoggerUtils.e("read parameter cfg failed.", e);
            throw new Exception(context.getString(R.string.app_parse_app_parameter_file_failed));
        }
    }

    private static void parseParameterFiles(Context context, ParameterBody parameterBody, String attachFileDir) throws Exception {
        if (parameterBody == null) {
            LoggerUtils.e("convert Parameter JSON to Bean failed.");
            throw new Exception(context.getString(R.string.app_parse_app_parameter_file_failed));
        }
        LoggerUtils.d("Download parameter:" + parameterBody);

        // Products and categories are replaced only when a register section exists; then both
        // tables are emptied even if the new arrays are null.
        Register register = parameterBody.getRegister();
        if (register != null) {
            ProductRepository productRepository = new ProductRepository();
            Product[] products = register.getProducts();
            productRepository.deleteAllProducts();
            // The image folder is cleared together with the product table so images of removed
            // products do not remain.
            FileUtils.delete(new File(FileDir.PRODUCT_DIR), true);
            if (products != null) {
                if (attachFileDir != null) {
                    LoggerUtils.d("save product image.");
                    for (Product product : products) {
                        // Each product image is copied from the package folder by its file name; a
                        // missing name, missing file or out-of-folder name is skipped with a log
                        // entry.
                        loadResource(attachFileDir, FileDir.PRODUCT_DIR, product.getImage());
                    }
                }
                productRepository.addProducts(products);
                LoggerUtils.d("save products:" + Arrays.toString(products));
            }

            CategoryRepository categoryRepository = new CategoryRepository();
            Category[] categories = register.getCategories();
            categoryRepository.deleteAllCategories();
            if (categories != null) {
                for (Category category : categories) {
                    String color = category.getColor();
                    if (color == null || color.isEmpty()) {
                        // Empty colors get the base_gray resource as an ARGB hex string with alpha
                        // included, e.g. a color int of 0xFF808080 formats as #FF808080.
                        category.setColor(String.format("#%08X", context.getColor(R.color.base_gray)));
                    }
                }
                categoryRepository.addCategories(categories);
                LoggerUtils.d("save categories:" + Arrays.toString(categories));
            }
        }

        JsonObject feesTaxes = parameterBody.getFeesTaxes();
        TaxRepository taxRepository = new TaxRepository();

        if (feesTaxes != null) {
            // The tax table is emptied and refilled only when a taxes array is present; an empty
            // array leaves it empty.
            JsonArray taxJson = feesTaxes.getAsJsonArray("taxes");
            if (taxJson != null) {
                Tax[] taxes = GSON.fromJson(taxJson, Tax[].class);
                taxRepository.deleteAllTaxes();
                if (taxes != null && taxes.length > 0) {
                    StringBuilder log = new StringBuilder();
                    for (Tax tax : taxes) {
                        log.append(tax.toString()).append("\n");
                    }
                    taxRepository.addTaxes(taxes);
                    LoggerUtils.d("save taxes:" + log);
                } else {
                    LoggerUtils.d("Download taxes empty");
                }
            }
            // Taxes and tips are removed from the object so that saveJson below stores only the
            // remaining fee settings.
            feesTaxes.remove("taxes");

            TipRepository tipRepository = new TipRepository();
            JsonArray tipJson = feesTaxes.getAsJsonArray("tips");
            feesTaxes.remove("tips");
            // Gson returns null for a missing element, so without a tips array the tip table is
            // left untouched.
            Tip[] tips = GSON.fromJson(tipJson, Tip[].class);
            if (tips != null) {
                tipRepository.deleteAll();
                StringBuilder log = new StringBuilder();
                for (Tip tip : tips) {
                    log.append(tip.toString()).append("\n");
                }
                tipRepository.addTips(tips);
                LoggerUtils.d("save tips: " + log);
            }
            saveJson(feesTaxes);
        }

        RoutingRulesConfig routeRule = parameterBody.getRouter();
        if (routeRule != null) {
            LoggerUtils.d("From downloaded parameter,updateRouteRules.");
            // Routing rules are loaded only when the body includes a router section.
            HiPayApi.getInstance().loadRoutingRules(routeRule);
        }

        LoggerUtils.d("save terminal");
        if (parameterBody.getTerminal() != null) {
            // emvConfig is dropped before the terminal section is stored, so it is not written to
            // the terminal settings.
            parameterBody.getTerminal().remove("emvConfig");
        }
        saveJson(parameterBody.getTerminal());
        // Theme colors are reloaded on the main thread once the terminal section has been saved.
        ThreadPool.postOnMain(ThemeUtils::loadThemeColor);
        // Runs after the terminal section is saved, so the values just imported are the ones
        // checked and converted.
        updatePasswordIfNeeded(ParamsConst.PARAMS_KEY_ADMIN_PASSWORD);
        updatePasswordIfNeeded(ParamsConst.PARAMS_KEY_MANAGER_PASSWORD);

        if (attachFileDir != null) {
            // The logo name is read back from the settings just saved, so this step must follow
            // the terminal save.
            String logo = TerminalRepository.getString(ParamsConst.PARAMS_KEY_LOGO);
            LoggerUtils.d("save logo:" + logo);
            loadResource(attachFileDir, FileDir.LOGO_DIR, logo);
        }

        LoggerUtils.d("save hardware");
        saveJson(parameterBody.getHardware());

        LoggerUtils.d("save accessibility");
        saveJson(parameterBody.getAccessibility());

        if (!registered) {
            EventCenter.register(new HiPayEventService());
            registered = true;
        }
        // The acquirer section is sent under the service's key on every import, even when it is
        // null.
        EventCenter.send(HiPayEventService.KEY, parameterBody.getAcquirer());
    }


    /**
     * Copies one named file between folders; a null name, a name resolving outside either folder
     * (such as ../other.png) or a missing source is ignored or logged without throwing.
     */
    private static void loadResource(String srcDir, String dstDir, String fileName) {
        if (fileName == null) return;
        File srcFile = new File(srcDir, fileName);
        File dstFile = new File(dstDir, fileName);
        if (!isInsideDir(new File(srcDir), srcFile) || !isInsideDir(new File(dstDir), dstFile)) {
            LoggerUtils.e("Invalid resource name: " + fileName);
            return;
        }
        if (!srcFile.exists()) {
            LoggerUtils.e("Resource not found: " + srcFile.getAbsolutePath());
            return;
        }
        FileUtils.copyFile(srcFile, dstFile);
    }

    /**
     * Compares canonical paths so .. segments and symbolic links are resolved first; the appended
     * separator stops /data/prod from matching /data/product. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            if (!dirPath.endsWith(File.separator)) {
                dirPath += File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Converts Gson's JsonObject to an org.json JSONObject through its text form for
     * TerminalRepository.setJson; null input is ignored and a conversion error is only logged.
     */
    private static void saveJson(JsonObject jsonObject) {
        if (jsonObject == null) return;
        try {
            JSONObject object = new JSONObject(jsonObject.toString());
            TerminalRepository.setJson(object);
        } catch (JSONException e) {
            LoggerUtils.e("save failed: " + jsonObject);
        }
    }

    /**
     * Replaces a stored password of 1 to 8 characters with its SHA-256 digest converted by
     * BytesUtils.bcdToString; empty values and values longer than 8 characters are kept as they
     * are.
     */
    private static void updatePasswordIfNeeded(String key) {
        String pwd = TerminalRepository.getString(key);
        if (!TextUtils.isEmpty(pwd) && pwd.length() <= 8) {
            TerminalRepository.setString(key, BytesUtils.bcdToString(ShaUtils.sha256(pwd.getBytes(StandardCharsets.UTF_8))));
        }
    }
}
