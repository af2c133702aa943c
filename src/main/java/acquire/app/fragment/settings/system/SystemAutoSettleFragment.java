/*
 * Shows the auto-settle switch and, only while auto-settle is enabled, a row for the daily settle
 * time, stored as an HHmm string. Toggling the switch or confirming a new time calls
 * SchedulerService.scheduleAutoSettle, so the schedule follows the stored settings. The switch
 * also calls refresh, because getGroups adds the time row only while auto-settle is enabled.
 */
package acquire.app.fragment.settings.system;

import acquire.app.R;
import acquire.app.service.SchedulerService;
import acquire.bizcontract.ParamsConst;

import com.selveto.hapay.uikit.dialog.time.TimeDialog;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SystemAutoSettleFragment extends BaseSettingFragment {

    /**
     * Built on the first click of the time row and reused on later clicks; cleared whenever the
     * groups are rebuilt.
     */
    private TimeDialog timeDialog;

    @Override
    protected String getTitle() {
        return getString(R.string.app_system_item_auto_settle);
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();
        // Clearing the cached dialog makes the next click build a new one, seeded with the hour
        // and minute read during this rebuild.
        timeDialog = null;

        List<SettingItem> items = new ArrayList<>();
        groups.add(new SettingGroup(0L, items));
        items.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_system_item_auto_settle)
                .setParamKey(ParamsConst.PARAMS_KEY_AUTO_SETTLE_ENABLED)
                .setCheckChangeListener((buttonView, isChecked) -> {
                    // 更新自动结算时间
                    SchedulerService.scheduleAutoSettle(mActivity);
                    refresh();
                }).create());

        boolean autoSettle = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_AUTO_SETTLE_ENABLED);
        if (autoSettle) {
            // "HHmm"
            String time = TerminalRepository.getString(ParamsConst.PARAMS_KEY_AUTO_SETTLE_TIME, "2300");
            // The stored value is split by position, so it must be four digits. The default 2300
            // gives hour 23 and minute 0, shown as 23:00.
            int curHour = Integer.parseInt(time.substring(0, 2));
            int curMinute = Integer.parseInt(time.substring(2, 4));
            String formatTime = DateUtils.formatTime(time, "HHmm", "HH:mm");
            items.add(new SettingTextItem.Builder()
                    .setTitle(R.string.app_system_auto_settle_item_time)
                    .setMessage(formatTime)
                    .setOnClickItemListener(itemBinding -> {
                        if (timeDialog == null) {
                            timeDialog = new TimeDialog.Builder(mActivity)
                                    .hour(curHour)
                                    .minute(curMinute)
                                    .hideSecond()
                                    .setConfirmListener((hour, minute, second) -> {
                                        // Zero-padding keeps the four-character HHmm layout that
                                        // the parsing above expects: hour 7 and minute 5 become
                                        // 0705 and display as 07:05.
                                        String hhmm = String.format(Locale.getDefault(), "%02d%02d", hour, minute);
                                        itemBinding.tvMessage.setText(DateUtils.formatTime(hhmm, "HHmm", "HH:mm"));
                                        // 保存自动结算时间
                                        TerminalRepository.setString(ParamsConst.PARAMS_KEY_AUTO_SETTLE_TIME, hhmm);
                                        // 更新自动结算时间
                                        SchedulerService.scheduleAutoSettle(mActivity);
                                    })
                                    .create();
                        }
                        timeDialog.show();
                    })
                    .create());
        }

        return groups;
    }

    @Override
    public FragmentCallback<?> getCallback() {
        return null;
    }
}
