package acquire.hipay.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.utils.init.InitResult;
import acquire.app.utils.init.usecases.InitAccessibilityUseCase;
import acquire.bizcontract.AccessibilityType;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.processor.hipay.host.AcquirerHost;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.newland.accessibility.AccessiblePinEntryTest;
import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.lib.ui.activity.AccessibilityPinActivity;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Accessible PIN from the card flow: with accessibility on, the cardholder ticks the accessible PIN
 * box on the card screen, the accessible PIN screen takes the PIN and the sale is approved online.
 */
@Config(shadows = AccessiblePinEntryTest.ShadowNativeBeep.class,
        instrumentedPackages = "com.newland.accessibility.pin")
public class AccessiblePinSaleTest extends CardFlowTestBase {

    @Test
    public void accessiblePinSaleIsApproved() throws Exception {
        // Accessibility on with the RNIB keypad; start-up brings up the speech engine.
        TerminalRepository.setBoolean("accessibilityEnabled", true);
        TerminalRepository.setInt("accessibilityType", AccessibilityType.RNIB.getIntValue());
        CompletableFuture<InitResult> init = CompletableFuture.supplyAsync(
                () -> new InitAccessibilityUseCase(app).execute());
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine is made on the start-up thread; its callback reads the engine's field, which is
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
        assertTrue(init.get(10, TimeUnit.SECONDS).isSuccess());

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
        assertTrue(SecurePinPad.typePin("1234"));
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
