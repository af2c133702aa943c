/*
 * Starts the app and a local acquirer host, and turns scanOnCharge off so that Scan appears under
 * More. It then pays through JobDriver.scanPay with the customer's code typed on the manual-entry
 * screen. Finally it checks the result screen, the host's request log, the single stored ScanPay
 * transaction and the amount the host approved.
 */
package acquire.hipay.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.hipay.R;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.widget.TextView;

import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Scan pay from the More menu: amount, the scan screen, the customer's code typed by hand,
 * approval by the acquirer host.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen shows the whole More menu on its first page
@Config(qualifiers = "w411dp-h1400dp")
public class ScanPayTest {
    private final JobDriver driver = new JobDriver();
    @After
    public void tearDown() {
        // Stops the host started in the test and destroys the screens opened, newest first.
        driver.close();
    }

    @Test
    public void scanPayWithCodeTypedByHandIsApproved() throws Exception {
        driver.start();
        AcquirerHost host = driver.startHost();
        TerminalRepository.setBoolean("scanOnCharge", false);
        JobDriver.clickText(driver.main, "More");

        ResultFragment result = driver.scanPay("1500", "284512093417");
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        // The keys "1500" are read in minor units, so 15.00 is shown here and 1500 is what the
        // host approves.
        assertTrue(message + " " + shown, shown.endsWith("15.00"));
        assertTrue(host.getRequests().toString(), host.getRequests().contains("0700/072000"));

        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(1, stored.size());
        assertEquals("ScanPay", stored.get(0).getTxnType());
        // The typed code is kept on the stored transaction as well as being sent to the host.
        assertEquals("284512093417", stored.get(0).getQrPayCode());
        assertEquals(1500L, host.getApprovals().get(0).amount);
    }
}
