package acquire.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared by the home screen and its pages. While the main screen is alive it listens to the
 * system clock (minute ticks, date and time changes) and posts the day that has just ended when
 * the calendar day changes, so the pages can refresh today's totals.
 */
public class MainViewModel extends ViewModel {

    private final MutableLiveData<String> dayChange = new MutableLiveData<>();

    /**
     * The day (yyyyMMdd) seen at the last clock event.
     */
    private String currentDay = today();

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDayChange();
        }
    };

    private boolean registered;

    /**
     * @return the day that ended, as yyyyMMdd, each time the calendar day changes.
     */
    public LiveData<String> getDayChange() {
        return dayChange;
    }

    /**
     * Starts listening to the clock. Pairs with {@link #unregisterTimer(MainActivity)}.
     */
    public void registerTimer(MainActivity activity) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        ContextCompat.registerReceiver(activity, timeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        registered = true;
        // The day may have changed while no one listened.
        checkDayChange();
    }

    public void unregisterTimer(MainActivity activity) {
        if (!registered) {
            return;
        }
        activity.unregisterReceiver(timeReceiver);
        registered = false;
    }

    private void checkDayChange() {
        String day = today();
        if (!day.equals(currentDay)) {
            String lastDay = currentDay;
            currentDay = day;
            dayChange.postValue(lastDay);
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
