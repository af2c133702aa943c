package com.newland.toms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.activity.ParameterDownloadActivity;
import acquire.app.utils.init.InitManager;
import acquire.app.utils.init.StartUpWork;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.newland.pospp.toms.services.TomsClientService;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A parameter push from the terminal-management app reaches the app through its broadcast
 * receiver, is confirmed by the merchant and imported from the file the management app serves,
 * which then hears the import's result.
 */
@RunWith(RobolectricTestRunner.class)
public class TomsParameterPushTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The terminal-management app as the package manager lists it, its services bound to the stand-in. */
    private static void installManagementApp(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = TomsClientService.PACKAGE_NAME;
        info.versionName = "1.0";
        info.setLongVersionCode(1);
        pm.installPackage(info);
        ComponentName component = new ComponentName(TomsClientService.PACKAGE_NAME, TomsClientService.class.getName());
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = TomsClientService.PACKAGE_NAME;
        serviceInfo.name = TomsClientService.class.getName();
        serviceInfo.exported = true;
        pm.addOrUpdateService(serviceInfo);
        TomsClientService service = Robolectric.buildService(TomsClientService.class).create().get();
        for (String action : new String[]{TomsClientService.ACTION_PARAMETER, TomsClientService.ACTION_UPDATE_NOTIFICATION}) {
            pm.addIntentFilterForService(component, new IntentFilter(action));
            Intent intent = new Intent(action).setPackage(TomsClientService.PACKAGE_NAME);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
        }
    }

    /** Init runs again, as on the next start of the terminal with the setting now on. */
    @SuppressWarnings("unchecked")
    private static void restartInit(Application app) throws Exception {
        Field useCases = InitManager.class.getDeclaredField("useCases");
        useCases.setAccessible(true);
        ((List<?>) useCases.get(null)).clear();
        Field processing = InitManager.class.getDeclaredField("INIT_PROCESSING");
        processing.setAccessible(true);
        ((AtomicBoolean) processing.get(null)).set(false);
        for (String name : new String[]{"initState", "PaymentInitState"}) {
            Field state = InitManager.class.getDeclaredField(name);
            state.setAccessible(true);
            ((MutableLiveData<InitManager.InitState>) state.get(null)).setValue(InitManager.InitState.IDLE);
        }
        InitManager.init(app);
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
    }

    @Test
    public void pushedParametersAreImportedAfterConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        installManagementApp(app);
        TerminalRepository.setBoolean("flyParameterEnabled", true);
        restartInit(app);

        File zip = new File(app.getCacheDir(), "params.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("PARAM.CFG"));
            out.write(("{\"header\":{\"version\":9},\"body\":{\"terminal\":{\"merchantName\":\"Pushed Shop\"}}}")
                    .getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        TomsClientService.publishParameters(app, app.getPackageName(), zip);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the push is not announced", prompt);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the download screen is not opened", started);
        assertEquals(ParameterDownloadActivity.class.getName(), started.getComponent().getClassName());
        ParameterDownloadActivity screen = Robolectric.buildActivity(ParameterDownloadActivity.class, started).setup().get();
        TextView result = screen.findViewById(R.id.tv_result);
        waitFor(() -> result.getText().length() > 0);
        assertEquals(screen.getString(R.string.app_fly_parameter_download_success), result.getText().toString());
        assertEquals("Pushed Shop", TerminalRepository.getString("merchantName"));
        assertEquals(9, TerminalRepository.getInt("parameterVersion"));
        // The management app is told that the import went through.
        waitFor(() -> TomsClientService.getUpdateResult(app.getPackageName()) != null);
        assertEquals("true", TomsClientService.getUpdateResult(app.getPackageName()));
    }
}
