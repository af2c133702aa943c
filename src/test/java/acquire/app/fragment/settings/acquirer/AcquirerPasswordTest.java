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
import android.widget.TextView;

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
        StartUpWork.awaitEnd();
    }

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
        UiDriver.openMoreMenu(activity, R.string.app_menu_settings);
        UiDriver.clickRow(UiDriver.findText(activity.getWindow().getDecorView(), activity.getString(R.string.app_settings_menu_acquirer)));
        String clear = activity.getString(acquire.hipay.R.string.core_storage_item_clear_transaction);
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> {
            Activity top = ActivityStackManager.getTopBaseActivity();
            return top != activity && UiDriver.findText(top.getWindow().getDecorView(), clear) != null;
        }, 10_000));
        Activity settings = ActivityStackManager.getTopBaseActivity();
        UiDriver.clickRow(UiDriver.findText(settings.getWindow().getDecorView(), clear));
        UiDriver.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(UiDriver.screen(), dialog instanceof PasswordDialog);

        type(dialog, "111111");
        TextView error = dialog.findViewById(acquire.bizcontract.R.id.tv_error);
        assertEquals(activity.getString(acquire.bizcontract.R.string.biz_password_incorrect), error.getText().toString());
        assertTrue(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == dialog);

        // The typed digits stay until they are erased.
        type(dialog, "\b\b\b\b\b\b888888");
        assertTrue(!dialog.isShowing());
        assertTrue(UiDriver.screen(), ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertNotNull(UiDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), clear));
    }
}
