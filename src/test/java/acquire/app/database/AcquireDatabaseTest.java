/*
 * Checks the merchant database through its repositories under Robolectric, with a plain
 * Application. Each test creates its own repositories and rows, using the order and record helpers
 * for sales. It then asserts what comes back: orders joined with their records, deletion by age,
 * filtering by tender and type, listing under an Arabic default locale, and tax, category, product
 * and tip data with the tax amount they yield. After each test the database singleton is emptied,
 * closed and its static field cleared, so no rows or open handle carry into the next test.
 */
package acquire.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import acquire.app.database.beans.OrderFilter;
import acquire.app.database.beans.RecordFilter;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.consts.OrderStatus;
import acquire.app.database.model.Category;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.database.model.Tip;
import acquire.app.database.repository.CategoryRepository;
import acquire.app.database.repository.OrderRepository;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.RecordRepository;
import acquire.app.database.repository.TaxRepository;
import acquire.app.database.repository.TipRepository;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The merchant app's database through its repositories, as the screens and TransactionHelper call
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcquireDatabaseTest {

    /**
     * Runs after every test, failed ones included, so the next test never finds this test's rows.
     */
    @After
    public void closeDatabase() throws Exception {
        // Each test gets a fresh application and files dir, so the singleton must not outlive it.
        Field field = AcquireDatabase.class.getDeclaredField("instance");
        // The field is reached by reflection and made accessible, so its declared access does not
        // block the reset.
        field.setAccessible(true);
        AcquireDatabase db = (AcquireDatabase) field.get(null);
        // A test that never opened the database leaves the field null and needs no clearing.
        if (db != null) {
            db.clearAllTables();
            db.close();
        }
        // Clearing the field keeps the closed instance from being handed to the next test.
        field.set(null, null);
    }

    /**
     * Builds an unsaved order whose total, 1500, equals its one sale item: 2 units of a 750
     * product. The operator may be null, as later tests pass it.
     */
    private static Order order(String orderNo, Date time, String operator) {
        Order order = new Order();
        order.setOrderNo(orderNo);
        order.setOrderTime(time);
        order.setOperator(operator);
        order.setOrderTotal(1500);
        SaleItem item = new SaleItem();
        Product product = new Product();
        product.setProductCode("P1");
        product.setName("Coffee");
        product.setPrice(750);
        item.setProduct(product);
        item.setQuantity(2);
        order.setSaleItems(Collections.singletonList(item));
        return order;
    }

    /**
     * Builds a successful record for an order, with a fixed masked card; the caller gives its
     * amount, tender, type and time.
     */
    private static OrderRecord record(String orderNo, String txnNo, String txnType, String tender, long total, Date time) {
        OrderRecord record = new OrderRecord();
        record.setOrderNo(orderNo);
        record.setTxnNo(txnNo);
        record.setTxnType(txnType);
        record.setTender(tender);
        record.setTotal(total);
        record.setTime(time);
        record.setSuccess(true);
        record.setMaskCard("476173******0119");
        return record;
    }

    @Test
    public void orderWithTwoRecordsIsSavedAndReadBack() {
        OrderRepository orderRepository = new OrderRepository();
        RecordRepository recordRepository = new RecordRepository();
        Date now = new Date();
        // The card record of 1000 and the cash record of 500 together pay the order's 1500, which
        // the sum below checks.
        assertTrue(orderRepository.add(order("240101000001", now, "alice")));
        assertTrue(recordRepository.add(record("240101000001", "T1", "Sale", "Card", 1000, now)));
        assertTrue(recordRepository.add(record("240101000001", "T2", "Sale", "Cash", 500, now)));
        // a second order with the same number is refused
        assertFalse(orderRepository.add(order("240101000001", now, "bob")));

        // The order comes back with its sale items and both records attached.
        OrderWithRecords read = orderRepository.getByOrderNo("240101000001");
        assertNotNull(read);
        assertEquals("alice", read.getOrder().getOperator());
        assertEquals(1500, read.getOrder().getOrderTotal());
        SaleItem item = read.getOrder().getSaleItems().get(0);
        assertEquals("P1", item.getProductCode());
        assertEquals(2, item.getQuantity());
        List<OrderRecord> records = read.getOrderRecords();
        assertEquals(2, records.size());
        // Summing both totals keeps the check independent of the order in which the records are
        // returned.
        assertEquals(1500, records.get(0).getTotal() + records.get(1).getTotal());

        // updating the order keeps its records
        read.getOrder().setOrderStatus(OrderStatus.PAID);
        assertTrue(orderRepository.update(read.getOrder()));
        assertEquals(2, orderRepository.getByOrderNo("240101000001").getOrderRecords().size());
        // A fresh read returns the new status.
        assertEquals(OrderStatus.PAID, orderRepository.getByOrderNo("240101000001").getOrder().getOrderStatus());
    }

    @Test
    public void deletingOldOrdersDeletesTheirRecords() {
        OrderRepository orderRepository = new OrderRepository();
        RecordRepository recordRepository = new RecordRepository();
        Calendar old = Calendar.getInstance();
        // The old order lies 10 days back, past the 7-day cut used below.
        old.add(Calendar.DAY_OF_YEAR, -10);
        Date now = new Date();
        orderRepository.add(order("OLD", old.getTime(), null));
        recordRepository.add(record("OLD", "T1", "Sale", "Card", 100, old.getTime()));
        orderRepository.add(order("NEW", now, null));
        recordRepository.add(record("NEW", "T2", "Sale", "Card", 200, now));

        // Only orders are deleted here; the assertions show that the removed order's records go
        // with it.
        orderRepository.deleteBeforeDays(7);

        assertNull(orderRepository.getByOrderNo("OLD"));
        assertNull(recordRepository.getByTxnNo("T1"));
        assertNotNull(orderRepository.getByOrderNo("NEW"));
        // Only T2, the new order's record, is left.
        assertEquals(1, recordRepository.getCount());
    }

    @Test
    public void filterReturnsOnlyMatchingRecords() {
        OrderRepository orderRepository = new OrderRepository();
        RecordRepository recordRepository = new RecordRepository();
        Date now = new Date();
        orderRepository.add(order("A", now, null));
        orderRepository.add(order("B", now, null));
        recordRepository.add(record("A", "T1", "Sale", "Card", 100, now));
        recordRepository.add(record("A", "T2", "Refund", "Card", 50, now));
        recordRepository.add(record("B", "T3", "Sale", "Cash", 300, now));

        // Card and Sale together match only T1: T2 is a refund and T3 is paid in cash.
        RecordFilter filter = new RecordFilter();
        filter.setTenders(new String[]{"Card"});
        filter.setTxnTypes(new String[]{"Sale"});
        // From and to are the same instant that the records carry.
        filter.setFrom(now);
        filter.setTo(now);
        List<OrderRecord> page = recordRepository.getByRangeDesc(0, 20, filter, null, null);
        assertEquals(1, page.size());
        assertEquals("T1", page.get(0).getTxnNo());
        // The count with the same filter agrees with the page.
        assertEquals(1, recordRepository.getCount(filter, null, null));

        OrderFilter orderFilter = new OrderFilter();
        // Only order B has a cash record (T3), so one order matches and its count agrees.
        orderFilter.setTenders(new String[]{"Cash"});
        List<OrderWithRecords> orders = orderRepository.getByRangeDesc(0, 20, orderFilter, null, null);
        assertEquals(1, orders.size());
        assertEquals("B", orders.get(0).getOrder().getOrderNo());
        assertEquals(1, orderRepository.getCountByRange(orderFilter, null, null));
    }

    @Test
    public void ordersAndRecordsArePagedInAnArabicLocale() {
        OrderRepository orderRepository = new OrderRepository();
        RecordRepository recordRepository = new RecordRepository();
        Date now = new Date();
        orderRepository.add(order("A", now, null));
        recordRepository.add(record("A", "T1", "Sale", "Card", 100, now));
        // The earlier default is kept so the finally block restores it for the tests that follow.
        Locale before = Locale.getDefault();
        // A terminal set to Arabic writes its own digits for numbers.
        Locale.setDefault(new Locale("ar"));
        try {
            // With no filter, the one order and the one record must both be listed under that
            // locale.
            assertEquals(1, orderRepository.getByRangeDesc(0, 20, null, null, null).size());
            assertEquals(1, recordRepository.getByRangeDesc(0, 20, null, null, null).size());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void registerDataIsStoredAndListed() {
        TaxRepository taxRepository = new TaxRepository();
        Tax vat = new Tax();
        vat.setTaxCode("VAT");
        vat.setName("VAT");
        vat.setPercent(10f);
        vat.setEnabled(true);
        vat.setFeeType("PERCENT");
        Tax fee = new Tax();
        fee.setTaxCode("BAG");
        fee.setName("Bag fee");
        fee.setFlatFee(20);
        fee.setEnabled(true);
        fee.setFeeType("FLAT");
        // One tax is a 10 percent rate and the other a flat 20; both are added in one call.
        assertTrue(taxRepository.addTaxes(vat, fee));

        CategoryRepository categoryRepository = new CategoryRepository();
        Category drinks = new Category();
        drinks.setCategoryCode("DRINK");
        drinks.setName("Drinks");
        drinks.setColor("#FF808080");
        // VAT is named twice; the read-back below expects it once, in first-seen order.
        drinks.setTaxCodes(Arrays.asList("VAT", "BAG", "VAT"));
        categoryRepository.addCategories(drinks);

        ProductRepository productRepository = new ProductRepository();
        Product tea = new Product();
        tea.setProductCode("TEA");
        tea.setName("Tea");
        tea.setPrice(1250);
        tea.setCategoryCode("DRINK");
        // Tea is linked to the DRINK category, which names both taxes.
        productRepository.addProducts(tea);

        TipRepository tipRepository = new TipRepository();
        Tip tip = new Tip();
        tip.setPercent(15f);
        tipRepository.addTips(tip);

        assertEquals(2, taxRepository.getAllTaxes().size());
        assertEquals(Arrays.asList("VAT", "BAG"), categoryRepository.getAllCategories().get(0).getTaxCodes());
        assertEquals(1, categoryRepository.getCategoriesByTaxCode("BAG").size());
        assertEquals("Tea", productRepository.getProductsByCategoryCode("DRINK").get(0).getName());
        // A zero delta demands exactly the 15 percent that was stored.
        assertEquals(15f, tipRepository.getAllTips().get(0).getPercent(), 0f);
        // 10 % of 1250 rounds to 125, plus the flat 20
        assertEquals(145, taxRepository.getTaxAmountByProduct(productRepository.getProductByProductCode("TEA")));

        // a disabled tax no longer counts
        vat.setEnabled(false);
        // Once stored, the disabled VAT drops out, and the amount for tea is the flat 20 alone.
        taxRepository.updateTax(vat);
        assertEquals(20, taxRepository.getTaxAmountByProduct(tea));
    }
}
