/*
 * Shows the current date and time as two rows. Either can be set through a picker that changes the
 * device clock via BDevice.setSystemTime, and both rows tick once a second. The ticker is
 * scheduled in onStart only if none exists yet. It runs on the thread pool, posts label updates to
 * the UI thread, and is cancelled in onDestroy.
 */
package acquire.app.fragment.settings.system;

import acquire.app.R;
import acquire.bizcontract.StatusUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.dialog.date.DateDialog;
import com.selveto.hapay.uikit.dialog.time.TimeDialog;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public class SystemDateTimeFragment extends BaseSettingFragment {

    /**
     * Both items are kept as fields so the ticker can reach their bound views.
     */
    private SettingTextItem dateItem;
    private SettingTextItem timeItem;
    /**
     * Handle to the one-second ticker. It is not cleared on stop, so returning to the screen does
     * not schedule a second ticker.
     */
    private ScheduledFuture<?> future;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_system_item_date_time);
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();
        List<SettingItem> items = new ArrayList<>();
        groups.add(new SettingGroup(items));

        // One Date feeds both rows, so they show the same instant when the list is built.
        Date current = new Date();
        String date = DateUtils.formatTime(current, "yyyy/MM/dd");
        dateItem = new SettingTextItem.Builder()
                .setTitle(R.string.app_system_time_item_date)
                .setMessage(date)
                .setOnClickItemListener(itemBinding -> new DateDialog.Builder(mActivity)
                        .setConfirmListener((year, month, day) -> {
                            Calendar calendar = Calendar.getInstance();
                            // Calendar months are zero-based, so the picker's month 3 becomes 2.
                            // The time of day stays as it was when the Calendar was created.
                            calendar.set(year, month - 1, day);
                            BDevice.setSystemTime(calendar.getTime());
                            // The label is reformatted from the clock after the change, not from
                            // the picker values.
                            itemBinding.tvMessage.setText(DateUtils.formatTimeStamp(System.currentTimeMillis(), "yyyy/MM/dd"));
                        })
                        .show())
                .create();
        items.add(dateItem);

        String time = DateUtils.formatTime(current, "HH:mm:ss");
        timeItem = new SettingTextItem.Builder()
                .setTitle(R.string.app_system_time_item_time)
                .setMessage(time)
                .setOnClickItemListener(itemBinding -> new TimeDialog.Builder(mActivity)
                        .setConfirmListener((hour, minute, second) -> {
                            Calendar calendar = Calendar.getInstance();
                            // Only hour, minute and second are replaced; today's date and the
                            // current milliseconds remain.
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, second);
                            BDevice.setSystemTime(calendar.getTime());
                            itemBinding.tvMessage.setText(DateUtils.formatTimeStamp(System.currentTimeMillis(), "HH:mm:ss"));
                        })
                        .show())
                .create();
        items.add(timeItem);
        return groups;
    }

    @Override
    public FragmentCallback<?> getCallback() {
        return null;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (future == null) {
            // With an initial delay of 0 and a fixed delay of 1000 ms, the labels update at once
            // and then about once a second.
            future = ThreadPool.scheduleWithFixedDelay(() -> {
                Date current = new Date();
                String time = DateUtils.formatTime(current, "HH:mm:ss");
                String date = DateUtils.formatTime(current, "yyyy/MM/dd");
                mActivity.runOnUiThread(() -> {
                    // A row whose view is not bound is skipped.
                    if (timeItem.getViewBinding() != null) {
                        timeItem.getViewBinding().tvMessage.setText(time);
                    }
                    if (dateItem.getViewBinding() != null) {
                        String dateContent = dateItem.getViewBinding().tvMessage.getText().toString();
                        // The date text is rewritten only when it differs, for example after
                        // midnight or after a new date is set.
                        if (!date.equals(dateContent)) {
                            dateItem.getViewBinding().tvMessage.setText(date);
                        }
                    }
                });
            }, 0L, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        if (future != null) {
            // cancel(true) also interrupts the task if it is running at that moment.
            future.cancel(true);
        }
        super.onDestroy();
    }
}
