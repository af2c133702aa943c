/*
 * Sets receipt copies to 2 in the print settings and checks the stored value. It then runs a cash
 * sale through UiDriver and counts the pages on the printer module. The page count taken before
 * the sale keeps earlier pages out of the tally. The wait ends once two new pages exist, and two
 * more seconds of looper time then confirm that no third page follows.
 */
package acquire.app.fragment.settings.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.transactions.UiDriver;
import acquire.app.utils.init.StartUpWork;

import android.app.Dialog;

import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * More → Settings → Print: two receipt copies make the next sale print two receipts.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintCopiesTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    @Test
    public void twoCopiesPrintTwoReceipts() throws Exception {
        MainActivity activity = UiDriver.startMain();
        UiDriver.openSetting(activity, R.string.app_settings_menu_print);
        UiDriver.tap(activity, activity.getString(R.string.app_print_item_receipt_copies));
        Dialog menu = ShadowDialog.getLatestDialog();
        // The copies menu lists the choices; the row whose text starts with 2 is picked and then
        // confirmed.
        UiDriver.clickRow(UiDriver.findText(menu.getWindow().getDecorView(), "2"));
        UiDriver.clickRow(menu.findViewById(com.selveto.hapay.uikit.R.id.btn_confirm));
        UiDriver.idle(300);
        // The choice is read back from the terminal store under the receiptCopies key.
        assertEquals(2, TerminalRepository.getInt("receiptCopies"));

        Printer printer = (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
        int before = printer.getPages().size();
        TxnRequest request = new TxnRequest();
        request.setTxnType("CashSale");
        // The amount is in the smallest currency unit: 700 shows as $7.00, which the flow's screen
        // must show to be tapped, followed by Confirm.
        request.setTotalAmount(700L);
        TxnResult sale = UiDriver.runTransaction(request, 60_000, "$7.00", "Confirm");
        assertNotNull(UiDriver.screen(), sale);
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> printer.getPages().size() >= before + 2, 20_000));
        UiDriver.idle(2000);
        assertEquals(before + 2, printer.getPages().size());
    }
}
