/*
 * Drives the app's UI from the main screen into More → Report and checks today's report screen
 * against the stored day Report. It first records the day's net total and transaction count,
 * because earlier runs may already have added sales. It then saves three sales as the charge
 * screen would and compares the net total label, the tender rows, the single operator row, the
 * view model's transaction count and the bar chart against that baseline plus the new sales. After
 * each test it waits for the app's start-up work to end.
 */
package acquire.app.fragment.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.transactions.UiDriver;
import acquire.app.utils.TransactionHelper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import acquire.app.database.beans.TenderSale;
import acquire.app.database.model.Report;
import acquire.app.database.repository.ReportRepository;
import acquire.app.utils.init.StartUpWork;

import com.newland.hicore.base.beans.TxnResult;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * More → Report: today's report shows the sales of the day by tender and by operator.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Waits for the start-up background work so that it does not run on into the next test.
     */
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    /**
     * Saves a successful sale as the charge screen does after a payment.
     */
    private static void sale(String txnType, long total) {
        // The order is created from a result that is not yet marked successful. Only then is the
        // result flagged as a success and passed to updateOrder, the step that the report totals
        // are expected to come from.
        TxnResult result = new TxnResult();
        result.setTxnType(txnType);
        result.setTotalAmount(total);
        result.setAmountTarget(1);
        result.setDirection(1);
        result.setTime(new Date());
        assertNotNull(TransactionHelper.createOrder(null, result));
        result.setSuccess(true);
        TransactionHelper.updateOrder(true, result);
    }

    private static String row(RecyclerView list, int position, int id) {
        // findViewByPosition only finds items that the list has laid out, so the rows being read
        // must already be on screen.
        View item = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void dayReportShowsTotalsByTenderAndOperator() throws Exception {
        MainActivity activity = UiDriver.startMain();
        // The day may hold sales of earlier runs: only the change is checked.
        Report before = new ReportRepository().getByDay(new Date());
        // Net is sales minus refunds, and the count is sales plus refunds. Both are 0 when the day
        // has no report yet.
        long netBefore = before == null ? 0 : before.getSaleTotal() - before.getRefundTotal();
        long countBefore = before == null ? 0 : before.getSaleCount() + before.getRefundCount();
        // Amounts are formatted with the terminal's own currency symbol, so the strings match what
        // the screen shows.
        String currency = CurrencyUtils.getCurrencySymbol(TerminalRepository.getString("currencyCode"));
        // 1250 + 2000 + 250 = 3500 is added to the net total, and 3 is added to the transaction
        // count.
        sale("CashSale", 1250);
        sale("Sale", 2000);
        sale("CashSale", 250);

        activity.findViewById(R.id.navigation_more).performClick();
        UiDriver.idle(300);
        activity.findViewById(R.id.btn_report).performClick();
        // Lets the main looper run so the report fragment can open and load its data before its
        // views are read.
        UiDriver.idle(800);
        // The tab bar offers the day, week, month and custom ranges.
        com.google.android.material.tabs.TabLayout tabs = UiDriver.shown(activity).findViewById(R.id.tab_layout);
        // Tab index 1 is expected to be the weekly range; index 0 is the day.
        assertEquals(activity.getString(R.string.app_report_weekly), tabs.getTabAt(1).getText().toString());
        acquire.app.ScreenDump.saveIfAsked(activity, "report");

        TextView net = activity.findViewById(R.id.tv_net_total);
        // The first argument is the failure message: a dump of the current screen's text.
        assertEquals(UiDriver.screen(), AmountUtils.formatAmount(netBefore + 3500, currency), net.getText().toString());
        Report report = new ReportRepository().getByDay(new Date());
        RecyclerView tenders = activity.findViewById(R.id.rv_tenders);
        assertEquals(report.getTenderSales().size(), tenders.getAdapter().getItemCount());
        for (int i = 0; i < tenders.getAdapter().getItemCount(); i++) {
            String tender = row(tenders, i, R.id.tv_tender);
            for (TenderSale tenderSale : report.getTenderSales()) {
                if (tenderSale.getTender().equals(tender)) {
                    // Each tender row is matched to its TenderSale by the tender name it shows.
                    // Its net column must equal that tender's sales minus its refunds.
                    assertEquals(tender, AmountUtils.formatAmount(tenderSale.getSaleTotal() - tenderSale.getRefundTotal(), currency), row(tenders, i, R.id.tv_net));
                }
            }
        }
        assertTrue(UiDriver.screen(), UiDriver.findText(tenders, "CASH") != null && UiDriver.findText(tenders, "CARD") != null);
        RecyclerView operators = activity.findViewById(R.id.rv_operators);
        // All of the day's sales fall into a single operator row, whose net and count equal the
        // whole day's.
        assertEquals(1, operators.getAdapter().getItemCount());
        assertEquals(AmountUtils.formatAmount(netBefore + 3500, currency), row(operators, 0, R.id.tv_net));
        assertEquals(String.valueOf(countBefore + 3), row(operators, 0, R.id.tv_transactions));
        // The day's transactions are its sales and refunds, not its one report row.
        ReportViewModel model = new androidx.lifecycle.ViewModelProvider(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout)).get(ReportViewModel.class);
        // The view model is the one scoped to the fragment now in fragment_layout, the report
        // screen. Its count must equal the day's sales plus refunds (countBefore + 3), not the
        // number of report rows.
        assertEquals(Integer.valueOf((int) countBefore + 3), model.getTransactionCount().getValue());
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv_bar_chart)).getAdapter().getItemCount() > 0);
    }
}
