package acquire.app.fragment.transactions;

import static acquire.app.fragment.transactions.UiDriver.bottom;
import static acquire.app.fragment.transactions.UiDriver.left;
import static acquire.app.fragment.transactions.UiDriver.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.database.repository.RecordRepository;
import acquire.app.fragment.transactions.details.RecordDetailFragment;
import acquire.app.utils.TransactionHelper;
import acquire.app.utils.init.StartUpWork;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * More → Transactions: of two cash sales, the one whose number is typed in the search is listed
 * alone, and its detail reprints the merchant copy on the printer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransactionsTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    private static TxnResult cashSale(long total, String amountText) throws InterruptedException {
        TxnRequest request = new TxnRequest();
        request.setTxnType("CashSale");
        request.setTotalAmount(total);
        TxnResult sale = UiDriver.runTransaction(request, 60_000, amountText, "Confirm");
        assertNotNull("no result: " + UiDriver.screen(), sale);
        assertTrue(sale.getMessage(), Boolean.TRUE.equals(sale.getSuccess()));
        return sale;
    }

    @Test
    @Config(qualifiers = "w320dp-h1067dp-hdpi")
    public void saleIsFoundByNumberAndReprinted() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity activity = UiDriver.startMain();
        TxnResult first = cashSale(1250L, "$12.50");
        // A second record, a card sale, saved as the charge screen saves one after a payment.
        TxnResult other = new TxnResult();
        other.setTxnType("Sale");
        other.setTotalAmount(500L);
        other.setSuccess(true);
        other.setTime(new java.util.Date());
        assertNotNull(TransactionHelper.createOrder(null, other));
        UiDriver.idle(500);

        UiDriver.openMoreMenu(activity, R.string.app_menu_transactions);
        // The home screen stays below, hidden, with a search field of its own: look in the shown screen.
        android.view.View shown = UiDriver.shown(activity);
        EditText search = shown.findViewById(R.id.et_search);
        assertNotNull(UiDriver.screen(), search);
        RecyclerView list = shown.findViewById(R.id.rv_records);
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 5000));
        acquire.app.ScreenDump.saveIfAsked(activity, "transactions-search");
        // The search hint reads whole in its field on the 320 dp screen.
        String hint = search.getHint().toString();
        assertTrue(hint + " is cut", search.getPaint().measureText(hint)
                <= search.getWidth() - search.getTotalPaddingLeft() - search.getTotalPaddingRight());
        // A search that finds nothing says so, and the old rows go.
        search.setText("99999999");
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> !list.isShown()
                && UiDriver.findText(shown, activity.getString(R.string.app_transaction_nothing)) != null, 5000));
        acquire.app.ScreenDump.saveIfAsked(activity, "transactions-nothing");
        // A search still queued when the list is reset: all the records are listed again.
        TransactionsViewModel model = new androidx.lifecycle.ViewModelProvider(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout)).get(TransactionsViewModel.class);
        model.searchByTxnNo("88888888");
        model.init();
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> list.isShown() && list.getAdapter().getItemCount() >= 2, 5000));
        // The filter: labelled dates, the choices below them, Apply below all that scrolls.
        UiDriver.clickRow(shown.findViewById(R.id.iv_filter));
        UiDriver.idle(500);
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        acquire.app.ScreenDump.saveIfAsked(sheet, "transaction-filter");
        assertTrue(left(UiDriver.findText(sheet, "From")) < left(sheet.findViewById(R.id.tv_date_from)));
        assertTrue(bottom(sheet.findViewById(R.id.rl_date_to)) <= top(UiDriver.findText(sheet, "CARD")));
        assertTrue(bottom(sheet.findViewById(R.id.nested_scroll)) <= top(sheet.findViewById(R.id.btn_apply)));
        UiDriver.clickRow(sheet.findViewById(R.id.iv_close));
        UiDriver.idle(500);
        search.setText(first.getTxnNo());
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        UiDriver.clickRow(UiDriver.findText(list, first.getTxnNo()));
        UiDriver.idle(500);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof RecordDetailFragment);
        android.view.View detail = activity.getWindow().getDecorView();
        assertNotNull(UiDriver.screen(), UiDriver.findText(detail, "$12.50"));
        acquire.app.ScreenDump.saveIfAsked(activity, "transaction-detail");
        // The titled toolbar on top, each label left of its value, the actions below the record.
        android.view.View toolbar = detail.findViewById(R.id.toolbar);
        assertNotNull(UiDriver.findText(toolbar, activity.getString(R.string.app_title_transaction)));
        assertTrue(bottom(toolbar) <= top(detail.findViewById(R.id.rv_transactions)));
        android.view.View tender = UiDriver.findText(detail, activity.getString(R.string.app_transaction_tender));
        android.view.View tenderValue = ((android.view.ViewGroup) tender.getParent()).getChildAt(1);
        assertTrue(tender.getRight() <= tenderValue.getLeft() && top(tender) == top(tenderValue));
        assertTrue(bottom(UiDriver.findText(detail, "$12.50")) <= top(UiDriver.findText(detail, activity.getString(R.string.app_transaction_print))));

        Printer printer = (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
        int pagesBefore = printer.getPages().size();
        UiDriver.tap(activity, activity.getString(R.string.app_transaction_print));
        Dialog menu = ShadowDialog.getLatestDialog();
        UiDriver.clickRow(UiDriver.findText(menu.getWindow().getDecorView(), activity.getString(R.string.core_result_print_merchant)));
        UiDriver.clickRow(menu.findViewById(com.selveto.hapay.uikit.R.id.btn_confirm));

        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> printer.getPages().size() == pagesBefore + 1, 20_000));
        Printer.Page page = printer.getPages().get(pagesBefore);
        assertTrue(page.lines.size() > 5);
        assertTrue(page.png.isFile());
        // The print screen closes by itself and the detail is shown again.
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof RecordDetailFragment, 10_000));
        // The card sale's actions (Refund, Void sale, Print) each lie whole on the 320 dp screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        search.setText(other.getTxnNo());
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> UiDriver.findText(list, other.getTxnNo()) != null
                && list.getAdapter().getItemCount() == 1, 5000));
        UiDriver.clickRow(UiDriver.findText(list, other.getTxnNo()));
        UiDriver.idle(500);
        acquire.app.ScreenDump.saveIfAsked(activity, "transaction-detail-sale");
        RecyclerView actions = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout)
                .requireView().findViewById(R.id.rv_buttons);
        assertEquals(UiDriver.screen(), 3, actions.getChildCount());
        for (int i = 0; i < actions.getChildCount(); i++) {
            android.view.View action = actions.getChildAt(i);
            assertTrue(UiDriver.screen() + ": action " + i + " ends past the screen",
                    left(action) >= 0 && left(action) + action.getWidth() <= detail.getWidth());
        }
    }

    @Test
    // The window is as large as the screen UiDriver lays out (480 x 1600 px), so the frames it draws
    // and the looper's agree; a phone of 1067 dp, so a page of 20 rows runs past its end.
    @Config(qualifiers = "w320dp-h1067dp-hdpi")
    public void scrollingToTheEndListsTheNextPage() throws Exception {
        MainActivity activity = UiDriver.startMain();
        // 21 records: a page of 20 and one more.
        for (int i = 0; i < 21; i++) {
            TxnResult sale = new TxnResult();
            sale.setTxnType("CashSale");
            sale.setTotalAmount(100L + i);
            sale.setSuccess(true);
            sale.setTime(new java.util.Date());
            assertNotNull(TransactionHelper.createOrder(null, sale));
        }
        int total = new RecordRepository().getCount();
        UiDriver.openMoreMenu(activity, R.string.app_menu_transactions);
        RecyclerView list = UiDriver.shown(activity).findViewById(R.id.rv_records);
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20, 5000));
        UiDriver.layout(activity.getWindow().getDecorView());
        acquire.app.ScreenDump.saveIfAsked(activity, "transactions");
        // Each record is one row: its amount beside its type, so the screen lists many of them.
        android.view.View row = list.getChildAt(0);
        assertEquals(row.findViewById(R.id.tv_type).getTop(), row.findViewById(R.id.tv_amount).getTop());
        assertTrue("rows shown: " + list.getChildCount(), list.getChildCount() >= 10);
        // Scrolled to the end, the next page is read; a frame is drawn and the scroll goes on
        // before the list hears of it.
        list.scrollBy(0, 100_000);
        Thread.sleep(500);
        list.requestLayout();
        UiDriver.layout(activity.getWindow().getDecorView());
        list.scrollBy(0, 100_000);
        assertTrue(UiDriver.screen(), UiDriver.waitFor(() -> list.getAdapter().getItemCount() == total, 5000));
        list.scrollBy(0, 100_000);
        UiDriver.layout(activity.getWindow().getDecorView());
        assertEquals(total - 1, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
    }
}
