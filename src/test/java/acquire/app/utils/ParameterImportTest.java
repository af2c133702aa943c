/*
 * Imports a parameter package from the PC download folder and checks what it changes. Each test
 * first waits until app init reaches SUCCESS, initialises TerminalRepository and makes the folder.
 * The tests that write a PARAM.CFG then check the product list through ProductRepository, and the
 * stored header version and terminal values through TerminalRepository. One test imports through
 * ParameterDownloadActivity with the LOCAL extra and waits for its result text; the others call
 * AppParamsImporter.importParametersFromPc directly, and one of them expects a folder with no .CFG
 * file to be refused.
 */
package acquire.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.activity.ParameterDownloadActivity;
import acquire.app.database.model.Product;
import acquire.app.database.repository.ProductRepository;
import acquire.app.utils.init.InitManager;
import acquire.app.utils.init.StartUpWork;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.List;

/**
 * A parameter package pushed from a PC (a folder with a .CFG file) replaces the product list and
 * the terminal settings, and its version is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ParameterImportTest {
    /**
     * Waits for the start-up work after each test so it does not run on while the application is
     * taken apart.
     */
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    /**
     * Polls for up to 20 seconds, each round moving the main looper's clock on by 100 ms so
     * delayed posts run, then sleeping 20 ms so background threads progress; on timeout it returns
     * quietly and the caller's assertions report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The PC download folder, made once the app's start has finished. */
    private static File pcFolder() throws InterruptedException {
        // Import needs what app start-up prepares, so it waits until InitManager reports
        // InitState.SUCCESS.
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        TerminalRepository.init(RuntimeEnvironment.getApplication());
        File folder = new File(FileConst.PC_DOWNLOAD_FOLDER);
        // mkdirs returns false when the folder already exists, so isDirectory lets a folder left
        // from an earlier test pass.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        return folder;
    }

    @Test
    public void localPackageReplacesProducts() throws Exception {
        File folder = pcFolder();
        // The .CFG extension marks the file the importer looks for in the folder.
        try (FileWriter writer = new FileWriter(new File(folder, "PARAM.CFG"))) {
            writer.write("{\"header\":{\"version\":7},\"body\":{"
                    + "\"register\":{\"products\":[{\"productCode\":\"X1\",\"name\":\"Bagel\",\"price\":199}]},"
                    + "\"terminal\":{\"merchantName\":\"Bagel Shop\"}}}");
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParameterDownloadActivity.class)
                .putExtra("LOCAL", true);
        ParameterDownloadActivity activity = Robolectric.buildActivity(ParameterDownloadActivity.class, intent).setup().get();
        TextView result = activity.findViewById(R.id.tv_result);
        // The result view stays empty until the import reports, so its first text marks the end of
        // the import.
        waitFor(() -> result.getText().length() > 0);

        assertEquals(activity.getString(R.string.app_fly_parameter_download_success), result.getText().toString());
        List<Product> products = new ProductRepository().getAllProducts();
        // Exactly one product remains, so the package replaces the product list rather than adding
        // to it.
        assertEquals(1, products.size());
        assertEquals("Bagel", products.get(0).getName());
        assertEquals("Bagel Shop", TerminalRepository.getString("merchantName"));
        // header.version 7 is kept under the parameterVersion key.
        assertEquals(7, TerminalRepository.getInt("parameterVersion"));
        // The folder is removed once imported.
        assertTrue(!folder.exists());
    }

    @Test
    public void folderWithoutCfgIsRefused() throws Exception {
        File folder = pcFolder();
        // The folder is not empty but holds no .CFG file.
        new File(folder, "readme.txt").createNewFile();
        try {
            AppParamsImporter.importParametersFromPc(RuntimeEnvironment.getApplication());
            // AssertionError is an Error, not an Exception, so the catch below does not swallow it
            // when the import wrongly returns.
            throw new AssertionError("a folder without a .CFG file was accepted");
        } catch (Exception e) {
            // The refusal must carry exactly the app's cfg-not-exist string as its message.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_parameter_cfg_not_exist), e.getMessage());
        }
    }

    @Test
    public void packageWithoutTerminalSectionIsImported() throws Exception {
        File folder = pcFolder();
        try (FileWriter writer = new FileWriter(new File(folder, "PARAM.CFG"))) {
            writer.write("{\"header\":{\"version\":8},\"body\":{"
                    + "\"register\":{\"products\":[{\"productCode\":\"X2\",\"name\":\"Muffin\",\"price\":250}]}}}");
        }

        // A body with only a register section still imports: the products are replaced and version
        // 8 is stored.
        AppParamsImporter.importParametersFromPc(RuntimeEnvironment.getApplication());

        List<Product> products = new ProductRepository().getAllProducts();
        assertEquals(1, products.size());
        assertEquals("Muffin", products.get(0).getName());
        assertEquals(8, TerminalRepository.getInt("parameterVersion"));
    }
}
