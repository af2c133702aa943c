/*
 * Drives the currency picker from System settings. The test waits for app initialisation, opens
 * SettingSystemFragment on a main activity, taps the currency row, searches for "EUR" and taps the
 * single result. It then checks that the numeric code is stored, that the screen returns to System
 * settings, and that the row shows the code and name. The main looper is driven by hand with idle,
 * and the picker's list is measured and laid out by hand, so that its items exist as child views.
 */
package acquire.app.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.R;
import acquire.app.activity.MainActivity;
import acquire.app.fragment.settings.system.CurrencyFragment;
import acquire.app.fragment.settings.system.SettingSystemFragment;
import acquire.app.utils.init.InitManager;
import acquire.app.utils.init.StartUpWork;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * System settings: the currency row opens the currency picker; a search and a tap store the
 * currency and the row shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemCurrencyTest {
    /**
     * Waits for start-up background work so it does not run on into the next test.
     */
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    /**
     * Advances the main looper five times by 100 ms, 500 ms in all, running the posted work and
     * animations that are due.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Depth-first search in child order: returns the first TextView whose text starts with the
     * prefix, or null if none does. A prefix allows matching a row whose text continues past the
     * searched part.
     */
    private static TextView findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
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
     * The row of a settings list that holds the view.
     */
    private static View row(View view) {
        // Climbs parents until it reaches the direct child of a RecyclerView, which is the
        // clickable row. The view must lie inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void pickedCurrencyIsStoredAndShown() throws InterruptedException {
        // Polls for up to 20 s until initialisation reports SUCCESS, idling the looper between
        // polls. After the time runs out, the test goes on anyway.
        long end = System.currentTimeMillis() + 20_000;
        while (InitManager.getInitState().getValue() != InitManager.InitState.SUCCESS && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        TerminalRepository.init(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches straight to the System settings fragment instead of navigating through More →
        // Settings.
        activity.mSupportDelegate.switchContent(new SettingSystemFragment());
        idle();

        String title = activity.getString(R.string.app_system_item_currency_code);
        TextView currencyTitle = findText(activity.getWindow().getDecorView(), title);
        assertNotNull(currencyTitle);
        row(currencyTitle).performClick();
        idle();
        CurrencyFragment picker = (CurrencyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        assertNotNull(picker);

        SearchView search = picker.requireView().findViewById(R.id.search_view);
        // The query filters the currency list, and exactly one entry is expected to be left.
        search.setQuery("EUR", false);
        RecyclerView list = picker.requireView().findViewById(R.id.rv_currency);
        // Gives the list an exact 480 × 800 size and position, so it creates its item views;
        // getChildAt(0) below needs them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle();

        // The picked currency is stored as its numeric ISO 4217 code, which for EUR is 978.
        assertEquals("978", TerminalRepository.getString("currencyCode"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof SettingSystemFragment);
        // After the pick, the picker returns to System settings, whose currency row shows the code
        // followed by its letters.
        assertNotNull(findText(activity.getWindow().getDecorView(), "978 EUR"));
    }
}
