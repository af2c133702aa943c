package acquire.hipay.other;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.activity.MainActivity;
import acquire.app.utils.init.StartUpWork;
import acquire.bizcontract.PinPadHelper;
import acquire.bizcontract.scan.ScanFragment;
import acquire.hipay.R;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.input.InputInfoFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.host.AcquirerHost;
import acquire.app.activity.SplashActivity;
import acquire.hipay.activity.HiPayTransActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.internal.SecureStore;
import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.hal.pin.constant.WorkKeyType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the program as the user does: the launcher, the main screen's menus, and the payment
 * screens that the channel opens in HiPayTransActivity.
 */
public final class JobDriver {
    public final List<ActivityController<?>> controllers = new ArrayList<>();
    public MainActivity main;
    public HiPayTransActivity trans;
    public AcquirerHost host;

    /**
     * Loads the terminal keys, starts the acquirer host stand-in and points the acquirer settings
     * at it.
     */
    public AcquirerHost startHost() throws java.io.IOException {
        injectKeys();
        host = new AcquirerHost(RuntimeEnvironment.getApplication(),
                src -> new PinPadHelper(false, 1, "MK/SK").getMac(src));
        TerminalRepository.setString("HIPAY_IP", "127.0.0.1");
        TerminalRepository.setInt("HIPAY_PORT", host.start(0));
        return host;
    }

    /**
     * From the More page: the scan payment, its amount, the code typed by hand on the scan screen
     * (or, with no code, read by the camera from what is held up to it); returns the result screen.
     */
    public ResultFragment scanPay(String amountKeys, String code) throws InterruptedException {
        clickText(main, "Scan");
        awaitTransActivity();
        AmountFragment amount = awaitScreen(AmountFragment.class);
        type(amount.requireView().findViewById(R.id.keyboard_number), amountKeys + "E");
        if (code == null) {
            return awaitScreen(ResultFragment.class);
        }
        ScanFragment scan = awaitScreen(ScanFragment.class);
        scan.requireView().findViewById(acquire.bizcontract.R.id.iv_manual).performClick();
        InputInfoFragment manual = awaitScreen(InputInfoFragment.class);
        ((EditText) manual.requireView().findViewById(R.id.et_input_info)).setText(code);
        manual.requireView().findViewById(R.id.tv_done).performClick();
        return awaitScreen(ResultFragment.class);
    }

    /** Runs the main looper until the condition holds (or fails after 20 s). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads the master key and the MAC key of the merchant's key index (1, MK/SK), as the
     * key-injection host does before a terminal goes live.
     */
    public static void injectKeys() {
        byte[] master = SecureStore.hex("0123456789ABCDEFFEDCBA9876543210");
        byte[] macKey = SecureStore.hex("1111111111111111");
        PinPadHelper helper = new PinPadHelper(false, 1, "MK/SK");
        helper.loadMkskMasterKey(master);
        helper.loadMkskWorkKey(WorkKeyType.MAC_KEY, SecureStore.des("DES/ECB/NoPadding", master, null, macKey, true),
                SecureStore.kcv(KeyType.DES, macKey));
    }

    /** Starts the launcher and opens the main screen it asks for. */
    public MainActivity start() throws InterruptedException {
        // Taps are dropped within a short time of the last one, by the clock; a new test's clock
        // starts again from zero.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofDays(1));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        controllers.add(splash);
        Intent[] next = new Intent[1];
        waitFor("main screen", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        controllers.add(controller);
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Waits for the payment channel to open its screen and starts it. */
    public HiPayTransActivity awaitTransActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor("payment screen", () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && HiPayTransActivity.class.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        ActivityController<HiPayTransActivity> controller = Robolectric.buildActivity(HiPayTransActivity.class, next[0]).setup();
        controllers.add(controller);
        trans = controller.get();
        return trans;
    }

    /** Waits for the payment screen to close at the end of the flow, and destroys it. */
    public void awaitTransClosed() throws InterruptedException {
        waitFor("payment screen closed", () -> trans.isFinishing());
        ActivityController<?> controller = controllers.remove(controllers.size() - 1);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top fragment of the payment screen, once it is of the given class. */
    public <T extends Fragment> T awaitScreen(Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> type.isInstance(trans.mSupportDelegate.getTopFragment()));
        acquire.app.ScreenDump.saveIfAsked(trans, type.getSimpleName());
        return type.cast(trans.mSupportDelegate.getTopFragment());
    }

    /** Clicks the view (or its nearest clickable ancestor) that shows the text. */
    public static void clickText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        StringBuilder seen = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), seen);
        waitFor("\"" + text + "\" among " + seen, () -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        View v = found[0];
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing clickable around \"" + text + "\"", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = findText(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    public static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append(view.getVisibility() == View.VISIBLE ? "" : "(hidden)").append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Whether the control lies whole on its window and shows this word within it, as a button carries its word. */
    public static boolean showsOnScreen(View control, String word) {
        android.graphics.Rect at = new android.graphics.Rect();
        android.graphics.Rect text = new android.graphics.Rect();
        View label = findText(control.getRootView(), word);
        return control.isShown() && control.getGlobalVisibleRect(at) && at.width() == control.getWidth()
                && at.height() == control.getHeight() && label != null && label.getGlobalVisibleRect(text) && at.contains(text);
    }

    /** Whether any view of the screen shows exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Types the keys on a number keyboard; 'E' is its enter key. */
    public static void type(NumberKeyboard keyboard, String keys) {
        for (char c : keys.toCharArray()) {
            if (c == 'E') {
                keyboard.findKey(BaseKeyboard.CODE_ENTER).performClick();
            } else {
                keyboard.findKey(c).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the screens this run opened, newest first, stops the host and waits for the start-up work to end. */
    public void close() {
        if (host != null) {
            host.stop();
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the flow
            }
        }
        StartUpWork.awaitEnd();
    }
}
