package acquire.hipay.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.bizcontract.PinPadHelper;
import acquire.bizcontract.scan.ScanFragment;
import acquire.hipay.R;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.input.InputInfoFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.widget.EditText;
import android.widget.TextView;

import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * J18a scan pay from the More menu: amount, the scan screen, the customer's code typed by hand,
 * approval by the acquirer host.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    private final JobDriver driver = new JobDriver();
    private AcquirerHost host;

    @After
    public void tearDown() {
        driver.close();
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void scanPayWithCodeTypedByHandIsApproved() throws Exception {
        driver.start();
        JobDriver.injectKeys();
        host = new AcquirerHost(RuntimeEnvironment.getApplication(),
                src -> new PinPadHelper(false, 1, "MK/SK").getMac(src));
        TerminalRepository.setString("HIPAY_IP", "127.0.0.1");
        TerminalRepository.setInt("HIPAY_PORT", host.start(0));
        TerminalRepository.setBoolean("scanOnCharge", false);

        JobDriver.clickText(driver.main, "More");
        JobDriver.clickText(driver.main, "Scan");
        driver.awaitTransActivity();
        AmountFragment amount = driver.awaitScreen(AmountFragment.class);
        JobDriver.type(amount.requireView().findViewById(R.id.keyboard_number), "1500E");

        ScanFragment scan = driver.awaitScreen(ScanFragment.class);
        scan.requireView().findViewById(acquire.bizcontract.R.id.iv_manual).performClick();
        InputInfoFragment manual = driver.awaitScreen(InputInfoFragment.class);
        ((EditText) manual.requireView().findViewById(R.id.et_input_info)).setText("284512093417");
        manual.requireView().findViewById(R.id.tv_done).performClick();

        ResultFragment result = driver.awaitScreen(ResultFragment.class);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        assertTrue(message + " " + shown, shown.endsWith("15.00"));
        assertTrue(host.getRequests().toString(), host.getRequests().contains("0700/072000"));

        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(1, stored.size());
        assertEquals("ScanPay", stored.get(0).getTxnType());
        assertEquals(1500L, host.getApprovals().get(0).amount);
    }
}
