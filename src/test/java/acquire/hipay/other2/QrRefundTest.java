/*
 * Makes a scan payment and takes the host's reference number from its approval. It then runs a QR
 * refund from the More menu: the manager password dialog, manual entry of that reference on the
 * scan screen, a smaller amount, and the result. It checks that the host's request log contains
 * the expected entry and that a QrRefund record of 500 sits beside the sale.
 */
package acquire.hipay.other2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.bizcontract.scan.ScanFragment;
import acquire.hipay.R;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.input.InputInfoFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.other.JobDriver;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.selveto.hapay.uikit.widget.keyboard.BaseKeyboard;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * QR refund from the More menu: the manager's password, the original's reference typed on
 * the scan screen, the amount, the host's approval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class QrRefundTest {
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void refundOfAScanPayIsApprovedByTheHost() throws Exception {
        driver.start();
        AcquirerHost host = driver.startHost();
        // Written after start and before the menu is used.
        TerminalRepository.setBoolean("scanOnCharge", false);
        JobDriver.clickText(driver.main, "More");
        // scanPay returns the result screen of a 1500 payment. Done closes it, and
        // awaitTransClosed waits before the refund is started from the menu.
        driver.scanPay("1500", "284512093417").requireView().findViewById(R.id.btn_done).performClick();
        driver.awaitTransClosed();
        // The first approval is the scan payment's, and its rrn is the reference the refund names.
        String rrn = host.getApprovals().get(0).rrn;

        JobDriver.clickText(driver.main, "QR refund");
        driver.awaitTransActivity();
        // The dialog appears after the activity opens. Requiring it to be showing keeps the test
        // from taking a dismissed one.
        JobDriver.waitFor("password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        BaseKeyboard pad = dialog.findViewById(acquire.bizcontract.R.id.keyboard_number);
        // Each password character is clicked through the key that findKey returns for it.
        for (char c : "123456".toCharArray()) {
            pad.findKey(c).performClick();
        }
        ScanFragment scan = driver.awaitScreen(ScanFragment.class);
        // Opens manual entry instead of scanning a code.
        scan.requireView().findViewById(acquire.bizcontract.R.id.iv_manual).performClick();
        InputInfoFragment manual = driver.awaitScreen(InputInfoFragment.class);
        ((EditText) manual.requireView().findViewById(R.id.et_input_info)).setText(rrn);
        manual.requireView().findViewById(R.id.tv_done).performClick();
        AmountFragment amount = driver.awaitScreen(AmountFragment.class);
        // 500 then E, shown as 5.00; this is less than the 1500 of the sale.
        JobDriver.type(amount.requireView().findViewById(R.id.keyboard_number), "500E");

        ResultFragment result = driver.awaitScreen(ResultFragment.class);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        assertTrue(message + " " + shown, shown.endsWith("5.00"));
        // The host's request list, as text, is the failure message.
        assertTrue(host.getRequests().toString(), host.getRequests().contains("0700/074000"));
        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(2, stored.size());
        // Either of the two records may be the refund, so the one typed QrRefund is picked.
        Transaction refund = stored.get(0).getTxnType().equals("QrRefund") ? stored.get(0) : stored.get(1);
        assertEquals("QrRefund", refund.getTxnType());
        assertEquals(500L, refund.getAmount());
    }
}
