/*
 * Runs one card sale on a terminal reporting the X800 model with a touch customer display,
 * checking that each step uses the X800 card, PIN and signature fragments. The cardholder's steps
 * take place in the latest dialog on the second display: the PIN is touched on its pad and the
 * signature drawn on its pad, while the merchant screen shows the amount and a PIN prompt. The
 * test ends by checking the host's approval and that the stored transaction's signature path is a
 * file.
 */
package acquire.hipay.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.fragment.transactions.UiDriver;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.other.JobDriver;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.app.Dialog;
import android.view.View;

import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.newland.paymentservice.kernel.TestCardReader;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * A card sale on the X800: its payment flow swaps in its own card, PIN and signature screens,
 * and the cardholder types the PIN and signs on the touch customer display.
 */
public class X800CardSaleTest extends CardFlowTestBase {

    @Before
    @Override
    public void setUp() throws Exception {
        // The model and the touch display are set before super.setUp runs, so the base setup
        // starts with both in place.
        ShadowBuild.setModel("X800");
        // The X800's customer display is a touch screen (sub screen type 1).
        addCustomerDisplay(1, "w480dp-h800dp");
        super.setUp();
    }

    @Test
    public void x800CardSaleWithPinAndSignatureIsApproved() throws Exception {
        // With signatureOnScreen on and the card below parsed with sign=yes, the flow goes on to
        // X800SignatureFragment after the PIN.
        TerminalRepository.setBoolean("signatureOnScreen", true);
        TerminalRepository.setBoolean("saleOnCharge", false);
        HiPayTransActivity trans = startFromMore("Sale");
        typeAmount(trans, "1250");
        View card = waitForScreen(trans, "X800CardFragment");
        assertTrue(texts(card).toString(), texts(card).contains("$12.50"));
        // Key in card carries its word; Exit lies below the amount.
        assertTrue(JobDriver.showsOnScreen(card.findViewById(acquire.hipay.R.id.manual), app.getString(acquire.hipay.R.string.core_card_manual)));
        assertTrue(card.findViewById(acquire.hipay.R.id.btn_exit).getTop() > card.findViewById(acquire.hipay.R.id.tv_amount).getBottom());
        acquire.app.ScreenDump.saveIfAsked(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "X800CardPresentation");
        // The card is presented only after the card screen has been checked, so that screen is
        // still up for the layout assertions and its dump.
        TestCardReader.present(TestCardReader.Card.parse("pan=" + PAN + ";tech=chip;pin=offline;sign=yes"));

        View pinScreen = waitForScreen(trans, "X800PinFragment");
        assertTrue(texts(pinScreen).contains(app.getString(acquire.hipay.R.string.core_pin_on_customer_display)));
        // The test waits for SecurePinPad to be active before it touches any key of the pad.
        waitFor(() -> SecurePinPad.get().isActive());
        // The PIN pad and the signature pad are drawn on the customer display.
        View pinPad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        acquire.app.ScreenDump.saveIfAsked(pinPad, "X800PinPresentation");
        assertTrue(JobDriver.showsOnScreen(pinPad.findViewById(acquire.hipay.R.id.keyEnter), app.getString(acquire.hipay.R.string.core_pin_key_enter)));
        touchPin(pinPad, "1234");

        waitForScreen(trans, "X800SignatureFragment");
        // The latest dialog counts as the signature pad only once hand_write is inside it, so the
        // test waits for that view rather than for any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(acquire.hipay.R.id.hand_write) != null);
        Dialog signPad = ShadowDialog.getLatestDialog();
        acquire.app.ScreenDump.saveIfAsked(signPad.getWindow().getDecorView(), "X800SignaturePresentation");
        // Done lies below the pad, on the screen, with its word.
        View done = signPad.findViewById(acquire.hipay.R.id.btn_done);
        // Done must show its word and sit lower than the pad, compared through UiDriver.top.
        assertTrue(JobDriver.showsOnScreen(done, app.getString(acquire.hipay.R.string.base_done))
                && UiDriver.top(signPad.findViewById(acquire.hipay.R.id.hand_write)) < UiDriver.top(done));
        CardJobsTest.sign(signPad.findViewById(acquire.hipay.R.id.hand_write));
        signPad.findViewById(acquire.hipay.R.id.btn_done).performClick();

        View result = waitForScreen(trans, "ResultFragment");
        acquire.app.ScreenDump.saveIfAsked(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "X800ResultPresentation");
        assertTrue(texts(result).toString(), texts(result).contains("$12.50"));
        assertEquals(1250, host.getApprovals().get(0).amount);
        Transaction stored = new TransactionRepository().getByReferNum(host.getApprovals().get(0).rrn);
        assertNotNull(stored);
        // The signature drawn on the display must have been saved to the file named by the stored
        // row's sign path.
        assertTrue(new File(stored.getSignPath()).isFile());
        done(trans);
    }
}
