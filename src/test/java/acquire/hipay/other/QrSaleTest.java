package acquire.hipay.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.hipay.R;
import acquire.hipay.fragment.amount.AmountFragment;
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
 * QR sale from the More menu: the terminal asks the acquirer host for an order, shows its QR
 * code, the customer pays it, and the order query finds it paid.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen shows the whole More menu on its first page
@Config(qualifiers = "w411dp-h1400dp")
public class QrSaleTest {
    private final JobDriver driver = new JobDriver();
    private Thread customer;

    @After
    public void tearDown() throws InterruptedException {
        driver.close();
        if (customer != null) {
            customer.interrupt();
            customer.join();
        }
    }

    @Test
    public void qrSaleIsPaidThroughTheHost() throws Exception {
        driver.start();
        AcquirerHost host = driver.startHost();
        TerminalRepository.setBoolean("qrPayOnCharge", false);
        // The customer's phone: pays the order as soon as the host has it.
        customer = new Thread(() -> {
            try {
                while (host.getOpenQrOrders().isEmpty()) {
                    Thread.sleep(50);
                }
                host.payQrOrder(host.getOpenQrOrders().get(0));
            } catch (InterruptedException ignored) {
                // test over
            }
        });
        customer.start();

        JobDriver.clickText(driver.main, "More");
        JobDriver.clickText(driver.main, "QR code");
        driver.awaitTransActivity();
        AmountFragment amount = driver.awaitScreen(AmountFragment.class);
        JobDriver.type(amount.requireView().findViewById(R.id.keyboard_number), "2000E");

        ResultFragment result = driver.awaitScreen(ResultFragment.class);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        assertTrue(message + " " + shown, shown.endsWith("20.00"));
        assertTrue(host.getRequests().toString(), host.getRequests().contains("0700/078000"));

        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(1, stored.size());
        assertEquals("QrCode", stored.get(0).getTxnType());
        assertEquals(2000L, stored.get(0).getAmount());
        assertEquals(1, host.getApprovals().size());
    }
}
