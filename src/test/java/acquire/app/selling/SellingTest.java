package acquire.app.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.ScreenDump;
import acquire.app.database.model.Order;
import acquire.app.database.model.Product;
import acquire.app.database.repository.ProductRepository;
import acquire.app.database.repository.OrderRepository;
import acquire.app.activity.MainActivity;
import acquire.app.activity.SplashActivity;
import acquire.app.database.AcquireDatabase;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.main.orders.details.OrderDetailFragment;
import acquire.app.fragment.main.orders.details.records.trasaction.OrderTransactionFragment;
import acquire.app.fragment.operator.InputOperatorFragment;
import acquire.app.utils.init.InitManager;
import acquire.app.utils.init.StartUpWork;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.processor.hipay.datatbase.HiPayProcessorDatabase;
import acquire.hipay.fragment.cash.InputReceivedCashFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.newland.nsdk.core.api.internal.printer.Printer;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.hicore.data.HiCoreDatabase;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The merchant's selling jobs from the home screen: Charge, Orders and More tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellingTest {

    private MainActivity activity;
    private ActivityController<HiPayTransActivity> flow;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        StartUpWork.awaitEnd();
        // The next test gets a fresh application and files dir: the singleton must not outlive it.
        closeDatabase();
    }

    /** Each test has fresh files: no database singleton may outlive the test that opened it. */
    private static void closeDatabase() throws Exception {
        for (Class<?> type : new Class<?>[]{AcquireDatabase.class, HiPayProcessorDatabase.class, HiCoreDatabase.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            RoomDatabase db = (RoomDatabase) field.get(null);
            if (db != null) {
                db.close();
            }
            field.set(null, null);
        }
    }

    @Before
    @SuppressWarnings("unchecked")
    public void freshTerminal() throws Exception {
        // The fast-click guard keeps the last click time in a static field, while each test's
        // clock starts again from its base: a time from an earlier test would drop every click.
        Field last = ViewUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Init is process-wide while each test has a fresh terminal (application, files,
        // settings). An init left over from an earlier test is run again for this one before any
        // screen exists, as App.onCreate does on a first start.
        if (!processing().get() && InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS) {
            resetInit();
            InitManager.init(RuntimeEnvironment.getApplication());
            waitFor(() -> InitManager.getInitState().getValue() == InitManager.InitState.SUCCESS);
        }
        closeDatabase();
    }

    private static AtomicBoolean processing() throws Exception {
        Field processing = InitManager.class.getDeclaredField("INIT_PROCESSING");
        processing.setAccessible(true);
        return (AtomicBoolean) processing.get(null);
    }

    @SuppressWarnings("unchecked")
    private static void resetInit() throws Exception {
        Field useCases = InitManager.class.getDeclaredField("useCases");
        useCases.setAccessible(true);
        ((List<?>) useCases.get(null)).clear();
        processing().set(false);
        for (String name : new String[]{"initState", "PaymentInitState"}) {
            Field state = InitManager.class.getDeclaredField(name);
            state.setAccessible(true);
            ((MutableLiveData<InitManager.InitState>) state.get(null)).setValue(InitManager.InitState.IDLE);
        }
    }

    /** Where the view lies in its window, the window laid out again at its size. */
    private static int[] frame(View view) {
        View root = view.getRootView();
        List<View> all = new ArrayList<>();
        collect(root, v -> true, all);
        all.forEach(View::forceLayout);
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return windowFrame(view);
    }

    /** Where the view lies in its window now. */
    private static int[] windowFrame(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    /** The lower view lies wholly below the upper one. */
    static void assertBelow(View upper, View lower) {
        int[] up = frame(upper);
        int[] low = frame(lower);
        assertTrue(java.util.Arrays.toString(up) + " over " + java.util.Arrays.toString(low), up[3] <= low[1]);
    }

    /** The label lies on the value's line, left of it. */
    static void assertBeside(View label, View value) {
        int[] l = frame(label);
        int[] v = frame(value);
        assertTrue(java.util.Arrays.toString(l) + " beside " + java.util.Arrays.toString(v),
                l[2] <= v[0] && l[1] < v[3] && v[1] < l[3]);
    }

    /** What the screen shows, for failure messages. */
    private static String texts(View root) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown(), found);
        StringBuilder sb = new StringBuilder();
        for (View v : found) {
            sb.append('|').append(((TextView) v).getText());
        }
        return sb.toString();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startHome() throws InterruptedException {
        ShadowBuild.setModel("UNKNOWN-MODEL");
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        controllers.add(splashController);
        SplashActivity splash = splashController.get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("splash never opened the main screen", next[0]);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        controllers.add(main);
        activity = main.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** The first shown view under root whose text contains the given text. */
    private static View findText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains(text), found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, Predicate<View> match, List<View> out) {
        if (view instanceof RecyclerView && (view.getWidth() == 0 || !(view.getContext() instanceof MainActivity))) {
            // Lists in dialogs are laid out here as the screen would.
            layout(view);
        }
        if (match.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, out);
            }
        }
    }

    /** Clicks the row (or button) that shows the text: the text's nearest clickable ancestor. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no '" + text + "' shown in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A user's tap: the click, then a pause as long as a person's (taps closer are dropped). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private <T extends View> T view(int id) {
        return root().findViewById(id);
    }

    private Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void type(String keys) {
        // The keypad's keys are views of ChargeKeyboard, found by their ids.
        for (char c : keys.toCharArray()) {
            int id;
            switch (c) {
                case 'x': id = R.id.key_qtd; break;
                case '+': id = R.id.key_add; break;
                default: id = activity.getResources().getIdentifier("key" + c, "id", activity.getPackageName());
            }
            View key = view(id);
            assertNotNull("no key " + c, key);
            tap(key);
        }
    }

    private Fragment top() {
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.findFragmentById(R.id.fragment_layout);
    }

    /** Types the amount, charges it by Cash, names the operator and waits for the home screen. */
    private void cashSale(String amount, String operator) throws InterruptedException {
        // Settings → System: the operator is asked for on each charge.
        TerminalRepository.setBoolean("operatorEnabled", true);
        type(amount);
        View charge = view(R.id.btn_charge);
        assertTrue(charge.isEnabled());
        tap(charge);
        waitFor(() -> latestDialog() != null);
        Dialog methods = latestDialog();
        assertNotNull("no payment method dialog", methods);
        clickText(methods.getWindow().getDecorView(), "Cash");
        waitFor(() -> top() instanceof InputOperatorFragment);
        assertTrue("no operator step: " + top() + " dialog " + latestDialog(), top() instanceof InputOperatorFragment);
        EditText name = view(R.id.et_operator);
        name.setText(operator);
        Fragment before = top();
        tap(view(R.id.btn_done));
        // The payment flow runs in its own activity, started as the terminal starts it.
        waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(HiPayTransActivity.class.getName())) {
                flow = Robolectric.buildActivity(HiPayTransActivity.class, started).setup();
                controllers.add(flow);
            }
            payCash();
            return top() instanceof MainFragment && top() != before;
        });
        assertTrue("sale never returned home: " + top() + " flow " + (flow == null ? null
                : flow.get().mSupportDelegate.getTopFragment()), top() instanceof MainFragment && top() != before);
    }

    /** On the flow's cash screen: takes the first suggested amount received and confirms it. */
    private void payCash() {
        if (flow == null || !(flow.get().mSupportDelegate.getTopFragment() instanceof InputReceivedCashFragment)) {
            return;
        }
        View screen = flow.get().mSupportDelegate.getTopFragment().requireView();
        RecyclerView amounts = screen.findViewById(acquire.hipay.R.id.rv_amounts);
        layout(amounts);
        if (amounts.getChildCount() > 0) {
            tap(amounts.getChildAt(0));
            tap(screen.findViewById(acquire.hipay.R.id.btn_confirm));
        }
    }

    private void openOrders() throws InterruptedException {
        tap(view(R.id.navigation_orders));
        waitFor(() -> findText(root(), "$12.50") != null);
    }

    @Test
    public void keypadCashSaleIsListedInOrdersWithItsRecord() throws Exception {
        startHome();
        cashSale("1250", "Alice");

        openOrders();
        assertNotNull("the order is not listed", findText(root(), "$12.50"));
        clickText(root(), "$12.50");
        waitFor(() -> top() instanceof OrderDetailFragment && findText(root(), "Alice") != null);
        assertNotNull("the operator is not shown", findText(root(), "Alice"));
        ScreenDump.saveIfAsked(activity, "order-summary");
        // The summary's total carries its label beside it.
        TextView total = top().requireView().findViewById(R.id.tv_total);
        View totalLabel = ((ViewGroup) total.getParent()).getChildAt(0);
        assertEquals("Total", totalLabel instanceof TextView ? ((TextView) totalLabel).getText().toString() : null);
        assertBeside(totalLabel, total);
        // A paid order offers no action: its button carries no placeholder word.
        assertNotEquals("Main", ((TextView) top().requireView().findViewById(R.id.btn_main)).getText().toString());
        clickText(root(), "Transactions");
        waitFor(() -> findText(root(), "Cash") != null);
        assertNotNull("the cash record is not shown", findText(root(), "Cash"));
        // The record's screen: its print control shows.
        clickText(root(), "Cash Approved");
        waitFor(() -> top() instanceof OrderTransactionFragment);
        ScreenDump.saveIfAsked(activity, "order-transaction");
        ImageView print = top().requireView().findViewById(R.id.iv_print);
        assertNotNull(print.getDrawable());
        assertBelow(top().requireView().findViewById(R.id.tv_txn_type), findText(root(), "Time"));
    }

    @Test
    public void afterASaleHomeShowsNoDialogAndTheNextChargeItsNewAmount() throws Exception {
        startHome();
        cashSale("3130", "Alice");
        assertEquals("a dialog is back on the home screen", null, latestDialog());
        type("700");
        tap(view(R.id.btn_charge));
        waitFor(() -> latestDialog() != null);
        assertNotNull("no payment method dialog", latestDialog());
        assertNotNull(texts(latestDialog().getWindow().getDecorView()),
                findText(latestDialog().getWindow().getDecorView(), "$7.00"));
    }

    @Test
    public void flatServiceFeeIsChargedToTheCent() throws Exception {
        startHome();
        // Settings → Tax and service fee: a flat service fee of 2.10.
        TerminalRepository.setBoolean("serviceFeeEnabled", true);
        TerminalRepository.setString("serviceFeeType", "FLAT");
        TerminalRepository.setString("serviceFeeFlat", "2.10");
        type("1000");
        tap(view(R.id.btn_charge));
        waitFor(() -> latestDialog() != null);
        assertNotNull("no payment method dialog", latestDialog());
        TextView fee = latestDialog().findViewById(R.id.tv_service_fee);
        assertEquals("$2.10", fee.getText().toString());
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        startHome();
        View charge = view(R.id.btn_charge);
        assertEquals("Charge", ((TextView) charge).getText().toString());
        tap(charge);
        // The keypad's Enter charges too: nothing is charged for nothing.
        type("0");
        tap(charge);
        assertEquals(null, latestDialog());
        assertTrue(top() instanceof MainFragment);
    }

    @Test
    public void countBackspacedToABareTimesChargesOneItem() throws Exception {
        startHome();
        backspaceCountToABareTimes();
        assertEquals("Charge $1.00", ((TextView) view(R.id.btn_charge)).getText().toString());
        // The N560K's home has a keypad of its own.
        ShadowBuild.setModel("N560K");
        ActivityController<MainActivity> n560k = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(n560k);
        activity = n560k.get();
        shadowOf(Looper.getMainLooper()).idle();
        backspaceCountToABareTimes();
    }

    /** Types 1.00 x 3, then takes the count back: one item is left, and the totals say so. */
    private void backspaceCountToABareTimes() {
        type("100x3");
        tap(view(R.id.keyBack));
        assertEquals("$1.00 x", ((TextView) view(R.id.tv_amount)).getText().toString());
        String totals = ((TextView) view(R.id.tv_tax_desc)).getText().toString();
        assertTrue(totals, totals.endsWith("Total $1.00"));
    }

    @Test
    public void productFromCatalogueGetsItsTaxInTheCart() throws Exception {
        startHome();
        // A product without a picture shows its name in the picture's place.
        Product water = new Product();
        water.setProductCode("P009");
        water.setName("Water");
        water.setPrice(100);
        water.setCategoryCode("DRINK");
        new ProductRepository().addProducts(water);
        clickText(root(), "Products");
        waitFor(() -> findText(root(), "Coffee") != null && findText(root(), "Water") != null);
        View tile = findText(root(), "Water");
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        assertBelow(tile.findViewById(R.id.tv_textImage), tile.findViewById(R.id.tv_name));
        // Coffee 3.50 is a drink, taxed with VAT 10% by the default parameters.
        clickText(root(), "Coffee");
        waitFor(() -> view(R.id.cv_cart).getVisibility() == View.VISIBLE);
        ScreenDump.saveIfAsked(activity, "products");
        // Its tile counts 1 on its picture's corner.
        View coffee = findText(root(), "Coffee");
        while (!(coffee.getParent() instanceof RecyclerView)) {
            coffee = (View) coffee.getParent();
        }
        int[] picture = frame(coffee.findViewById(R.id.iv_icon));
        int[] badge = frame(coffee.findViewById(R.id.cv_count));
        assertTrue(java.util.Arrays.toString(badge) + " not on " + java.util.Arrays.toString(picture), picture[0] <= badge[0]
                && badge[2] <= picture[2] && picture[1] <= badge[1] && badge[3] <= picture[3]);
        assertEquals("1", ((TextView) view(R.id.tv_cart_count)).getText().toString());
        assertTrue(((TextView) view(R.id.btn_charge)).getText().toString(),
                ((TextView) view(R.id.btn_charge)).getText().toString().contains("3.85"));
        tap(view(R.id.cv_cart));
        waitFor(() -> latestDialog() != null);
        Dialog cart = latestDialog();
        assertNotNull("the cart does not open", cart);
        assertNotNull(findText(cart.getWindow().getDecorView(), "Coffee"));
        assertNotNull("the cart shows no tax", findText(cart.getWindow().getDecorView(), "0.35"));
        // findText lays the list out alone: the sheet is laid out again as its window does.
        View sheet = cart.getWindow().getDecorView();
        sheet.findViewById(R.id.rv_items).requestLayout();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(sheet.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sheet.getHeight(), View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, sheet.getWidth(), sheet.getHeight());
        waitFor(() -> ((ImageView) sheet.findViewById(R.id.iv_product)).getDrawable() != null);
        ScreenDump.saveIfAsked(sheet, "cart");
        // Each control of the sheet and of its line shows its picture or word.
        for (int id : new int[]{R.id.iv_close, R.id.iv_add, R.id.iv_reduce, R.id.iv_delete}) {
            ImageView control = sheet.findViewById(id);
            assertTrue(control.getResources().getResourceEntryName(id) + " shows nothing",
                    control.isShown() && control.getDrawable() != null && control.getWidth() > 0);
        }
        assertTrue(((TextView) sheet.findViewById(R.id.tv_clear)).getText().length() > 0);
        // Title on top, the lines, the total, Charge at the bottom; a line is one row, left to right.
        assertTrue("the title is not above the lines", windowFrame(sheet.findViewById(R.id.tv_title))[1] < windowFrame(sheet.findViewById(R.id.rv_items))[1]);
        assertTrue("the total is not below the lines", windowFrame(sheet.findViewById(R.id.tv_total_amount))[1] > windowFrame(sheet.findViewById(R.id.rv_items))[1]);
        assertTrue("Charge is not below the total", windowFrame(sheet.findViewById(R.id.btn_charge))[1] > windowFrame(sheet.findViewById(R.id.tv_total_amount))[1]);
        int[] row = {R.id.tv_item_name, R.id.iv_reduce, R.id.tv_cart_count, R.id.iv_add, R.id.iv_delete};
        for (int i = 1; i < row.length; i++) {
            assertTrue("the cart line is not one row", windowFrame(sheet.findViewById(row[i - 1]))[0] < windowFrame(sheet.findViewById(row[i]))[0]);
        }
        // Charged, the order's summary shows the tax beside its label.
        cart.dismiss();
        cashSale("", "Alice");
        tap(view(R.id.navigation_orders));
        waitFor(() -> findText(root(), "$3.85") != null);
        clickText(root(), "$3.85");
        waitFor(() -> top() instanceof OrderDetailFragment && findText(root(), "Alice") != null);
        ScreenDump.saveIfAsked(activity, "order-summary-tax");
        TextView tax = top().requireView().findViewById(R.id.tv_tax);
        assertEquals("$0.35", tax.getText().toString());
        assertBeside(((ViewGroup) tax.getParent()).getChildAt(0), tax);
    }

    @Test
    public void orderFilterShowsOnlyMatchingOrders() throws Exception {
        startHome();
        cashSale("1250", "Alice");
        openOrders();

        tap(view(R.id.iv_filter));
        Dialog filter = latestDialog();
        assertNotNull("no filter dialog", filter);
        View sheet = filter.getWindow().getDecorView();
        ScreenDump.saveIfAsked(sheet, "order-filter");
        // Title and labelled dates on top, the choices below them, Reset and Apply at the bottom.
        assertNotNull(findText(sheet, "Filter"));
        assertBeside(findText(sheet, "From"), sheet.findViewById(R.id.tv_date_from));
        assertBelow(sheet.findViewById(R.id.rl_date_to), findText(sheet, "CARD"));
        // Apply lies below the scrolling part that holds the dates and choices; a date picker
        // opens there below the choices, scrolled into sight, and covers none of them.
        assertBelow(sheet.findViewById(R.id.nested_scroll), sheet.findViewById(R.id.btn_apply));
        tap(sheet.findViewById(R.id.rl_date_to));
        ScreenDump.saveIfAsked(sheet, "order-filter-date");
        int[] picker = windowFrame(sheet.findViewById(R.id.endSpinner));
        int[] scrolled = windowFrame(sheet.findViewById(R.id.nested_scroll));
        assertTrue("the date picker is out of sight", picker[1] >= scrolled[1] && picker[3] <= scrolled[3]);
        assertBelow(findText(sheet, "FINGERPRINT"), sheet.findViewById(R.id.endSpinner));
        tap(sheet.findViewById(R.id.iv_date_delete));
        clickText(sheet, "CARD");
        tap(filter.getWindow().getDecorView().findViewById(R.id.btn_apply));
        waitFor(() -> findText(root(), "$12.50") == null);
        assertEquals("a cash order passes a card filter: " + texts(root()), null, findText(root(), "$12.50"));

        tap(view(R.id.iv_filter));
        filter = latestDialog();
        clickText(filter.getWindow().getDecorView(), "CARD");
        clickText(filter.getWindow().getDecorView(), "CASH");
        tap(filter.getWindow().getDecorView().findViewById(R.id.btn_apply));
        waitFor(() -> findText(root(), "$12.50") != null);
        assertNotNull("the cash order is filtered out", findText(root(), "$12.50"));
    }

    @Test
    public void orderDetailReprintsTheOrderReceipt() throws Exception {
        startHome();
        cashSale("1250", "Alice");
        openOrders();
        clickText(root(), "$12.50");
        waitFor(() -> top() instanceof OrderDetailFragment);
        Printer printer = (Printer) NSDKModuleManagerImpl.getInstance().getModule("PRINTER");
        int before = printer.getPages().size();
        tap(view(R.id.tv_order_print));
        waitFor(() -> printer.getPages().size() > before);
        assertTrue("nothing was printed: " + top() + " " + ShadowToast.getTextOfLatestToast(),
                printer.getPages().size() > before);
        Printer.Page page = printer.getPages().get(before);
        // Header, order number, status, items, totals and the end line.
        assertTrue("lines " + page.lines.size(), page.lines.size() >= 6);
        assertTrue(page.png.isFile());
    }

    @Test
    public void moreShowsTodaysTotals() throws Exception {
        startHome();
        cashSale("1250", "Alice");
        tap(view(R.id.navigation_more));
        waitFor(() -> "12.50".equals(((TextView) view(R.id.tv_total_amount)).getText().toString()));
        assertEquals(texts(root()), "12.50", ((TextView) view(R.id.tv_total_amount)).getText().toString());
        assertEquals("1 transactions", ((TextView) view(R.id.tv_total_count)).getText().toString());
        // The menu grid offers the transactions that are not on the charge menu.
        assertNotNull(findText(root(), "Void sale"));
    }

    @Test
    public void oldOrdersAreCleanedUpWhenANewOrderIsMade() throws Exception {
        startHome();
        // Orders are kept 30 days (Settings → System): an order made 40 days ago goes with the
        // next new order, one made 10 days ago stays.
        TerminalRepository.setInt("orderRetentionDays", 30);
        OrderRepository orders = new OrderRepository();
        orders.add(oldOrder("OLD000000040", 40));
        orders.add(oldOrder("OLD000000010", 10));
        cashSale("1250", "Alice");
        assertEquals("an order past retention is kept", null, orders.getByOrderNo("OLD000000040"));
        assertNotNull("an order within retention is deleted", orders.getByOrderNo("OLD000000010"));
    }

    private static Order oldOrder(String orderNo, int daysAgo) {
        Order order = new Order();
        order.setOrderNo(orderNo);
        order.setOrderTime(new Date(System.currentTimeMillis() - daysAgo * 24L * 3600_000L));
        order.setOrderTotal(100);
        order.setCurrencyCode("840");
        return order;
    }
}
