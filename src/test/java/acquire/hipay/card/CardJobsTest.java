package acquire.hipay.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.activity.MainActivity;
import acquire.app.activity.SplashActivity;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.repository.RecordRepository;
import acquire.app.utils.AppParamsImporter;
import acquire.bizcontract.PinPadHelper;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.newland.paymentservice.kernel.TestCardReader;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The card jobs from the merchant's home screen: More -> transaction, amount typed on the amount
 * screen, the kernel stand-in reads the test card, the PIN typed on the PIN screen, the acquirer
 * host stand-in answers on loopback, the result screen shows the outcome and the printer stand-in
 * prints the receipt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the More menu grid shows all its rows.
@Config(qualifiers = "w411dp-h2000dp")
public class CardJobsTest {
    private static final byte[] PIN_KEY = SecureStore.hex("0123456789ABCDEFFEDCBA9876543210");
    private static final byte[] MAC_KEY = SecureStore.hex("1122334455667788");
    private static final String PAN = "4761739001010010";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private AcquirerHost host;
    private MainActivity main;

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
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    @Test
    public void cardSaleWithPinIsApprovedPrintedAndStored() throws Exception {
        HiPayTransActivity trans = cardSale("1250");

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$12.50"));
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        assertEquals(1250, approval.amount);
        Transaction stored = new TransactionRepository().getByReferNum(approval.rrn);
        assertEquals(PAN, stored.getCardNo());
        assertEquals(1, stored.getStatus());
        // The receipt came out of the printer with its lines.
        Printer printer = (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
        waitFor(() -> !printer.getPages().isEmpty());
        Printer.Page page = printer.getPages().get(printer.getPages().size() - 1);
        assertTrue(page.png.isFile());
        assertTrue(String.valueOf(page.lines.size()), page.lines.size() > 10);
        // Done ends the flow; the app's order record gets the outcome.
        done(trans);
        OrderRecord record = new RecordRepository().getByTxnNo(stored.getTxnNo());
        assertNotNull("no order record for the sale", record);
        assertEquals(1, record.getOrderRecordStatus());
    }

    @Test
    public void voidOfTheSaleAsksTheManagerPassword() throws Exception {
        HiPayTransActivity sale = cardSale("2000");
        waitForScreen(sale, "ResultFragment");
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        done(sale);

        HiPayTransActivity trans = startFromMore("Void sale");
        // A wrong manager password is refused, the right one (123456) opens the next screen.
        typeOnDialog("000000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(acquire.bizcontract.R.string.biz_password_incorrect),
                ((TextView) dialog.findViewById(acquire.bizcontract.R.id.tv_error)).getText().toString());
        typeOnDialog("\b\b\b\b\b\b123456");
        View input = waitForScreen(trans, "InputInfoFragment");
        Transaction original = new TransactionRepository().getByReferNum(approval.rrn);
        NumberKeyboard keyboard = input.findViewById(acquire.hipay.R.id.keyboard_number);
        for (char c : original.getStan().toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        input.findViewById(acquire.hipay.R.id.tv_done).performClick();
        // The amount comes from the original sale; the card is read again.
        insertCard();
        waitFor(() -> top(trans) != null && List.of("PinFragment", "ResultFragment")
                .contains(top(trans).getClass().getSimpleName()));
        if ("PinFragment".equals(top(trans).getClass().getSimpleName())) {
            typePin(trans, "1234");
        }

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$20.00"));
        assertTrue(host.findByRrn(approval.rrn).voided);
        assertEquals(2, new TransactionRepository().getByReferNum(approval.rrn).getStatus());
        done(trans);
    }

    @Test
    public void declinedSaleShowsTheHostAnswerAndIsNotStored() throws Exception {
        host.setDeclineAbove(50000);
        HiPayTransActivity trans = cardSale("60000");

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).stream().anyMatch(t -> t.contains("51")));
        assertTrue(host.getApprovals().isEmpty());
        assertTrue(new TransactionRepository().getAll().stream().noneMatch(t -> t.getAmount() == 60000));
        assertNull(new ReversalDataRepository().getReverseRecord());
        done(trans);
    }

    @Test
    public void timedOutSaleIsReversedBeforeTheNextSale() throws Exception {
        host.setNoAnswerAmount(777);
        HiPayTransActivity lost = cardSale("777");
        waitForScreen(lost, "ResultFragment");
        assertNotNull(new ReversalDataRepository().getReverseRecord());
        done(lost);

        HiPayTransActivity next = cardSale("1000");
        waitForScreen(next, "ResultFragment");
        assertEquals(List.of("0200/000000", "0400/000000", "0200/000000"), host.getRequests());
        assertNull(new ReversalDataRepository().getReverseRecord());
        assertEquals(1, host.getApprovals().size());
        assertEquals(1000, host.getApprovals().get(0).amount);
        done(next);
    }

    /** The cardholder inserts the test card (the kernel stand-in takes it out at the end). */
    private static void insertCard() {
        TestCardReader.present(TestCardReader.Card.parse("pan=" + PAN + ";exp=2712;aid=A0000000031010;tech=chip;pin=online"));
    }

    /** More -> Sale, the amount typed, the test card read and the PIN 1234 typed. */
    private HiPayTransActivity cardSale(String amount) throws InterruptedException {
        insertCard();
        // Sale is moved from the Charge screen's methods to the More menu, as in the settings.
        TerminalRepository.setBoolean("saleOnCharge", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, amount);
        typePin(trans, "1234");
        return trans;
    }

    /** Taps Done on the result screen and waits until the payment screens close. */
    private void done(HiPayTransActivity trans) throws InterruptedException {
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
    private void typeOnDialog(String digits) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        BaseKeyboard keyboard = dialog.findViewById(acquire.bizcontract.R.id.keyboard_number);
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
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 20_000);
    }

    private void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        pump();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            pump();
            Thread.sleep(20);
        }
    }

    private void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private MainActivity startFromLauncher() throws InterruptedException {
        SplashActivity splash = start(SplashActivity.class, null);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("splash never opened the main screen", next[0]);
        return start(MainActivity.class, next[0]);
    }

    /** Opens More on the home screen and taps the menu item with this name. */
    private HiPayTransActivity startFromMore(String item) throws InterruptedException {
        main.findViewById(acquire.app.R.id.navigation_more).performClick();
        View[] found = new View[1];
        ViewPager2 pages = main.findViewById(acquire.app.R.id.viewpager);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        // The menu is split into pages: swipe through them until the item shows.
        for (int page = 0; found[0] == null && page < pages.getAdapter().getItemCount(); page++) {
            pages.setCurrentItem(page, false);
            waitFor(() -> (found[0] = find(main.getWindow().getDecorView(), item)) != null, 2000);
        }
        View view = found[0];
        assertNotNull("no menu item " + item + " in " + texts(main.getWindow().getDecorView()), view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(HiPayTransActivity.class.getName()));
        assertNotNull("the payment screens never opened", next[0]);
        return start(HiPayTransActivity.class, next[0]);
    }

    private static Fragment top(HiPayTransActivity activity) {
        return ((BaseActivity) activity).mSupportDelegate.getTopFragment();
    }

    private View waitForScreen(HiPayTransActivity activity, String fragment) throws InterruptedException {
        waitFor(() -> top(activity) != null && top(activity).getClass().getSimpleName().equals(fragment)
                && top(activity).getView() != null);
        Fragment f = top(activity);
        assertEquals("screen now: " + (f == null ? null : texts(f.getView())), fragment,
                f == null ? null : f.getClass().getSimpleName());
        return f.requireView();
    }

    private void typeAmount(HiPayTransActivity activity, String digits) throws InterruptedException {
        View root = waitForScreen(activity, "AmountFragment");
        NumberKeyboard keyboard = root.findViewById(acquire.hipay.R.id.keyboard_number);
        for (char c : digits.toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        keyboard.findKey(13).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the PIN screen's keys where they are drawn, as the PIN pad reads them, then enter. */
    private void typePin(HiPayTransActivity activity, String pin) throws InterruptedException {
        View root = waitForScreen(activity, "PinFragment");
        waitFor(() -> SecurePinPad.get().isActive());
        int[] keys = {acquire.hipay.R.id.key0, acquire.hipay.R.id.key1, acquire.hipay.R.id.key2,
                acquire.hipay.R.id.key3, acquire.hipay.R.id.key4, acquire.hipay.R.id.key5,
                acquire.hipay.R.id.key6, acquire.hipay.R.id.key7, acquire.hipay.R.id.key8,
                acquire.hipay.R.id.key9};
        for (char c : pin.toCharArray()) {
            touch(root.findViewById(keys[c - '0']));
        }
        touch(root.findViewById(acquire.hipay.R.id.keyEnter));
    }

    private static void touch(View key) {
        int[] at = new int[2];
        key.getLocationOnScreen(at);
        assertTrue(SecurePinPad.touch(at[0] + key.getWidth() / 2, at[1] + key.getHeight() / 2));
    }

    private static View find(View view, String text) {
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

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
