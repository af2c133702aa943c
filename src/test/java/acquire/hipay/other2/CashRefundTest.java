/*
 * Runs a cash sale through the shared job driver, then opens that sale from the Transactions list
 * and starts a cash refund on it. It then checks the result screen and the two stored records. The
 * sale's record is read before the refund so that its trace number can later be compared with the
 * refund's. Each tap is spaced from the one before it by advancing the shadow system clock.
 */
package acquire.hipay.other2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import acquire.hipay.R;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.other.CashSaleTest;
import acquire.hipay.other.JobDriver;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;

/**
 * Cash refund: a cash sale, then its record in Transactions, refunded in cash without the
 * host; both get their own trace number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class CashRefundTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own driver, and
     * tearDown closes it.
     */
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void cashSaleIsRefundedFromItsRecord() throws InterruptedException {
        driver.start();
        // Pressing Done on the screen returned by payCash ends the sale. awaitTransClosed waits
        // until its activity is gone, so the list read next includes the sale.
        CashSaleTest.payCash(driver, 0).requireView().findViewById(R.id.btn_done).performClick();
        driver.awaitTransClosed();
        // Only the sale is stored at this point, so index 0 is the sale.
        Transaction sale = new TransactionRepository().getAll().get(0);

        // taps close together are dropped as repeats
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        JobDriver.clickText(driver.main, "Transactions");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The row is found by the sale's transaction number as shown in the list.
        JobDriver.clickText(driver.main, sale.getTxnNo());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        JobDriver.clickText(driver.main, "Cash refund");
        driver.awaitTransActivity();

        ResultFragment result = driver.awaitScreen(ResultFragment.class);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        // The amount only has to end in 12.50, so any currency sign before it passes. The result
        // message is included in the failure text.
        assertTrue(message + " " + shown, shown.endsWith("12.50"));
        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(2, stored.size());
        // The repository's order is not relied on; whichever record has the type CashRefund is
        // taken.
        Transaction refund = stored.get(0).getTxnType().equals("CashRefund") ? stored.get(0) : stored.get(1);
        assertEquals("CashRefund", refund.getTxnType());
        // 1250 in minor units is the 12.50 shown on screen.
        assertEquals(1250L, refund.getAmount());
        assertNotEquals(sale.getStan(), refund.getStan());
    }
}
