/*
 * Tests that TransactionHelper folds saved transaction records into one Report row per day, and
 * that it rebuilds an order's totals and status from that order's records. The day's report
 * carries sale and refund totals and counts, with breakdowns by hour, by tender and by operator.
 * The records carry no operator, so each test stores its orders through OrderRepository before it
 * feeds records in, and the operator totals follow the order numbers. After each test,
 * closeDatabase empties and drops the database singleton, so every test starts from empty tables.
 */
package acquire.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import acquire.app.database.beans.HourSale;
import acquire.app.database.beans.OperatorSale;
import acquire.app.database.beans.TenderSale;
import acquire.app.database.consts.OrderStatus;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.Report;
import acquire.app.database.repository.OrderRepository;
import acquire.app.database.repository.RecordRepository;
import acquire.app.database.repository.ReportRepository;
import acquire.app.utils.TransactionHelper;

import android.app.Application;

import com.selveto.hipay.base.bean.AmountDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

/**
 * A day's report as TransactionHelper builds it after each successful transaction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportTest {

    /**
     * Clears every table, closes the database and nulls the singleton field. Without this, rows
     * from one test would add to the next test's day report and break its exact totals.
     */
    @After
    public void closeDatabase() throws Exception {
        // The singleton is held in a private static field, so it is read and reset through
        // reflection. The null passed to get and set stands for the static target.
        Field field = AcquireDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AcquireDatabase db = (AcquireDatabase) field.get(null);
        // The instance is still null when a test never touched the database, and then there is
        // nothing to clear or close.
        if (db != null) {
            db.clearAllTables();
            db.close();
        }
        // Dropping the closed instance keeps the next test from being handed a database that is
        // already closed.
        field.set(null, null);
    }

    private static Order order(String orderNo, String operator, Date time) {
        Order order = new Order();
        order.setOrderNo(orderNo);
        order.setOperator(operator);
        order.setOrderTime(time);
        return order;
    }

    /**
     * Builds a record with amountTarget 1. A direction of 1 is typed "Sale" and any other
     * direction is typed "Refund"; the tests below use both 0 and -1 for refunds.
     */
    private static OrderRecord sale(String orderNo, String tender, long total, int direction, Date time) {
        OrderRecord record = new OrderRecord();
        record.setOrderNo(orderNo);
        record.setTender(tender);
        record.setTotal(total);
        record.setAmountTarget(1);
        record.setDirection(direction);
        record.setTime(time);
        record.setTxnType(direction == 1 ? "Sale" : "Refund");
        return record;
    }

    @Test
    public void reportSumsDaySalesByHourTenderAndOperator() {
        OrderRepository orderRepository = new OrderRepository();
        Calendar c = Calendar.getInstance();
        // This is 5 March 2024 at 09:15. Changing only the hour to 14 below keeps the same
        // calendar day, so all four records land in one report but in two hour buckets.
        c.set(2024, Calendar.MARCH, 5, 9, 15, 0);
        Date nine = c.getTime();
        c.set(Calendar.HOUR_OF_DAY, 14);
        Date two = c.getTime();
        // Order O1 belongs to alice and O2 to bob; the operator totals below are checked against
        // these pairs.
        for (String[] o : new String[][]{{"O1", "alice"}, {"O2", "bob"}}) {
            orderRepository.add(order(o[0], o[1], nine));
        }

        // Three sales (1000 + 500 + 2000 = 3500, count 3) and one refund of 300 (count 1) are fed
        // in one by one, as after each successful transaction.
        TransactionHelper.updateReport(sale("O1", "Card", 1000, 1, nine));
        TransactionHelper.updateReport(sale("O1", "Cash", 500, 1, nine));
        TransactionHelper.updateReport(sale("O2", "Card", 2000, 1, two));
        TransactionHelper.updateReport(sale("O1", "Card", 300, 0, two));

        Report report = new ReportRepository().getByDay(two);
        assertNotNull(report);
        assertEquals(3500, report.getSaleTotal());
        assertEquals(3, report.getSaleCount());
        assertEquals(300, report.getRefundTotal());
        assertEquals(1, report.getRefundCount());
        assertEquals(2, report.getHourSales().size());
        for (HourSale hourSale : report.getHourSales()) {
            // Refunds stay out of the hourly sale totals. Hour 9 holds 1000 + 500 = 1500. Hour 14
            // holds only the 2000 sale, because the 300 refund at that hour is not added.
            assertEquals(hourSale.getHour() == 9 ? 1500 : 2000, hourSale.getSaleTotal());
        }
        for (TenderSale tenderSale : report.getTenderSales()) {
            // Card is 1000 + 2000 = 3000 and Cash is 500; the 300 card refund does not lower the
            // card's sale total.
            assertEquals("Card".equals(tenderSale.getTender()) ? 3000 : 500, tenderSale.getSaleTotal());
        }
        for (OperatorSale operatorSale : report.getOperatorSales()) {
            // Alice's order O1 sold 1000 + 500 = 1500 and bob's order O2 sold 2000; the refund on
            // O1 does not count against alice's sale total.
            assertEquals("alice".equals(operatorSale.getOperator()) ? 1500 : 2000, operatorSale.getSaleTotal());
        }
        // Four updates on one day are merged into a single report row, not one row per record.
        assertEquals(1, new ReportRepository().getAll().size());
    }

    @Test
    public void refundedTipIsKeptAsAPositiveRefundAmount() {
        Date now = new Date();
        new OrderRepository().add(order("O3", "alice", now));
        AmountDetail tip = new AmountDetail();
        tip.setTip(200);
        OrderRecord sale = sale("O3", "Card", 1200, 1, now);
        sale.setAmountDetail(tip);
        OrderRecord refund = sale("O3", "Card", 1200, -1, now);
        refund.setAmountDetail(tip);

        TransactionHelper.updateReport(sale);
        TransactionHelper.updateReport(refund);

        // Refund totals are positive and the screens subtract them from the sales.
        Report report = new ReportRepository().getByDay(now);
        // The refund of the whole 1200 sale is kept as +1200 and its 200 tip as +200. Sale tip
        // minus refund tip gives a net tip of 200 - 200 = 0.
        assertEquals(1200, report.getRefundTotal());
        assertEquals(200, report.getRefundAmountDetail().getTip());
        assertEquals(0, report.getSaleAmountDetail().getTip() - report.getRefundAmountDetail().getTip());
    }

    /**
     * The records are written straight to RecordRepository, and updateOrder then rebuilds O4 from
     * them. A PreAuth of 1000 and its VoidPreAuth of 1000 (both with amountTarget 2) cancel out,
     * leaving nothing authorised or captured and the order UNCAPTURED.
     */
    @Test
    public void voidedPreAuthLeavesTheOrderNotCapturedNotRefunded() {
        Date now = new Date();
        Order order = order("O4", "alice", now);
        order.setOrderTotal(1000);
        order.setOpenTxnType("PreAuth");
        new OrderRepository().add(order);
        OrderRecord preAuth = sale("O4", "Card", 1000, 1, now);
        preAuth.setTxnNo("T1");
        preAuth.setTxnType("PreAuth");
        preAuth.setAmountTarget(2);
        OrderRecord preAuthVoid = sale("O4", "Card", 1000, -1, now);
        preAuthVoid.setTxnNo("T2");
        preAuthVoid.setTxnType("VoidPreAuth");
        preAuthVoid.setAmountTarget(2);
        RecordRepository recordRepository = new RecordRepository();
        recordRepository.add(preAuth);
        recordRepository.add(preAuthVoid);

        TransactionHelper.updateOrder("O4");

        Order read = new OrderRepository().getByOrderNo("O4").getOrder();
        assertEquals(0, read.getCapturedTotal());
        assertEquals(0, read.getAuthTotal());
        assertEquals(OrderStatus.UNCAPTURED, read.getOrderStatus());
    }
}
