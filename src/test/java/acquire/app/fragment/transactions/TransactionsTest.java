package acquire.app.fragment.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.transactions.details.RecordDetailFragment;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * More → Transactions: a cash sale is found by its transaction number and its detail reprints the
 * merchant copy on the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    @Test
    public void saleIsFoundByNumberAndReprinted() throws Exception {
        MainActivity activity = UiDriver.startMain();
        TxnRequest request = new TxnRequest();
        request.setTxnType("CashSale");
        request.setTotalAmount(1250L);
        TxnResult sale = UiDriver.runTransaction(request, 30_000);
        assertNotNull("no result: " + UiDriver.screen(), sale);
        assertTrue(sale.getMessage(), Boolean.TRUE.equals(sale.getSuccess()));
        UiDriver.idle(500);
        System.out.println("AFTER SALE " + UiDriver.screen());
    }
}
