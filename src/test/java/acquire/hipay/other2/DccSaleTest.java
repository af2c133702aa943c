/*
 * Runs a card sale with the dcc setting on and a view-only second display attached. It checks that
 * the offered currencies appear on the merchant screen and, uncut, on the customer display. A PIN
 * is then entered on the secure pad, and the test checks that the host approves and that one sale
 * is stored. The flow moves through the amount, DCC, PIN and result screens, each awaited through
 * the job driver. The system property, the presented card and the driver outlive the test method,
 * so tearDown clears all three.
 */
package acquire.hipay.other2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.hipay.R;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.dcc.DccFragment;
import acquire.hipay.fragment.dcc.display2.DccPresentation;
import acquire.hipay.fragment.pin.PinFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.other.JobDriver;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.newland.paymentservice.kernel.TestCardReader;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.List;

/**
 * DCC within a card sale: with the dcc setting on, the cardholder is offered the amount in
 * other currencies before the PIN, picks one, and the sale is approved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
public class DccSaleTest {
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
        TestCardReader.remove();
        System.clearProperty("nsdk.subscreen");
    }

    @Test
    public void cardholderPicksACurrencyBeforeThePin() throws Exception {
        // A view-only customer display (QVGA), which shows the cardholder the same currencies.
        System.setProperty("nsdk.subscreen", "2");
        // The external display is added before driver.start(), so it is already registered when
        // the app starts.
        ShadowDisplayManager.addDisplay("w320dp-h240dp", Display.TYPE_EXTERNAL);
        driver.start();
        AcquirerHost host = driver.startHost();
        // Stores a DES PIN key in slot 1 of the secure store, for the online PIN that the
        // presented card asks for.
        SecureStore.internal().put(KeyUsage.PIN, 1, KeyType.DES, SecureStore.hex("0123456789ABCDEFFEDCBA9876543210"));
        TerminalRepository.setBoolean("dcc", true);
        TerminalRepository.setBoolean("saleOnCharge", false);
        // The test card reader holds this chip card until tearDown removes it.
        TestCardReader.present(TestCardReader.Card.parse("pan=4761739001010010;exp=2712;aid=A0000000031010;tech=chip;pin=online"));
        JobDriver.clickText(driver.main, "More");
        JobDriver.clickText(driver.main, "Sale");
        driver.awaitTransActivity();
        AmountFragment amount = driver.awaitScreen(AmountFragment.class);
        // The digits 10000 followed by the E key; the stored amount of 10000 checked at the end
        // matches these digits.
        JobDriver.type(amount.requireView().findViewById(R.id.keyboard_number), "10000E");

        DccFragment dcc = driver.awaitScreen(DccFragment.class);
        RecyclerView rates = dcc.requireView().findViewById(R.id.rv_dcc);
        // The rate list fills later. Row 0 must have a view holder before it can be clicked
        // further down.
        JobDriver.waitFor("rates", () -> rates.getAdapter() != null && rates.findViewHolderForAdapterPosition(0) != null);
        // Each currency, with the rate and markup, lies whole on the customer display.
        Dialog display = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DccPresentation).findFirst().get();
        RecyclerView customer = display.findViewById(R.id.rv_dcc);
        // Waits until the customer list has as many child rows as the merchant adapter has items,
        // so the loop below checks every currency.
        JobDriver.waitFor("customer's currencies", () -> customer.getChildCount() == rates.getAdapter().getItemCount());
        // Saves an image only when asked and has no effect on the assertions.
        acquire.app.ScreenDump.saveIfAsked(display.getWindow().getDecorView(), "DccPresentation");
        for (int i = 0; i < customer.getChildCount(); i++) {
            View row = customer.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            assertTrue(name + " cut off", JobDriver.showsOnScreen(row, name));
        }
        // The rate line and the fee line of the customer display must also show their whole text.
        for (int id : new int[] {R.id.tv_rate, R.id.tv_fee}) {
            TextView line = display.findViewById(id);
            assertTrue(line.getText() + " cut off", JobDriver.showsOnScreen(line, line.getText().toString()));
        }
        // Picks the first currency, then confirms with Done.
        rates.findViewHolderForAdapterPosition(0).itemView.performClick();
        dcc.requireView().findViewById(R.id.btn_done).performClick();

        PinFragment pin = driver.awaitScreen(PinFragment.class);
        // Touches are sent only after the secure pad is active.
        JobDriver.waitFor("PIN pad", () -> SecurePinPad.get().isActive());
        for (int key : new int[] {R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.keyEnter}) {
            View v = pin.requireView().findViewById(key);
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // Each key is touched at the centre of its on-screen rectangle, in the order 1, 2, 3,
            // 4, Enter. The assertion fails if touch returns false.
            assertTrue(SecurePinPad.touch(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2));
        }

        ResultFragment result = driver.awaitScreen(ResultFragment.class);
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        // Exactly one approval at the host; the result message is the failure text.
        assertEquals(message, 1, host.getApprovals().size());
        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(1, stored.size());
        assertEquals(10000L, stored.get(0).getAmount());
    }
}
