package acquire.hipay.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.fragment.transactions.UiDriver;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.processor.hipay.host.AcquirerHost;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.activity.AccessibilityPinActivity;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Accessible PIN from the card flow: the merchant switches accessibility on in the PIN pad settings
 * (its type stays RNIB, so the card screen offers one accessible-PIN box and the RNIB keypad shows),
 * the cardholder ticks the box, touches the PIN on the keys of that keypad and the sale is approved
 * online with that PIN in its PIN block.
 */
public class AccessiblePinSaleTest extends CardFlowTestBase {

    @Test
    public void accessiblePinSaleIsApproved() throws Exception {
        // More -> Settings -> PIN pad -> accessibility on; switching it on brings up the tone
        // library and the speech engine.
        UiDriver.openSetting(main, acquire.app.R.string.app_settings_menu_pin_pad);
        View[] row = new View[1];
        String accessibility = main.getString(acquire.app.R.string.settings_pinpad_item_accessibility);
        waitFor(() -> (row[0] = find(main.getWindow().getDecorView(), accessibility)) != null);
        assertNotNull(texts(main.getWindow().getDecorView()).toString(), row[0]);
        UiDriver.clickRow(((View) row[0].getParent()).findViewById(com.selveto.hapay.uikit.R.id.switch_button));
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine is made on the init thread; its callback reads the engine's field, which is
        // set once that constructor has returned.
        for (int i = 0; ; i++) {
            try {
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
                break;
            } catch (NullPointerException notYet) {
                if (i == 100) {
                    throw notYet;
                }
                Thread.sleep(20);
            }
        }
        assertTrue(TerminalRepository.getBoolean("accessibilityEnabled"));
        // the type row that now shows names the default type, RNIB
        String rnib = main.getString(acquire.app.R.string.app_accessibility_rnib);
        waitFor(() -> find(main.getWindow().getDecorView(), rnib) != null);
        assertNotNull(texts(main.getWindow().getDecorView()).toString(), find(main.getWindow().getDecorView(), rnib));
        main.onBackPressed();
        main.onBackPressed();
        pump();

        TerminalRepository.setBoolean("saleOnCharge", false);
        // The card screen stays up while the box is ticked: its endless card animation would keep
        // Robolectric's looper busy for ever.
        TerminalRepository.setBoolean("cardReadingAnimation", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, "1250");
        View card = waitForScreen(trans, "CardFragment");
        View box = card.findViewById(acquire.hipay.R.id.cb_access_pin);
        waitFor(box::isShown);
        assertTrue("no accessible PIN box on the card screen", box.isShown());
        box.performClick();
        insertCard();

        // The accessible PIN screen is started; the system opens it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(AccessibilityPinActivity.class.getName()));
        assertNotNull("the accessible PIN screen never opened", next[0]);
        AccessibilityPinActivity pinScreen = start(AccessibilityPinActivity.class, next[0]);
        waitFor(() -> SecurePinPad.get().isActive());
        // The cardholder touches 1, 2, 3, 4 and Enter where the RNIB keypad draws them.
        int[] keys = {R.id.v_1, R.id.v_2, R.id.v_3, R.id.v_4, R.id.v_enter};
        for (int key : keys) {
            View view = pinScreen.findViewById(key);
            assertTrue(view.isShown());
            touch(view);
        }
        waitFor(pinScreen::isFinishing);
        assertTrue(pinScreen.isFinishing());

        View result = waitForScreen(trans, "ResultFragment");
        assertTrue(texts(result).toString(), texts(result).contains("$12.50"));
        AcquirerHost.Approval approval = host.getApprovals().get(0);
        assertEquals(1250, approval.amount);
        // the PIN typed there went online in the PIN block, under the terminal's PIN key
        assertArrayEquals(SecurePinPad.iso0("1234", PAN),
                SecureStore.des("DES/ECB/NoPadding", PIN_KEY, null, SecureStore.hex(approval.pinBlock), false));
        AccessibilityPinManager.getInstance().release();
    }
}
