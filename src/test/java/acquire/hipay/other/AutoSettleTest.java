/*
 * Walks the main screen's More, Settings, System and Auto settle menus, turns on the page's
 * switch, and checks the alarm that the app then registers with AlarmManager. It then fires that
 * alarm by hand. It cancels the alarm, starts the alarm's target service from its saved intent
 * against a local acquirer host, and waits for the payment screen, a result screen, a 0500/920000
 * request and a new alarm. JobDriver holds every activity and the host it opens, and tearDown
 * closes them after each test.
 */
package acquire.hipay.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import acquire.app.fragment.settings.system.SystemAutoSettleFragment;
import acquire.app.service.SchedulerService;
import acquire.hipay.fragment.result.ResultFragment;
import acquire.processor.hipay.host.AcquirerHost;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * Auto-settlement: switched on in More, Settings, System, Auto settle, it sets the alarm for
 * the settle time that starts the scheduler service, which settles every merchant unattended.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen shows the whole More menu on its first page
@Config(qualifiers = "w411dp-h1400dp")
public class AutoSettleTest {
    private final JobDriver driver = new JobDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order, and
     * returns the first CompoundButton found. It returns null when the tree holds none, which the
     * assertNotNull in the test turns into a failure.
     */
    private static CompoundButton findSwitch(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton hit = findSwitch(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void switchingAutoSettleOnSetsTheAlarmAtTheSettleTime() throws Exception {
        driver.start();
        JobDriver.clickText(driver.main, "More");
        JobDriver.clickText(driver.main, "Settings");
        JobDriver.clickText(driver.main, "System");
        JobDriver.clickText(driver.main, "Auto settle");
        JobDriver.waitFor("auto-settle page",
                () -> driver.main.mSupportDelegate.getTopFragment() instanceof SystemAutoSettleFragment);
        View page = driver.main.mSupportDelegate.getTopFragment().requireView();
        CompoundButton toggle = findSwitch(page);
        assertNotNull(toggle);
        // Idling the main looper after the click lets the switch's listener and any work it posts
        // finish before the alarm is read.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The shadow returns the earliest alarm set, or null when none is set.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The trigger must lie ahead of now: a run at 23:45 passes only if the alarm is for 23:30
        // of the next day.
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertEquals(SchedulerService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // the settle time row appears with the time
        JobDriver.waitFor("the settle time row", () -> JobDriver.shows(driver.main, "23:30"));

        // The alarm fires with nobody at the terminal: the system drops it and starts the service,
        // which settles every merchant with no picker and sets the next alarm.
        AcquirerHost host = driver.startHost();
        // Cancelling first means the wait for the next alarm at the end can only be met by an
        // alarm the service sets anew.
        alarmManager.cancel(alarm.operation);
        // The service is started with flags 0 and start id 1.
        Robolectric.buildService(SchedulerService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
        driver.awaitTransActivity();
        driver.awaitScreen(ResultFragment.class);
        assertTrue(host.getRequests().toString(), host.getRequests().contains("0500/920000"));
        JobDriver.waitFor("the next alarm", () -> shadowOf(alarmManager).getNextScheduledAlarm() != null);
    }
}
