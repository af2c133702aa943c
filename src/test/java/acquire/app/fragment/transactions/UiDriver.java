package acquire.app.fragment.transactions;

import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.activity.SplashActivity;
import acquire.app.utils.TransactionHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.ActivityStackManager;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under test as a user does: runs the main looper, starts the activities the app
 * asks for, finds texts on screen and taps them.
 */
public final class UiDriver {

    private static MainActivity main;
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private UiDriver() {
    }

    /**
     * Runs the looper (and starts requested activities) until the condition holds or the time is up.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            pump();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        pump();
        return condition.getAsBoolean();
    }

    public static void idle(long ms) throws InterruptedException {
        waitFor(() -> false, ms);
    }

    private static void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
                controllers.add(controller);
                Activity started = controller.get();
                if (started instanceof MainActivity) {
                    main = (MainActivity) started;
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // A finished activity is destroyed, as the system does.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controllers.remove(controller);
                controller.pause().stop().destroy();
            }
        }
        for (Activity activity : activities()) {
            layout(activity.getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            layout(dialog.getWindow().getDecorView());
        }
    }

    private static List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        Activity top = ActivityStackManager.getTopBaseActivity();
        if (top != null) {
            list.add(top);
        }
        return list;
    }

    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /**
     * Starts the launcher as the phone does and returns the main screen that it opens.
     */
    public static MainActivity startMain() throws InterruptedException {
        main = null;
        // The clock starts again with each test, a click time kept from an earlier test is dropped.
        try {
            java.lang.reflect.Field last = com.selveto.hapay.uikit.ViewUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        controllers.add(Robolectric.buildActivity(SplashActivity.class).setup());
        if (!waitFor(() -> main != null, 30_000)) {
            throw new AssertionError("the launcher never opened the main screen");
        }
        TerminalRepository.init(RuntimeEnvironment.getApplication());
        idle(300);
        return main;
    }

    /**
     * Taps the More tab of the home screen, then the named entry of its menu.
     */
    public static void openMoreMenu(MainActivity activity, int nameId) throws InterruptedException {
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.findViewById(R.id.navigation_more).performClick();
        String name = activity.getString(nameId);
        idle(300);
        // The menu is cut into pages: swipe through them until the entry shows.
        ViewPager2 pages = activity.findViewById(R.id.viewpager);
        for (int i = 0; pages != null && i < pages.getAdapter().getItemCount()
                && findText(activity.getWindow().getDecorView(), name) == null; i++) {
            pages.setCurrentItem(i, false);
            idle(300);
        }
        if (!waitFor(() -> findText(activity.getWindow().getDecorView(), name) != null, 5000)) {
            throw new AssertionError("no menu entry " + name + ": " + screen());
        }
        clickRow(findText(activity.getWindow().getDecorView(), name));
        idle(500);
    }

    /**
     * Taps More -> Settings, then the named entry of the settings screen.
     */
    public static void openSetting(MainActivity activity, int nameId) throws InterruptedException {
        openMoreMenu(activity, R.string.app_menu_settings);
        clickRow(findText(activity.getWindow().getDecorView(), activity.getString(nameId)));
        idle(500);
    }

    /**
     * The first shown text view whose text starts with the prefix.
     */
    public static TextView findText(View view, String prefix) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The screen shown in the main screen's fragment area.
     */
    public static View shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout).requireView();
    }

    /**
     * Where the view's left edge lies on the screen, as it is laid out now.
     */
    public static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /**
     * Where the view's top edge lies on the screen, as it is laid out now.
     */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Where the view's bottom edge lies on the screen, as it is laid out now.
     */
    public static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /**
     * Waits for the text to show on the activity's screen and taps it.
     */
    public static void tap(Activity activity, String text) throws InterruptedException {
        if (!waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null, 5000)) {
            throw new AssertionError("no " + text + ": " + screen());
        }
        clickRow(findText(activity.getWindow().getDecorView(), text));
        idle(500);
    }

    /**
     * Taps the nearest clickable view that holds this one.
     */
    public static void clickRow(View view) {
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing clickable around " + view);
        }
        // A user's taps are at least half a second apart: the app drops taps that come faster.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        target.performClick();
    }

    /**
     * Runs a transaction as the charge screen does: the record and its order are saved through
     * TransactionHelper before and after the flow. The given texts are tapped in turn as they show up
     * in the flow's screens. Returns the result once the flow has ended.
     */
    public static TxnResult runTransaction(TxnRequest request, long timeoutMs, String... taps) throws InterruptedException {
        AtomicReference<TxnResult> result = new AtomicReference<>();
        ThreadPool.execute(() -> TransactionHelper.executeTransaction(request, new TxnListener() {
            @Override
            public TxnResult onAddPreRecord(TxnResult txnResult) {
                return TransactionHelper.createOrder(null, txnResult);
            }

            @Override
            public void onResult(boolean success, TxnResult txnResult) {
                if (txnResult == null) {
                    txnResult = new TxnResult();
                    txnResult.setMessage("no result");
                } else if (txnResult.getOrderNo() != null) {
                    TransactionHelper.updateOrder(success, txnResult);
                }
                result.set(txnResult);
            }
        }));
        int[] next = {0};
        waitFor(() -> {
            if (next[0] < taps.length) {
                Activity top = ActivityStackManager.getTopBaseActivity();
                TextView text = top == null ? null : findText(top.getWindow().getDecorView(), taps[next[0]]);
                if (text != null) {
                    clickRow(text);
                    next[0]++;
                }
            }
            return result.get() != null;
        }, timeoutMs);
        return result.get();
    }

    /**
     * All texts shown in the top activity and its latest dialog (for failure messages).
     */
    public static String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = ActivityStackManager.getTopBaseActivity();
        if (top != null) {
            sb.append(top.getClass().getSimpleName()).append(':');
            texts(top.getWindow().getDecorView(), sb);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append(" | dialog:");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
