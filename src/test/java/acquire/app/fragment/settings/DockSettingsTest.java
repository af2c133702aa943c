/*
 * Tests the dock items of the PIN pad and Scanner settings on a terminal that reports V1.3.0
 * firmware. It uses the test Dock, whose docked state and per-port handlers each test can set.
 * Each test starts the main screen, opens a settings page, picks entries through the select
 * dialogs and reads the outcome from toasts, stored TerminalRepository values, or bytes passed
 * through the dock's RS232 port. The firmware is set once before the class runs. tearDown restores
 * the docked state, removes the RS232 handler and destroys the external service helper, so that no
 * test inherits another's dock or link.
 */
package acquire.app.fragment.settings;

import static acquire.app.fragment.transactions.UiDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.transactions.UiDriver;
import acquire.app.utils.init.StartUpWork;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.newland.nsdk.dock.Dock;
import com.newland.paymentservice.helper.PinpadHelper;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.hal.ConnectMode;
import com.selveto.hipay.hal.ExtServiceHelper;
import com.selveto.hipay.hal.port.dock.BaseDock;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * More → Settings → PIN pad / Scanner on a terminal whose firmware still leaves the dock to the app
 * (before V2): the dock items test the dock, open its settings and link the external PIN pad
 * through the dock's port.
 */
@RunWith(RobolectricTestRunner.class)
public class DockSettingsTest {

    /**
     * Set by open, and used by every helper below, so open must run first.
     */
    private MainActivity activity;

    @BeforeClass
    public static void oldFirmware() {
        // Runs once before any test, so every test runs against this firmware string.
        System.setProperty("nsdk.firmware", "V1.3.0_20230101");
    }

    @After
    public void tearDown() {
        // Undoes what tests change: a terminal taken off the dock and a handler attached to the
        // RS232 port.
        Dock.setDocked(true);
        Dock.attach(BaseDock.PORT_RS232, null);
        ExtServiceHelper.getInstance().destroy();
        StartUpWork.awaitEnd();
    }

    private void open(int screen) throws InterruptedException {
        activity = UiDriver.startMain();
        UiDriver.openSetting(activity, screen);
    }

    /**
     * Turns on the external PIN pad with the switch of its row.
     */
    private void enableExternalPinPad() throws InterruptedException {
        // The switch is located through its title's parent row. Its width is only checked after an
        // explicit layout pass, because before that every size is 0.
        View title = UiDriver.findText(activity.getWindow().getDecorView(), activity.getString(R.string.app_pin_pad_item_enable));
        View toggle = ((View) title.getParent()).findViewById(com.selveto.hapay.uikit.R.id.switch_button);
        UiDriver.clickRow(toggle);
        UiDriver.idle(500);
        assertTrue(TerminalRepository.getBoolean("extPinPadEnabled"));
        // The switch shows as a switch: its track drawn beside the title, not a bare thumb.
        UiDriver.layout(activity.getWindow().getDecorView());
        acquire.app.ScreenDump.saveIfAsked(activity, "pin-pad-settings");
        // 48 dp converted to pixels by the screen density; at density 1.5, for example, the switch
        // must be at least 72 px wide.
        assertTrue(toggle.getWidth() >= 48 * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Taps a select row and picks an entry of its menu.
     */
    private void choose(int row, int entry) throws InterruptedException {
        tap(activity, activity.getString(row));
        // The tap on the row opens a select menu, which is the latest dialog. The entry is picked
        // in it and then confirmed, and the looper is idled so the choice is stored.
        Dialog menu = ShadowDialog.getLatestDialog();
        UiDriver.clickRow(UiDriver.findText(menu.getWindow().getDecorView(), activity.getString(entry)));
        UiDriver.clickRow(menu.findViewById(com.selveto.hapay.uikit.R.id.btn_confirm));
        UiDriver.idle(500);
    }

    private void expectToast(int text) throws InterruptedException {
        String expected = activity.getString(text);
        // Polls for up to 5 s until the latest toast has the expected text, reporting the actual
        // toast text if it fails. The reset then keeps a later expectToast from matching this
        // toast.
        assertTrue(ShadowToast.getTextOfLatestToast(),
                UiDriver.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 5000));
        ShadowToast.reset();
    }

    @Test
    public void dockTestTellsWhetherTheTerminalSitsOnTheDock() throws InterruptedException {
        open(R.string.app_settings_menu_pin_pad);
        enableExternalPinPad();
        choose(R.string.app_pin_pad_item_external_connect_mode, R.string.app_connect_mode_dock_usb_host1);
        // The chosen "dock USB host 1" entry is stored as the ConnectMode.DOCK_USB_HOST value.
        assertEquals(ConnectMode.DOCK_USB_HOST, TerminalRepository.getInt("extPinPadConnectMode"));

        tap(activity, activity.getString(R.string.app_dock_test));
        expectToast(R.string.app_dock_service_test_success);
        // The same dock test must now report failure, because the terminal no longer sits on the
        // dock.
        Dock.setDocked(false);
        tap(activity, activity.getString(R.string.app_dock_test));
        expectToast(R.string.app_dock_service_test_failed);
    }

    @Test
    public void externalPinPadTalksThroughTheDockPort() throws InterruptedException {
        // The external PIN pad on the dock's RS232 port answers each message with its bytes reversed.
        Dock.attach(BaseDock.PORT_RS232, data -> {
            // The fake PIN pad replies with the message's bytes in reverse order, for example [1,
            // 2, 3] becomes [3, 2, 1]. This shows that a reply really passed through the handler.
            byte[] answer = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                answer[i] = data[data.length - 1 - i];
            }
            return answer;
        });
        open(R.string.app_settings_menu_pin_pad);
        enableExternalPinPad();
        choose(R.string.app_pin_pad_item_external_connect_mode, R.string.app_connect_mode_dock_rs232);

        tap(activity, activity.getString(R.string.app_pin_pad_item_external_connect));
        expectToast(R.string.app_pin_pad_external_test_success);
        // The payment kernel's PIN pad link now leads through the dock to the PIN pad.
        assertEquals(3, PinpadHelper.getInstance().send(new byte[]{1, 2, 3}));
        byte[] answer = new byte[3];
        assertEquals(3, PinpadHelper.getInstance().recv(answer, 3, 1000));
        assertEquals(Arrays.toString(new byte[]{3, 2, 1}), Arrays.toString(answer));
    }

    @Test
    public void testScanReadsTheCodeFromTheScannerOnTheDockPort() throws InterruptedException {
        open(R.string.app_settings_menu_scanner);
        choose(R.string.app_scanner_item_priority, R.string.app_scanner_external);
        choose(R.string.app_scanner_item_connect_mode, R.string.app_connect_mode_dock_rs232);

        tap(activity, activity.getString(R.string.app_scanner_test));
        // The scanner on the dock's RS232 port sends its code once the test scan has opened the port.
        byte[] code = "6901234567892\r".getBytes(StandardCharsets.US_ASCII);
        // Dock.send is retried for up to 5 s, until it succeeds once the test scan has opened the
        // port.
        assertTrue(UiDriver.waitFor(() -> Dock.send(BaseDock.PORT_RS232, code), 5000));
        // The toast shows the scanned code without its trailing carriage return.
        assertTrue(ShadowToast.getTextOfLatestToast(),
                UiDriver.waitFor(() -> "6901234567892".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void dockSettingsOpenTheDockApp() throws InterruptedException {
        open(R.string.app_settings_menu_scanner);
        choose(R.string.app_scanner_item_priority, R.string.app_scanner_external);
        choose(R.string.app_scanner_item_connect_mode, R.string.app_connect_mode_dock_rs232);
        assertNotNull(UiDriver.findText(activity.getWindow().getDecorView(), activity.getString(R.string.app_scanner_item_serial_baud_rate)));

        tap(activity, activity.getString(R.string.app_dock_set));
        // With no dock app installed, Dock settings only shows the "not exist" toast.
        expectToast(R.string.app_dock_service_not_exist);

        // The dock app is installed: its settings screen opens.
        ComponentName settings = new ComponentName("com.newland.dock", "com.newland.dock.SettingsActivity");
        // Registers the activity and an intent filter for the settings action and default category
        // with Robolectric's package manager, so the intent resolves and the activity can be
        // started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter("com.newland.dock.action.SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(settings, filter);
        UiDriver.clickRow(UiDriver.findText(activity.getWindow().getDecorView(), activity.getString(R.string.app_dock_set)));
        // Takes the activity that the tap on Dock settings asked to start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.newland.dock.action.SETTINGS", started.getAction());
    }
}
