package acquire.app.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.activity.SplashActivity;
import acquire.app.database.AcquireDatabase;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.operator.InputOperatorFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The merchant's selling jobs from the home screen: Charge, Orders and More tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SellingTest {

    private MainActivity activity;

    @After
    public void closeDatabase() throws Exception {
        // The next test gets a fresh application and files dir: the singleton must not outlive it.
        Field field = AcquireDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AcquireDatabase db = (AcquireDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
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
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull("splash never opened the main screen", next[0]);
        activity = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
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
        if (view instanceof RecyclerView) {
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
        assertNotNull("no '" + text + "' shown", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
            key.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Fragment top() {
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.findFragmentById(R.id.fragment_layout);
    }

    /** Types the amount, charges it by Cash, names the operator and waits for the home screen. */
    private void cashSale(String amount, String operator) throws InterruptedException {
        type(amount);
        View charge = view(R.id.btn_charge);
        assertTrue(charge.isEnabled());
        charge.performClick();
        waitFor(() -> latestDialog() != null);
        Dialog methods = latestDialog();
        assertNotNull("no payment method dialog", methods);
        clickText(methods.getWindow().getDecorView(), "Cash");
        waitFor(() -> top() instanceof InputOperatorFragment);
        assertTrue(top() instanceof InputOperatorFragment);
        EditText name = view(R.id.et_operator);
        name.setText(operator);
        view(R.id.btn_done).performClick();
        waitFor(() -> top() instanceof MainFragment);
        assertTrue("sale never returned home: " + top(), top() instanceof MainFragment);
    }

    @Test
    public void keypadCashSaleIsListedInOrders() throws Exception {
        startHome();
        cashSale("1250", "Alice");

        view(R.id.navigation_orders).performClick();
        waitFor(() -> findText(root(), "12.50") != null);
        assertNotNull("the order is not listed", findText(root(), "12.50"));
        clickText(root(), "12.50");
        waitFor(() -> findText(root(), "Alice") != null);
        assertNotNull(findText(root(), "Alice"));
    }
}
