package acquire.app.activity;

import static acquire.app.fragment.transactions.UiDriver.left;
import static acquire.app.fragment.transactions.UiDriver.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.bean.ChargeMode;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.main.N560kMainFragment;
import acquire.app.fragment.main.S30MainFragment;
import acquire.app.utils.init.InitManager;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import acquire.app.ScreenDump;
import acquire.app.utils.init.StartUpWork;
import acquire.hipay.other.JobDriver;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start path: the launcher (splash) waits for init and its logo animation, then opens the
 * main screen, whose home page depends on the device model.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    /**
     * Runs the main looper (advancing its clock) until the condition holds or 20 s have passed.
     */
    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the launcher as the phone does, waits for the main screen intent and starts it.
     */
    static ActivityController<MainActivity> startFromLauncher() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertNotNull("splash never opened the main screen", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment home(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    @Test
    public void launcherReachesHomeWithThreeTabs() throws Exception {
        ShadowBuild.setModel("UNKNOWN-MODEL");
        ActivityController<MainActivity> main = startFromLauncher();

        assertEquals(InitManager.InitState.SUCCESS, InitManager.getInitState().getValue());
        assertEquals(InitManager.InitState.SUCCESS, InitManager.getPaymentInitState().getValue());
        Fragment home = home(main.get());
        assertTrue(home instanceof MainFragment);
        BottomNavigationView nav = home.requireView().findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        assertEquals(3, menu.size());
        assertEquals("Charge", menu.getItem(0).getTitle().toString());
        assertEquals("Orders", menu.getItem(1).getTitle().toString());
        assertEquals("More", menu.getItem(2).getTitle().toString());
        // The default parameters were imported on this first run.
        assertEquals("Demo Store", TerminalRepository.getString("merchantName"));
        ScreenDump.save(main.get(), "home");
        // The amount and the keypad's last row lie above the Charge button.
        View page = home.requireView();
        assertTrue(top(page.findViewById(R.id.tv_amount)) < top(page.findViewById(R.id.keyboard)));
        assertTrue(top(page.findViewById(R.id.key0)) + page.findViewById(R.id.key0).getHeight() <= top(page.findViewById(R.id.btn_charge)));
        // The keypad's digits take the theme's colour, not the magenta of an unresolved one.
        assertNotEquals(0xFFFF00FF, ((TextView) page.findViewById(R.id.key1)).getCurrentTextColor());

        // The More tab's menu lies within the screen's width.
        nav.findViewById(R.id.navigation_more).performClick();
        View[] entry = new View[1];
        waitFor(() -> (entry[0] = JobDriver.findText(main.get().getWindow().getDecorView(), "Auth complete")) != null);
        ScreenDump.save(main.get(), "more");
        assertTrue(left(entry[0]) + entry[0].getWidth() <= main.get().getWindow().getDecorView().getWidth());
    }

    /**
     * Init is process-wide: it may have run in an earlier test; the settings of this test's
     * application are opened again.
     */
    public static void initDone() throws Exception {
        waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        assertEquals(InitManager.InitState.SUCCESS, InitManager.getInitState().getValue());
        TerminalRepository.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void s30ModelGetsS30HomeAndKeepsAllowedChargeMode() throws Exception {
        initDone();
        ShadowBuild.setModel("S30");
        // Keypad-and-product is not offered on the S30: it is reset to quick amount.
        TerminalRepository.setInt("chargeMode", ChargeMode.KEYPAD_AND_PRODUCT.ordinal());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home(activity) instanceof S30MainFragment);
        ScreenDump.save(activity, "home-s30");
        assertEquals(ChargeMode.QUICK_AMOUNT.ordinal(), TerminalRepository.getInt("chargeMode"));
    }

    @Test
    public void n560kModelGetsN560kHomeInClassicMode() throws Exception {
        initDone();
        ShadowBuild.setModel("N560K");
        TerminalRepository.setInt("chargeMode", ChargeMode.QUICK_AMOUNT.ordinal());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home(activity) instanceof N560kMainFragment);
        ScreenDump.save(activity, "home-n560k");
        // The picture keeps the screen as laid out: the keypad fills the room left above Charge.
        View page = home(activity).requireView();
        View keyboard = page.findViewById(R.id.keyboard);
        assertTrue(keyboard.getHeight() > page.getHeight() / 3);
        assertTrue(top(keyboard) + keyboard.getHeight() <= top(page.findViewById(R.id.btn_charge)));
        assertEquals(ChargeMode.CLASSIC_ACQUIRE.ordinal(), TerminalRepository.getInt("chargeMode"));
    }
}
