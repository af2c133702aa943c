/*
 * Covers two fingerprint paths. The first registers a bindable fingerprint server service in the
 * shadow package manager and runs a fingerprint sale from the More menu through the amount and
 * fingerprint screens. It places a generated grey image on the service and checks the stored sale.
 * The second skips the menus: it opens the trans activity directly and runs ExtractFingerPrintStep
 * in a one-step Chain. It captures the device listener the step hands out, reports an image and an
 * OK finish through that listener, and checks that the chain's outcome arrives exactly once.
 */
package acquire.hipay.other2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.bizcontract.chain.Chain;
import acquire.hipay.R;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.bean.PubBean;
import acquire.hipay.bean.StepBean;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.fingerprint.FingerprintFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.other.JobDriver;
import acquire.hipay.trans.fingerprint.ExtractFingerPrintStep;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.newland.channel.base.callback.fingerprint.FingerPrintProcessingListener;
import com.newland.channel.base.callback.fingerprint.FingerprintExtractListener;
import com.renlalin.fingerprint.server.FingerprintServerService;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Fingerprint sale from the More menu: amount, the customer's finger read by the fingerprint
 * service, approval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class FingerprintSaleTest {
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
        System.clearProperty("nsdk.fingerprint");
    }

    @Test
    public void fingerprintSaleIsApproved() throws Exception {
        System.setProperty("nsdk.fingerprint", "true");
        // The fingerprint service app, installed beside this one.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.newland.nlfingerprintserver", FingerprintServerService.class.getName());
        // The service is added, given an intent filter for its action, and bound, so that binding
        // to that action in that package returns FingerprintServerService's binder.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.newland.nlfingerprintserver.SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.newland.nlfingerprintserver.SERVICE").setPackage("com.newland.nlfingerprintserver"),
                service, FingerprintServerService.newBinder());
        driver.start();
        // Both settings are written after driver.start() and before the menu is opened.
        TerminalRepository.setBoolean("txnFingerprintSale", true);
        TerminalRepository.setBoolean("fingerprintSaleOnCharge", false);
        JobDriver.clickText(driver.main, "More");
        JobDriver.clickText(driver.main, "Fingerprint");
        driver.awaitTransActivity();
        AmountFragment amount = driver.awaitScreen(AmountFragment.class);
        // The digits 5244 followed by E appear below as $52.44, so the amount is kept in minor
        // units with two decimals.
        JobDriver.type(amount.requireView().findViewById(R.id.keyboard_number), "5244E");

        FingerprintFragment fingerprint = driver.awaitScreen(FingerprintFragment.class);
        String prompt = app.getString(R.string.core_fingerprint_wait);
        // The finger is placed only after the wait prompt is on screen.
        JobDriver.waitFor("sensor ready", () -> JobDriver.shows(driver.trans, prompt));
        assertEquals("$52.44", ((TextView) fingerprint.requireView().findViewById(R.id.tv_amount)).getText().toString());
        // The customer lays a finger on the sensor when asked.
        byte[] grey = new byte[64 * 64];
        for (int i = 0; i < grey.length; i++) {
            // Fills the 64 by 64 image with a repeating pattern: each pixel is ((column * 7 + row
            // * 3) mod 17) * 15. For example, column 1, row 0 gives 7 * 15 = 105, and values run
            // from 0 to 240, so the image is not uniform.
            grey[i] = (byte) ((i % 64 * 7 + i / 64 * 3) % 17 * 15);
        }
        // Arguments are the width, the height and the row-major pixel bytes.
        FingerprintServerService.placeFinger(64, 64, grey);

        ResultFragment result = driver.awaitScreen(ResultFragment.class);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        assertTrue(message + " " + shown, shown.endsWith("52.44"));
        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(1, stored.size());
        // The stored type marks this sale as a fingerprint sale.
        assertEquals("FingerprintSale", stored.get(0).getTxnType());
        assertEquals(5244L, stored.get(0).getAmount());
    }

    @Test
    public void capturedFingerThenFinishOkPassesTheStepOnce() throws Exception {
        // Opens the transaction activity with an empty callback; the chain below runs inside it.
        HiPayTransActivity.startTransActivity(RuntimeEnvironment.getApplication(), () -> {
        });
        HiPayTransActivity activity = driver.awaitTransActivity();
        // The payment screen is on the display, as on the terminal, so its animations run.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // The step works on a bean holding 52.44 in minor units and currency code 840.
        PubBean bean = new PubBean();
        bean.setTotal(5244L);
        bean.setCurrencyCode("840");
        // A one-slot array lets the anonymous listener hand the device listener to the test.
        FingerPrintProcessingListener[] device = new FingerPrintProcessingListener[1];
        List<Boolean> results = new ArrayList<>();
        // proceed adds each outcome of the chain to results, so results shows both how often and
        // with what value the step finished.
        new Chain<>(new StepBean(activity, bean)).next(new ExtractFingerPrintStep(new FingerprintExtractListener() {
            @Override
            public void readyNfcDetected(String uid, String transMode, FingerPrintProcessingListener listener) {
                device[0] = listener;
            }

            @Override
            public void onFailed(int code, String message) {
            }
        })).proceed(results::add);
        // The step has reached the device once readyNfcDetected has supplied its listener.
        JobDriver.waitFor("fingerprint screen", () -> device[0] != null);

        // The device reports the captured image, then finish status OK.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 16 by 16 bitmap encoded as PNG is the captured image the device reports.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        device[0].onCaptureFeature(png.toByteArray());
        device[0].onFinish("OK", null);
        LottieAnimationView animation = activity.findViewById(R.id.lottie_animation_view);
        // The end of the step is awaited through the animation: composition loaded, no longer
        // running, and at progress 1.
        JobDriver.waitFor("the fingerprint animation to end", () -> animation.getComposition() != null
                && !animation.isAnimating() && animation.getProgress() == 1f);

        // Exactly one true: the image followed by the OK finish must pass the step once, not
        // twice.
        assertEquals(List.of(true), results);
    }
}
