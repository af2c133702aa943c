/*
 * Drives the app under Robolectric through two admin password checks. The first is on the acquirer
 * settings screen, where a storage action opens a password dialog typed on its own number keypad.
 * The second is on the admin password change screen, where a wrong old password must be reported.
 * Each test starts the app afresh with UiDriver.startMain, walks the menus with UiDriver, and lets
 * the main looper run between steps so dialogs and fragments appear before they are inspected.
 */
package acquire.app.fragment.settings.acquirer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.transactions.UiDriver;
import acquire.app.utils.init.StartUpWork;
import acquire.bizcontract.PasswordDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import com.selveto.hapay.uikit.ActivityStackManager;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * More → Settings → Acquirer: the acquirer's storage actions ask for the admin password; a wrong
 * one keeps them closed, the right one (the default of the parameters) opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class AcquirerPasswordTest {
    @After
    public void awaitStartUpWork() {
        // Runs after every test, so background startup work ends before the next test starts the
        // app again.
        StartUpWork.awaitEnd();
    }

    /**
     * Presses each character as a key of the dialog's number keyboard, then runs the looper for
     * 200 ms so the dialog can react. The second test also passes backspace characters, so findKey
     * must return a key for them too, or the click hits a null key.
     */
    private static void type(Dialog dialog, String digits) throws InterruptedException {
        BaseKeyboard keyboard = dialog.findViewById(acquire.bizcontract.R.id.keyboard_number);
        for (char c : digits.toCharArray()) {
            keyboard.findKey(c).performClick();
        }
        UiDriver.idle(200);
    }

    @Test
    public void wrongAdminPasswordKeepsActionClosed() throws Exception {
        MainActivity activity = UiDriver.startMain();
        UiDriver.openSetting(activity, R.string.app_settings_menu_acquirer);
        String clear = activity.getString(acquire.hipay.R.string.core_storage_item_clear_transaction);
        // The acquirer settings open in a separate activity. The wait holds for up to 10 seconds,
        // until the top activity is not the main one and shows the clear-transaction text; the
        // screen's texts serve as the failure message.
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> {
            Activity top = ActivityStackManager.getTopBaseActivity();
            return top != activity && UiDriver.findText(top.getWindow().getDecorView(), clear) != null;
        }, 10_000));
        Activity settings = ActivityStackManager.getTopBaseActivity();
        UiDriver.clickRow(UiDriver.findText(settings.getWindow().getDecorView(), clear));
        UiDriver.idle(300);
        // The tap must open a dialog. The latest dialog Robolectric saw is taken, and it must be
        // the password dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(UiDriver.screen(), dialog instanceof PasswordDialog);

        // A wrong six-digit password leaves the dialog open with the incorrect-password text, and
        // no newer dialog has taken its place.
        type(dialog, "111111");
        TextView error = dialog.findViewById(acquire.bizcontract.R.id.tv_error);
        assertEquals(activity.getString(acquire.bizcontract.R.string.biz_password_incorrect), error.getText().toString());
        assertTrue(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        // The typed digits stay until they are erased.
        type(dialog, "\b\b\b\b\b\b888888");
        // After six erases and the default password, the password dialog closes and a message
        // dialog appears that offers the clear action.
        assertTrue(!dialog.isShowing());
        assertTrue(UiDriver.screen(), ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertNotNull(UiDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), clear));
    }

    @Test
    public void wrongOldPasswordIsSaidUnderItsField() throws Exception {
        MainActivity activity = UiDriver.startMain();
        UiDriver.openSetting(activity, R.string.app_settings_menu_password);
        UiDriver.tap(activity, activity.getString(R.string.app_password_item_admin));
        // The password change screen is a fragment in the main activity's area. It is laid out at
        // 480 by 1600 px so its positions can be compared.
        View screen = UiDriver.shown(activity);
        UiDriver.layout(activity.getWindow().getDecorView());
        acquire.app.ScreenDump.saveIfAsked(activity, "password-change");
        // The title on top, each field named, Done below them.
        TextInputLayout old = screen.findViewById(R.id.til_old_password);
        TextInputLayout again = screen.findViewById(R.id.til_new_password2);
        assertEquals(activity.getString(R.string.app_password_old), old.getHint().toString());
        assertEquals(activity.getString(R.string.app_password_new), ((TextInputLayout) screen.findViewById(R.id.til_new_password)).getHint().toString());
        assertEquals(activity.getString(R.string.app_password_new_again), again.getHint().toString());
        // On-screen order: the old-password field starts at or below the toolbar's bottom, and
        // Done starts at or below the repeat field's bottom.
        assertTrue(screen.findViewById(R.id.toolbar).getBottom() <= old.getTop());
        assertTrue(again.getBottom() <= screen.findViewById(R.id.btn_done).getTop());

        ((TextView) screen.findViewById(R.id.et_old_password)).setText("111111");
        ((TextView) screen.findViewById(R.id.et_new_password)).setText("123456");
        ((TextView) screen.findViewById(R.id.et_new_password2)).setText("123456");
        // Both new-password fields hold the same value, so the wrong old password is the only
        // fault left for Done to report.
        UiDriver.clickRow(screen.findViewById(R.id.btn_done));
        UiDriver.idle(500);
        // The refusal shows in the field the old password was typed in.
        String incorrect = activity.getString(R.string.app_password_error_old_password_incorrect);
        assertNotNull(UiDriver.screen(), UiDriver.findText(old, incorrect));
        // The old-password edit text sits two levels inside the old-password TextInputLayout, so
        // the error text found there belongs to that field.
        assertTrue(old == screen.findViewById(R.id.et_old_password).getParent().getParent());
    }
}
