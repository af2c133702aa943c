package acquire.hipay.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.activity.MainActivity;
import acquire.app.activity.SplashActivity;
import acquire.app.utils.AppParamsImporter;
import acquire.app.utils.init.StartUpWork;
import acquire.bizcontract.PinPadHelper;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.newland.paymentservice.kernel.EmvKernel;
import com.newland.paymentservice.kernel.TestCardReader;
import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the card jobs as the merchant does from the home screen: starts from the launcher, opens
 * More, types the amount and the PIN, presents the test card to the kernel stand-in and runs the
 * acquirer host stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the More menu grid shows all its rows.
@Config(qualifiers = "w411dp-h2000dp")
public abstract class CardFlowTestBase {
    static final byte[] PIN_KEY = SecureStore.hex("0123456789ABCDEFFEDCBA9876543210");
    static final byte[] MAC_KEY = SecureStore.hex("1122334455667788");
    static final String PAN = "4761739001010010";

    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<?>> controllers = new ArrayList<>();
    AcquirerHost host;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Robolectric restarts the clock at each test while statics stay: the double-tap guard
        // would take this test's first tap for a repeat of the last test's one.
        java.lang.reflect.Field lastClick = com.selveto.hapay.uikit.ViewUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        // Keys as the key-injection host leaves them in the secure module (master key index 1).
        SecureStore.internal().put(KeyUsage.PIN, 1, KeyType.DES, PIN_KEY);
        SecureStore.internal().put(KeyUsage.MAC, 1, KeyType.DES, MAC_KEY);
        main = startFromLauncher();
        // The processor's database instance also outlives the test: start from an empty journal.
        new TransactionRepository().deleteAll();
        new ReversalDataRepository().delete();
        // Robolectric keeps statics between tests: start-up ran once for this JVM, on an earlier
        // test's application. This application's settings get the defaults as a first run does.
        TerminalRepository.init(app);
        if (TerminalRepository.getBoolean("FIRST_RUN", true)) {
            AppParamsImporter.importDefaultParameters(app);
            TerminalRepository.setBoolean("FIRST_RUN", false);
        }
        host = new AcquirerHost(app, src -> new PinPadHelper(false, 1, "MKSK").getMac(src));
        TerminalRepository.setString("HIPAY_IP", "127.0.0.1");
        TerminalRepository.setInt("HIPAY_PORT", host.start(0));
        TerminalRepository.setInt("HIPAY_COMM_TIMEOUT", 2);
    }

    @After
    public void tearDown() {
        host.stop();
        TestCardReader.remove();
        // A test that failed while the kernel waited for a card leaves no transaction to the next.
        EmvKernel.jniReset();
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        StartUpWork.awaitEnd();
    }

    /** The cardholder inserts the test card (the kernel stand-in takes it out at the end). */
    static void insertCard() {
        TestCardReader.present(TestCardReader.Card.parse("pan=" + PAN + ";exp=2712;aid=A0000000031010;tech=chip;pin=online"));
    }

    /** More -> Sale, the amount typed, the test card read and the PIN 1234 typed. */
    HiPayTransActivity cardSale(String amount) throws InterruptedException {
        insertCard();
        // Sale is moved from the Charge screen's methods to the More menu, as in the settings.
        TerminalRepository.setBoolean("saleOnCharge", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, amount);
        typePin(trans, "1234");
        return trans;
    }

    /** Taps Done on the result screen and waits until the payment screens close. */
    void done(HiPayTransActivity trans) throws InterruptedException {
        waitForScreen(trans, "ResultFragment").findViewById(acquire.hipay.R.id.btn_done).performClick();
        waitFor(trans::isFinishing);
        assertTrue(trans.isFinishing());
        // The system destroys a finished activity.
        for (ActivityController<?> c : controllers) {
            if (c.get() == trans) {
                c.pause().stop().destroy();
            }
        }
        pump();
    }

    /** Types digits on the keypad of the password dialog now shown. */
    void typeOnDialog(String digits) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        BaseKeyboard keyboard = dialog.findViewById(acquire.bizcontract.R.id.keyboard_number);
        acquire.app.ScreenDump.saveIfAsked(dialog.getWindow().getDecorView(), "PasswordDialog");
        for (char c : digits.toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        for (int i = 0; i < 5; i++) {
            pump();
        }
    }

    // ---- driving the screens ----

    /**
     * Runs the looper until the condition holds (20 s at most by default).
     */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 20_000);
    }

    void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        pump();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            pump();
            Thread.sleep(20);
        }
    }

    void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    MainActivity startFromLauncher() throws InterruptedException {
        SplashActivity splash = start(SplashActivity.class, null);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("splash never opened the main screen", next[0]);
        return start(MainActivity.class, next[0]);
    }

    /** Opens More on the home screen, taps the menu item with this name and takes the payment screens it opens. */
    HiPayTransActivity startFromMore(String item) throws InterruptedException {
        openFromMore(item);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(HiPayTransActivity.class.getName()));
        assertNotNull("the payment screens never opened", next[0]);
        return start(HiPayTransActivity.class, next[0]);
    }

    /** Opens More on the home screen and taps the menu item with this name. */
    void openFromMore(String item) throws InterruptedException {
        main.findViewById(acquire.app.R.id.navigation_more).performClick();
        View[] found = new View[1];
        ViewPager2 pages = main.findViewById(acquire.app.R.id.viewpager);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        // The menu is split into pages: swipe through them until the item shows (only the pages:
        // the day's totals above them name some transactions too).
        for (int page = 0; found[0] == null && page < pages.getAdapter().getItemCount(); page++) {
            pages.setCurrentItem(page, false);
            waitFor(() -> (found[0] = find(pages, item)) != null, 2000);
        }
        View view = found[0];
        assertNotNull("no menu item " + item + " in " + texts(main.getWindow().getDecorView()), view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static Fragment top(HiPayTransActivity activity) {
        return activity.mSupportDelegate.getTopFragment();
    }

    View waitForScreen(HiPayTransActivity activity, String fragment) throws InterruptedException {
        waitFor(() -> top(activity) != null && top(activity).getClass().getSimpleName().equals(fragment)
                && top(activity).getView() != null);
        Fragment f = top(activity);
        acquire.app.ScreenDump.saveIfAsked(activity, fragment);
        assertEquals("screen now: " + (f == null ? null : texts(f.getView())), fragment,
                f == null ? null : f.getClass().getSimpleName());
        return f.requireView();
    }

    void typeAmount(HiPayTransActivity activity, String digits) throws InterruptedException {
        View root = waitForScreen(activity, "AmountFragment");
        NumberKeyboard keyboard = root.findViewById(acquire.hipay.R.id.keyboard_number);
        for (char c : digits.toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        keyboard.findKey(BaseKeyboard.CODE_ENTER).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the PIN screen's keys where they are drawn, as the PIN pad reads them, then enter. */
    void typePin(HiPayTransActivity activity, String pin) throws InterruptedException {
        View root = waitForScreen(activity, "PinFragment");
        waitFor(() -> SecurePinPad.get().isActive());
        touchPin(root, pin);
    }

    /** Touches the digits of the PIN, then Enter, on the PIN keys drawn in this view. */
    public static void touchPin(View pad, String pin) {
        int[] keys = {acquire.hipay.R.id.key0, acquire.hipay.R.id.key1, acquire.hipay.R.id.key2,
                acquire.hipay.R.id.key3, acquire.hipay.R.id.key4, acquire.hipay.R.id.key5,
                acquire.hipay.R.id.key6, acquire.hipay.R.id.key7, acquire.hipay.R.id.key8,
                acquire.hipay.R.id.key9};
        for (char c : pin.toCharArray()) {
            touch(pad.findViewById(keys[c - '0']));
        }
        touch(pad.findViewById(acquire.hipay.R.id.keyEnter));
    }

    /**
     * The terminal reports a customer display of this sub-screen type (1 touch, 2 view only) and
     * Android offers a second display for presentations; returns its id.
     */
    static int addCustomerDisplay(int subScreenType, String qualifiers) {
        System.setProperty("nsdk.subscreen", String.valueOf(subScreenType));
        return ShadowDisplayManager.addDisplay(qualifiers, Display.TYPE_EXTERNAL);
    }

    public static void touch(View key) {
        int[] at = new int[2];
        key.getLocationOnScreen(at);
        assertTrue(SecurePinPad.touch(at[0] + key.getWidth() / 2, at[1] + key.getHeight() / 2));
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
