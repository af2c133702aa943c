/*
 * Adds a 10 percent tax for the keypad category under Tax management and checks its row in the
 * list. It then goes back to the home screen, types 1000 on the charge keypad, and expects the
 * charge button to show the taxed amount. The amount is checked once more after the tax dialog is
 * opened and confirmed, so confirming leaves the tax applied.
 */
package acquire.app.fragment.settings.taxfee;

import static acquire.app.fragment.transactions.UiDriver.shown;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.transactions.UiDriver;
import acquire.app.utils.init.StartUpWork;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * More → Settings → Tax and service fee → Tax management: a tax added for keypad charges is
 * added to the next amount typed on the charge keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxChargeTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    @Test
    public void keypadTaxAddedInSettingsIsCharged() throws Exception {
        MainActivity activity = UiDriver.startMain();
        UiDriver.openSetting(activity, R.string.app_settings_menu_tax_fee);
        UiDriver.clickRow(UiDriver.findText(shown(activity), activity.getString(R.string.app_tax_management)));
        UiDriver.idle(500);
        // The add button is the UI kit's right icon in the tax list's toolbar.
        UiDriver.clickRow(shown(activity).findViewById(com.selveto.hapay.uikit.R.id.iv_right));
        UiDriver.idle(500);

        View edit = shown(activity);
        ((TextView) edit.findViewById(R.id.et_name)).setText("City tax");
        ((TextView) edit.findViewById(R.id.et_tax_code)).setText("CITY");
        ((TextView) edit.findViewById(R.id.et_percent)).setText("10");
        // The keypad category is picked by its visible text. If it is missing, the failure lists
        // what the screen shows.
        TextView keypad = UiDriver.findText(edit, "Keypad");
        assertNotNull("no keypad category: " + UiDriver.screen(), keypad);
        UiDriver.clickRow(keypad);
        acquire.app.ScreenDump.saveIfAsked(activity, "tax-edit");
        UiDriver.clickRow(edit.findViewById(R.id.btn_confirm));
        UiDriver.idle(500);
        // The list shows the new tax as a row: its name beside its rate.
        UiDriver.layout(activity.getWindow().getDecorView());
        acquire.app.ScreenDump.saveIfAsked(activity, "tax-management");
        TextView name = UiDriver.findText(shown(activity), "City tax");
        assertNotNull(UiDriver.screen(), name);
        // Name and rate lie on one row: the rate view, found in the name's parent, starts above
        // the name's bottom edge.
        assertTrue(((View) name.getParent()).findViewById(R.id.tv_value).getTop() < name.getBottom());

        // Back to the home screen, where the charge keypad is.
        for (int i = 0; i < 5 && !(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof MainFragment); i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            UiDriver.idle(500);
        }
        View home = shown(activity);
        for (char c : "1000".toCharArray()) {
            // Each digit key is found by the resource name key plus the digit, so 1000 taps key1,
            // key0, key0, key0.
            UiDriver.clickRow(home.findViewById(activity.getResources().getIdentifier("key" + c, "id", activity.getPackageName())));
        }
        UiDriver.idle(300);
        TextView charge = home.findViewById(R.id.btn_charge);
        // $11.00 is $10.00 plus its 10 percent tax, so the 1000 typed counts as cents.
        assertTrue(UiDriver.screen(), charge.getText().toString().contains("$11.00"));
        // The tax line opens the tax dialog: the tax checked with its rate, Confirm below.
        UiDriver.clickRow(home.findViewById(R.id.ll_tax));
        UiDriver.idle(300);
        Dialog taxes = ShadowDialog.getLatestDialog();
        View dialog = taxes.getWindow().getDecorView();
        UiDriver.layout(dialog);
        acquire.app.ScreenDump.saveIfAsked(dialog, "tax-dialog");
        View tax = UiDriver.findText(dialog, "City tax");
        // The dialog shows the rate as 10.0%, with the tax row above Confirm.
        assertNotNull(UiDriver.screen(), UiDriver.findText(dialog, "10.0%"));
        assertTrue(UiDriver.top(tax) < UiDriver.top(taxes.findViewById(R.id.btn_confirm)));
        UiDriver.clickRow(taxes.findViewById(R.id.btn_confirm));
        UiDriver.idle(300);
        // Confirming with the tax still checked leaves the charge at $11.00.
        assertTrue(UiDriver.screen(), charge.getText().toString().contains("$11.00"));
    }
}
