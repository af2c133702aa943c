/*
 * Tests the app's side of the terminal-management link under Robolectric, with TomsClientService
 * registered as the management app's package and services. waitFor polls a condition while pumping
 * the main looper. installManagementApp installs the package and maps each service action to a
 * binder. restartInit resets InitManager's static state by reflection and runs init again. Tests
 * run in name order, so the parameter push runs first; after each test, StartUpWork.awaitEnd waits
 * for start-up work to end. Requests are made through TOMSClientAPIManager and answers are
 * collected in thread-safe lists, because they can arrive on other threads.
 */
package com.newland.toms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.newland.pospp.mtms.client.kernel.service.aidl.IMtmsService;
import com.newland.pospp.mtms.client.kernel.service.aidl.IStatisticalDataListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.KioskModeListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.Listener;
import com.newland.pospp.mtms.client.kernel.service.aidl.RequestLocationListener;
import com.newland.pospp.mtms.client.kernel.service.aidl.StatisticalData;
import com.newland.pospp.mtms.client.kernel.service.aidl.TidListener;
import com.newland.pospp.openapi.services.INewlandAuthorizedService;
import com.newland.pospp.openapi.services.INewlandAuthorizedServiceListener;
import com.newland.pospp.toms.services.TomsClientService;
import com.newland.pospp.toms.update.aidl.IAddUpdateNotificationCallback;
import com.newland.pospp.toms.update.aidl.IUpdateCallback;
import com.newland.pospp.toms.update.aidl.IUpdateNotificationTOMSService;
import com.newland.toms.client.api.IAppParameterFileListener;
import com.newland.toms.client.api.IAppParameterListener;
import com.newland.toms.client.api.IGetTokenListener;
import com.newland.toms.client.api.IListener;
import com.newland.toms.client.api.IUpdateAppResultListener;
import com.newland.toms.client.api.SdkContextHolder;
import com.newland.toms.client.api.TOMSClientAPIManager;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A parameter push from the terminal-management app reaches the app through its broadcast
 * receiver, is confirmed by the merchant and imported from the file the management app serves,
 * which then hears the import's result.
 */
@RunWith(RobolectricTestRunner.class)
// The push runs first: the app's process-wide state (its init, its settings) is set up once per JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TomsParameterPushTest {
    @After
    public void awaitStartUpWork() {
        // Lets start-up work begun by a test finish before the next test touches the shared
        // process-wide state.
        StartUpWork.awaitEnd();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 20-second deadline. The loop ends when the condition holds or time runs out, and it
        // never fails by itself; the caller's next assertion catches a timeout.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advancing the main looper by 100 ms runs posted and delayed messages. The 20 ms
            // sleep gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A last idle runs anything posted at the current time, even when the loop ended on the
        // deadline.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The terminal-management app as the package manager lists it, its services bound to the stand-in. */
    private static void installManagementApp(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = TomsClientService.PACKAGE_NAME;
        info.versionName = "1.0";
        info.setLongVersionCode(1);
        // Installing the package info lets package lookups find the management app with version 1.
        pm.installPackage(info);
        ComponentName component = new ComponentName(TomsClientService.PACKAGE_NAME, TomsClientService.class.getName());
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = TomsClientService.PACKAGE_NAME;
        serviceInfo.name = TomsClientService.class.getName();
        serviceInfo.exported = true;
        // The service is declared exported so other apps may bind it.
        pm.addOrUpdateService(serviceInfo);
        // One service instance serves all three actions; each action gets its own binder from
        // onBind.
        TomsClientService service = Robolectric.buildService(TomsClientService.class).create().get();
        for (String action : new String[]{TomsClientService.ACTION_PARAMETER, TomsClientService.ACTION_UPDATE_NOTIFICATION, TomsClientService.ACTION_AUTH}) {
            pm.addIntentFilterForService(component, new IntentFilter(action));
            Intent intent = new Intent(action).setPackage(TomsClientService.PACKAGE_NAME);
            // A bindService call with an intent of this action and package is connected to the
            // binder returned by onBind for that action. ACTION_MTMS is not mapped here.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
        }
    }

    /** Init runs again, as on the next start of the terminal with the setting now on. */
    @SuppressWarnings("unchecked")
    private static void restartInit(Application app) throws Exception {
        // Empties the static useCases list so the new init run does not stack onto the previous
        // one.
        Field useCases = InitManager.class.getDeclaredField("useCases");
        useCases.setAccessible(true);
        ((List<?>) useCases.get(null)).clear();
        // Sets the static INIT_PROCESSING flag back to false before init is called again.
        Field processing = InitManager.class.getDeclaredField("INIT_PROCESSING");
        processing.setAccessible(true);
        ((AtomicBoolean) processing.get(null)).set(false);
        // Both state holders go back to IDLE. Otherwise the SUCCESS left by the first run would
        // satisfy the wait below at once.
        for (String name : new String[]{"initState", "PaymentInitState"}) {
            Field state = InitManager.class.getDeclaredField(name);
            state.setAccessible(true);
            ((MutableLiveData<InitManager.InitState>) state.get(null)).setValue(InitManager.InitState.IDLE);
        }
        InitManager.init(app);
        // Waits up to 20 seconds for the rerun to reach SUCCESS.
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
    }

    @Test
    public void pushedParametersAreImportedAfterConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first init, started with the process, must be done before the package and setting
        // are changed.
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        installManagementApp(app);
        // The setting is turned on before restartInit so the rerun starts with it on.
        TerminalRepository.setBoolean("flyParameterEnabled", true);
        restartInit(app);

        // A zip with one entry, PARAM.CFG, holding version 9 and the merchant name to import.
        File zip = new File(app.getCacheDir(), "params.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("PARAM.CFG"));
            out.write(("{\"header\":{\"version\":9},\"body\":{\"terminal\":{\"merchantName\":\"Pushed Shop\"}}}")
                    .getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // Sends the push for this app's package with the zip as the parameter file.
        TomsClientService.publishParameters(app, app.getPackageName(), zip);
        // The push must raise a confirmation dialog; the wait ends as soon as one exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the push is not announced", prompt);
        // Confirming the dialog; the following idle runs the work the click posted.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The confirmation must open ParameterDownloadActivity with the intent checked here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the download screen is not opened", started);
        assertEquals(ParameterDownloadActivity.class.getName(), started.getComponent().getClassName());
        // Builds the screen from that exact intent, and setup takes it through its start-up
        // lifecycle.
        ParameterDownloadActivity screen = Robolectric.buildActivity(ParameterDownloadActivity.class, started).setup().get();
        TextView result = screen.findViewById(R.id.tv_result);
        // The import is done once the result text is non-empty.
        waitFor(() -> result.getText().length() > 0);
        assertEquals(screen.getString(R.string.app_fly_parameter_download_success), result.getText().toString());
        // Values from the pushed JSON are stored: merchantName becomes "Pushed Shop" and
        // parameterVersion becomes 9.
        assertEquals("Pushed Shop", TerminalRepository.getString("merchantName"));
        assertEquals(9, TerminalRepository.getInt("parameterVersion"));
        // The management app is told that the import went through.
        waitFor(() -> TomsClientService.getUpdateResult(app.getPackageName()) != null);
        // The management app side records the result as the string "true".
        assertEquals("true", TomsClientService.getUpdateResult(app.getPackageName()));
    }

    /** A parameter file request whose binding fails is answered, and the next request is not refused as in progress. */
    @Test
    public void requestsAfterAFailedParameterBindAreNotRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        installManagementApp(app);
        // The SDK context is set before any TOMSClientAPIManager request in this test.
        SdkContextHolder.init(app);
        // From here on every bind for ACTION_PARAMETER fails.
        shadowOf(app).declareActionUnbindable(TomsClientService.ACTION_PARAMETER);
        List<Integer> codes = new CopyOnWriteArrayList<>();
        // Records 0 on success and the error code otherwise, one entry per answer.
        IAppParameterFileListener fileListener = new IAppParameterFileListener() {
            @Override
            public void onGetParameterFileSuccess(ParcelFileDescriptor pfd) {
                codes.add(0);
            }

            @Override
            public void onError(int errCode, String msg) {
                codes.add(errCode);
            }
        };
        // Registers a parameter listener for this package that forwards to fileListener, so the
        // request by package name also reports into codes.
        TOMSClientAPIManager.getInstance().addAppParameterListener(app.getPackageName(), new IAppParameterListener() {
            @Override
            public void onUpdate() {
            }

            @Override
            public void onGetParameterFileSuccess(ParcelFileDescriptor pfd) {
                fileListener.onGetParameterFileSuccess(pfd);
            }

            @Override
            public void onError(int errCode, String msg) {
                fileListener.onError(errCode, msg);
            }
        });
        // Three requests in a row, two with a listener and one by package name; each must get its
        // own answer.
        TOMSClientAPIManager.getInstance().getAppParameterFile(app, fileListener);
        TOMSClientAPIManager.getInstance().getAppParameterFile(app.getPackageName());
        TOMSClientAPIManager.getInstance().getAppParameterFile(app, fileListener);
        // Exactly three answers are expected, one per request.
        waitFor(() -> codes.size() == 3);
        // Removes the listener registered for this app above.
        TOMSClientAPIManager.getInstance().removeAppParameterUpdateListener(app);
        // -1: binding failed; never -2 or -7, already in progress
        assertEquals(Arrays.asList(-1, -1, -1), codes);
    }

    /** A token request whose binding fails is answered, and so is the one after it. */
    @Test
    public void tokenRequestWhoseBindFailsIsAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        installManagementApp(app);
        SdkContextHolder.init(app);
        // Every bind for ACTION_AUTH fails in this test.
        shadowOf(app).declareActionUnbindable(TomsClientService.ACTION_AUTH);
        List<Integer> codes = new CopyOnWriteArrayList<>();
        IGetTokenListener listener = new IGetTokenListener() {
            @Override
            public void onSuccess(String token) {
                codes.add(0);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                codes.add(errCode);
            }
        };
        // Two requests in a row; both must be answered with -2, not left waiting.
        TOMSClientAPIManager.getInstance().getToken(listener);
        TOMSClientAPIManager.getInstance().getToken(listener);
        waitFor(() -> codes.size() == 2);
        assertEquals(Arrays.asList(-2, -2), codes);
    }

    /**
     * A token, update and payment parameter request whose remote call answers a few seconds later: the
     * main thread, which runs the connection callback, is free before the answer, and each listener
     * hears the answer once.
     */
    @Test
    public void slowRemoteAnswersLeaveTheMainThreadFree() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        installManagementApp(app);
        SdkContextHolder.init(app);
        // Set when a service method receives a call; answered is set on the worker thread just
        // before the answer goes out.
        AtomicBoolean called = new AtomicBoolean();
        AtomicBoolean answered = new AtomicBoolean();
        // The remote answers on its own thread, 3 seconds after the call.
        Consumer<Runnable> answerLater = answer -> {
            called.set(true);
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ignored) {
                }
                answered.set(true);
                answer.run();
            }).start();
        };
        // Only getAuthorizationCode answers, always with "code".
        IBinder auth = new INewlandAuthorizedService.Stub() {
            @Override
            public void getAuthorizationCode(INewlandAuthorizedServiceListener listener) {
                answerLater.accept(() -> {
                    try {
                        listener.onSuccess("code");
                    } catch (Exception ignored) {
                    }
                });
            }
        };
        // Only doUpdate answers; the two notification methods do nothing.
        IBinder update = new IUpdateNotificationTOMSService.Stub() {
            @Override
            public void addUpdateNotification(String packageName, IAddUpdateNotificationCallback callback) {
            }

            @Override
            public void removeUpdateNotification(String packageName) {
            }

            @Override
            public void doUpdate(String packageName, boolean immediate, IUpdateCallback callback) {
                answerLater.accept(() -> {
                    try {
                        callback.onUpdated();
                    } catch (Exception ignored) {
                    }
                });
            }
        };
        // Only uploadPaymentParameter answers; the other methods do nothing.
        IBinder mtms = new IMtmsService.Stub() {
            @Override
            public void requestLocation(String packageName, Map<String, String> config, RequestLocationListener listener) {
            }

            @Override
            public void sendStatisticalDataWithListener(String packageName, List<StatisticalData> dataList,
                                                        boolean isInstantUpload, IStatisticalDataListener listener) {
            }

            @Override
            public void setTid(TidListener listener, String tid) {
            }

            @Override
            public void startKioskMode(KioskModeListener listener) {
            }

            @Override
            public void uploadPaymentParameter(String packageName, String paymentParam, Listener listener) {
                answerLater.accept(() -> {
                    try {
                        listener.onSuccess();
                    } catch (Exception ignored) {
                    }
                });
            }
        };
        ComponentName component = new ComponentName(TomsClientService.PACKAGE_NAME, TomsClientService.class.getName());
        String[] actions = {TomsClientService.ACTION_AUTH, TomsClientService.ACTION_UPDATE_NOTIFICATION, TomsClientService.ACTION_MTMS};
        IBinder[] binders = {auth, update, mtms};
        // Maps AUTH and UPDATE_NOTIFICATION onto the new binders in place of
        // installManagementApp's, and adds MTMS.
        for (int i = 0; i < actions.length; i++) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(actions[i]).setPackage(TomsClientService.PACKAGE_NAME), component, binders[i]);
        }
        List<String> answers = new CopyOnWriteArrayList<>();
        // Token, app update and payment parameter upload, run one after another in this order.
        Runnable[] requests = {
                () -> TOMSClientAPIManager.getInstance().getToken(new IGetTokenListener() {
                    @Override
                    public void onSuccess(String token) {
                        answers.add("token " + token);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        answers.add("token error " + errCode);
                    }
                }),
                () -> TOMSClientAPIManager.getInstance().startUpdateApp(app, false, new IUpdateAppResultListener() {
                    @Override
                    public void onUpdated() {
                        answers.add("updated");
                    }

                    @Override
                    public void onError(int errCode) {
                        answers.add("update error " + errCode);
                    }
                }),
                () -> TOMSClientAPIManager.getInstance().uploadPaymentParameter(app, "{}", new IListener() {
                    @Override
                    public void onSuccess() {
                        answers.add("uploaded");
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        answers.add("upload error " + errCode);
                    }
                })};
        for (Runnable request : requests) {
            // Flags are cleared and the answer count noted before each request, so each check
            // covers one request only.
            called.set(false);
            answered.set(false);
            int before = answers.size();
            request.run();
            // The connection callback runs when the main looper is idled; it must come back
            // before the remote answers.
            waitFor(called::get);
            // waitFor returns as soon as the call arrives, about 3 seconds before the answer. If
            // the main looper had blocked until the answer, answered would already be true here.
            assertFalse("the main thread waited for the remote answer", answered.get());
            // The answer must reach the request's listener before the next request starts.
            waitFor(() -> answers.size() > before);
        }
        // Exactly one answer per request, in order; a repeated answer would lengthen the list and
        // fail this.
        assertEquals(Arrays.asList("token code", "updated", "uploaded"), answers);
    }
}
