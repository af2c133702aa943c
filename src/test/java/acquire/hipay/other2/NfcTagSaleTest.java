package acquire.hipay.other2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.hipay.R;
import acquire.hipay.other.JobDriver;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.nfc.NfcFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.OrderHttpServer;

import android.widget.TextView;

import com.newland.nsdk.cardemulation.CardEmulatorImpl;
import com.newland.nsdk.cardemulation.utils.EmulateCardFileType;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * NFC-tag sale from the More menu: the order server creates the order, the terminal's
 * emulated tag carries its pay link, the customer's phone reads it and pays, the query finds it
 * paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class NfcTagSaleTest {
    private final JobDriver driver = new JobDriver();
    private final OrderHttpServer server = new OrderHttpServer();
    private Thread phone;

    @After
    public void tearDown() throws InterruptedException {
        driver.close();
        server.stop();
        if (phone != null) {
            phone.join();
        }
        System.clearProperty("nsdk.hce");
    }

    @Test
    public void phoneReadsTheTagAndPaysTheOrder() throws Exception {
        System.setProperty("nsdk.hce", "true");
        driver.start();
        // The default parameters point NFC_ORDER_SERVER at the stand-in on this port.
        server.start(7445);
        TerminalRepository.setBoolean("txnNfcTag", true);
        TerminalRepository.setBoolean("nfcTagOnCharge", false);
        JobDriver.clickText(driver.main, "More");
        JobDriver.clickText(driver.main, "NFC");
        driver.awaitTransActivity();
        AmountFragment amount = driver.awaitScreen(AmountFragment.class);
        JobDriver.type(amount.requireView().findViewById(R.id.keyboard_number), "875E");

        NfcFragment nfc = driver.awaitScreen(NfcFragment.class);
        // The merchant can see Cancel and its word on the screen.
        assertTrue(JobDriver.showsOnScreen(nfc.requireView().findViewById(R.id.btn_cancel), driver.trans.getString(R.string.base_cancel)));
        // The phone reads the pay link from the emulated tag, then pays the order it names.
        CardEmulatorImpl tag = CardEmulatorImpl.getInstance(null);
        String url = new String(tag.readData(EmulateCardFileType.T4T_NDEF, 200), StandardCharsets.UTF_8);
        String orderNo = url.substring(url.indexOf("orderNo=") + "orderNo=".length());
        assertEquals("8.75", server.getAmount(orderNo));
        // The NFC controller reports the read on its own thread.
        phone = new Thread(tag::tap);
        phone.start();
        assertTrue(server.pay(orderNo));

        ResultFragment result = driver.awaitScreen(ResultFragment.class);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        assertTrue(message + " " + shown, shown.endsWith("8.75"));
        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(1, stored.size());
        assertEquals("NfcSale", stored.get(0).getTxnType());
        assertEquals(875L, stored.get(0).getAmount());
    }
}
