package acquire.hipay.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.hipay.R;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.hipay.fragment.settle.HiPaySettleFragment;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.HistoryRepository;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newland.nsdk.core.api.internal.printer.Printer;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * Settlement from More, Settle, after two scan-pay sales: the merchant is picked, the host
 * compares the totals, the report prints and the batch goes to history.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen shows the whole More menu on its first page
@Config(qualifiers = "w411dp-h1400dp")
public class SettleTest {
    @Rule
    public TemporaryFolder paper = new TemporaryFolder();
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
        System.clearProperty("nsdk.printer.dir");
    }

    private void scanSale(String amountKeys, String code) throws InterruptedException {
        driver.scanPay(amountKeys, code).requireView().findViewById(R.id.btn_done).performClick();
        driver.awaitTransClosed();
    }

    @Test
    public void settlementOfTwoSalesPrintsItsReportAndWritesHistory() throws Exception {
        driver.start();
        AcquirerHost host = driver.startHost();
        TerminalRepository.setBoolean("scanOnCharge", false);
        TerminalRepository.setBoolean("autoPrint", false);
        JobDriver.clickText(driver.main, "More");
        scanSale("1500", "284512093417");
        scanSale("2500", "284512093418");
        assertEquals(2, host.getApprovals().size());

        System.setProperty("nsdk.printer.dir", paper.getRoot().getPath());
        JobDriver.clickText(driver.main, "Settle");
        driver.awaitTransActivity();
        HiPaySettleFragment pick = driver.awaitScreen(HiPaySettleFragment.class);
        // the merchant's row and its totals show on the screen
        assertTrue(((androidx.recyclerview.widget.RecyclerView) pick.requireView().findViewById(R.id.rv_merchants)).getChildCount() > 0);
        pick.requireView().findViewById(R.id.cb_all).performClick();
        pick.requireView().findViewById(R.id.btn_settle).performClick();

        driver.awaitScreen(ResultFragment.class);
        assertTrue(host.getRequests().toString(), host.getRequests().contains("0500/920000"));
        // the host found the same totals: no batch upload, the batch is closed
        assertTrue(host.getBatchUploads().isEmpty());
        assertTrue(host.getApprovals().isEmpty());
        File[] pages = paper.getRoot().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, pages.length);
        // The report starts with the logo: the first band of ink runs from the top row for the logo's height.
        Bitmap logo = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(HiPayProcessorConst.HIPAY_LOGO_IMG));
        assertArrayEquals(new int[]{0, logo.getHeight() - 1}, Printer.textLines(BitmapFactory.decodeFile(pages[0].getPath())).get(0));
        List<History> history = new HistoryRepository().findAll();
        assertEquals(2, history.size());
        driver.awaitScreen(ResultFragment.class).requireView().findViewById(R.id.btn_done).performClick();
        driver.awaitTransClosed();

        // A host that lost its batch finds other totals: the sale is uploaded, MAC'd with the
        // merchant's keys, and the batch then closes.
        // taps close together are dropped as repeats
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        scanSale("1000", "284512093419");
        host.stop();
        host = driver.startHost();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        JobDriver.clickText(driver.main, "Settle");
        driver.awaitTransActivity();
        pick = driver.awaitScreen(HiPaySettleFragment.class);
        pick.requireView().findViewById(R.id.cb_all).performClick();
        pick.requireView().findViewById(R.id.btn_settle).performClick();
        driver.awaitScreen(ResultFragment.class);
        assertEquals(host.getRequests().toString(), 1, host.getBatchUploads().size());
        // the history holds the last settled batch
        history = new HistoryRepository().findAll();
        assertEquals(1, history.size());
        assertEquals(1000L, history.get(0).getAmount());
        driver.awaitScreen(ResultFragment.class).requireView().findViewById(R.id.btn_done).performClick();
        driver.awaitTransClosed();

        // A settlement that stopped after the host matched the totals resumes with that match:
        // the batch closes with no upload.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        scanSale("500", "284512093420");
        Transaction sale = new TransactionRepository().getAll().get(0);
        MerchantRepository merchants = new MerchantRepository();
        Merchant merchant = merchants.findByMidTid(sale.getMid(), sale.getTid());
        merchant.setSettleStep(2);
        merchant.setSettleEqual(true);
        merchants.update(merchant);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        JobDriver.clickText(driver.main, "Settle");
        driver.awaitTransActivity();
        JobDriver.waitFor("the resume question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        driver.awaitScreen(ResultFragment.class);
        assertEquals(host.getRequests().toString(), 1, host.getBatchUploads().size());
        assertTrue(new HistoryRepository().findAll().get(0).isSettleEqual());
    }
}
