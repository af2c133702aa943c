package acquire.hipay.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.hipay.R;
import acquire.hipay.fragment.amount.AmountFragment;
import acquire.hipay.fragment.cash.InputReceivedCashFragment;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Cash sale from the More menu: amount, cash received, local approval (no host), result.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen shows the whole More menu on its first page
@Config(qualifiers = "w411dp-h1400dp")
public class CashSaleTest {
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void cashSaleIsStoredAndShownOnItsResult() throws InterruptedException {
        driver.start();
        // the second suggestion is the next whole unit: 13.00 for 12.50 due
        ResultFragment result = payCash(driver, 1);
        String shown = ((TextView) result.requireView().findViewById(R.id.tv_amount)).getText().toString();
        String message = ((TextView) result.requireView().findViewById(R.id.tv_result)).getText().toString();
        assertTrue(message + " " + shown, shown.endsWith("12.50"));

        List<Transaction> stored = new TransactionRepository().getAll();
        assertEquals(1, stored.size());
        assertEquals("CashSale", stored.get(0).getTxnType());
        assertEquals(1250L, stored.get(0).getAmount());
        assertEquals(1300L, stored.get(0).getReceivedCash());
    }

    /**
     * More -> Cash, 12.50 typed, the cash suggestion at this position taken: the result screen.
     */
    public static ResultFragment payCash(JobDriver driver, int suggestion) throws InterruptedException {
        // Cash sits on the charge menu by default; taken off it, it shows in More.
        TerminalRepository.setBoolean("cashSaleOnCharge", false);
        JobDriver.clickText(driver.main, "More");
        JobDriver.clickText(driver.main, "Cash");

        driver.awaitTransActivity();
        AmountFragment amount = driver.awaitScreen(AmountFragment.class);
        JobDriver.type(amount.requireView().findViewById(R.id.keyboard_number), "1250E");

        InputReceivedCashFragment cash = driver.awaitScreen(InputReceivedCashFragment.class);
        RecyclerView amounts = cash.requireView().findViewById(R.id.rv_amounts);
        amounts.findViewHolderForAdapterPosition(suggestion).itemView.performClick();
        cash.requireView().findViewById(R.id.btn_confirm).performClick();
        return driver.awaitScreen(ResultFragment.class);
    }
}
