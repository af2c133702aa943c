package acquire.hipay.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import acquire.bizcontract.DigitalReceiptType;
import acquire.hipay.activity.HiPayTransActivity;

import android.app.Dialog;
import android.app.Presentation;
import android.view.View;

import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A terminal with a customer display: the device SDK reports a view-only sub screen and Android
 * has a second display from the start. During a card sale the customer sees the amount and the
 * card prompt, then the outcome, on that display.
 */
public class CustomerDisplayTest extends CardFlowTestBase {
    static int customerDisplayId;

    @Before
    @Override
    public void setUp() throws Exception {
        // The customer display: a view-only second screen that Android offers for presentations.
        customerDisplayId = addCustomerDisplay(2, "w480dp-h272dp");
        super.setUp();
    }

    @Test
    public void cardSaleShowsTheAmountAndTheResultToTheCustomer() throws Exception {
        HiPayTransActivity trans = cardSale("1250");
        // The card screen's presentation came first: the amount and how to present the card.
        List<String> card = texts(presentations().get(0).getWindow().getDecorView());
        assertTrue(card.toString(), card.contains("$12.50") && card.stream().anyMatch(t -> t.contains("Insert card")));

        waitForScreen(trans, "ResultFragment");
        String thanks = app.getString(acquire.hipay.R.string.core_customer_display_thank_you);
        waitFor(() -> customerSees().contains(thanks));
        assertTrue(customerSees().toString(), customerSees().contains(thanks) && customerSees().contains("$12.50"));
        assertEquals(1250, host.getApprovals().get(0).amount);
        for (Presentation shown : presentations()) {
            acquire.app.ScreenDump.saveIfAsked(shown.getWindow().getDecorView(), shown.getClass().getSimpleName());
        }

        done(trans);
        assertTrue(presentations().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void receiptChoicesShowSideBySideToTheCustomer() throws Exception {
        // Nothing prints by itself: the customer picks the receipt on the display.
        TerminalRepository.setBoolean("autoPrint", false);
        TerminalRepository.setBoolean("digitalReceiptEnabled", true);
        TerminalRepository.setInt("digitalReceiptType", DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT);
        HiPayTransActivity trans = cardSale("1250");
        waitForScreen(trans, "ResultFragment");
        String copy = app.getString(acquire.hipay.R.string.core_result_print_customer);
        String digital = app.getString(acquire.hipay.R.string.core_result_print_digital_receipt);
        waitFor(() -> customerSees().contains(copy) && customerSees().contains(digital));
        Presentation shown = presentations().get(presentations().size() - 1);
        acquire.app.ScreenDump.saveIfAsked(shown.getWindow().getDecorView(), "ResultMiniPresentationChoices");
        View first = find(shown.getWindow().getDecorView(), copy);
        View second = find(shown.getWindow().getDecorView(), digital);
        assertTrue("choices not shown: " + customerSees(), first != null && second != null
                && first.getWidth() > 0 && second.getWidth() > 0);
        int[] a = new int[2];
        int[] b = new int[2];
        first.getLocationOnScreen(a);
        second.getLocationOnScreen(b);
        assertTrue("not side by side: " + a[0] + "," + a[1] + " " + b[0] + "," + b[1], a[1] == b[1] && b[0] > a[0]);

        done(trans);
    }

    /** The presentations shown in this test, in the order they were shown, all on the second display. */
    static List<Presentation> presentations() {
        List<Presentation> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof Presentation) {
                assertEquals(customerDisplayId, ((Presentation) dialog).getDisplay().getDisplayId());
                out.add((Presentation) dialog);
            }
        }
        assertFalse("nothing was shown on the customer display", out.isEmpty());
        return out;
    }

    /** What the presentation on top of the second display shows. */
    static List<String> customerSees() {
        List<Presentation> shown = presentations();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return texts(shown.get(i).getWindow().getDecorView());
            }
        }
        return List.of();
    }
}
