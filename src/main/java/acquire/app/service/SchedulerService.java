/*
 * Settles the default channel's merchants once a day without anyone at the terminal.
 * scheduleAutoSettle cancels any pending alarm and then, if auto-settle is on, sets a one-shot
 * wake-up alarm at the time nextTime works out. That alarm starts this service with
 * ACTION_AUTO_SETTLE. onStartCommand sends a settle request, and either result calls finish, which
 * sets the alarm for the next day and stops this start.
 */
package acquire.app.service;

import acquire.app.utils.TransactionHelper;
import acquire.bizcontract.ParamsConst;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.newland.channel.base.bean.settle.SettleMerchantResponse;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.hicore.base.beans.SettleRequest;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.constant.TxnType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Auto-settlement: an alarm at "autoSettleTime" (HHmm) each day, while "autoSettleEnabled" is set,
 * starts this service, which settles every merchant of the default channel and sets the next alarm.
 */
public class SchedulerService extends Service {

    public static final String ACTION_AUTO_SETTLE = "acquire.app.action.AUTO_SETTLE";

    /**
     * Sets the alarm for the next auto-settle time, or cancels it when auto-settle is off.
     */
    public static void scheduleAutoSettle(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 with the same component and action gives the same PendingIntent on every
        // call, so cancel and set always act on this one alarm and never add a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                new Intent(context, SchedulerService.class).setAction(ACTION_AUTO_SETTLE),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Cancelling before the enabled check means that turning the setting off also removes an
        // alarm that is already set.
        alarmManager.cancel(pendingIntent);
        if (!TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_AUTO_SETTLE_ENABLED)) {
            LoggerUtils.d("Auto settle off");
            return;
        }
        // If the stored time is "0730" and it is now 08:00, the alarm is set for 07:30 tomorrow.
        long next = nextTime(TerminalRepository.getString(ParamsConst.PARAMS_KEY_AUTO_SETTLE_TIME, "2300"), System.currentTimeMillis());
        // set is a one-shot alarm, so each run has to schedule the next one, which finish does;
        // RTC_WAKEUP wakes the device at that wall-clock time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        LoggerUtils.d("Auto settle at " + next);
    }

    /**
     * @return the first moment after now at the time of day HHmm
     */
    static long nextTime(String hhmm, long now) {
        // hhmm needs at least four digits, or substring or parseInt throws. For "2300" at 22:10
        // the result is 23:00 today; at 23:30 it is 23:00 tomorrow.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(2, 4)));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The test is <= rather than <, so a run at exactly the target millisecond moves to the
        // next day instead of firing again at once.
        if (calendar.getTimeInMillis() <= now) {
            // Adding to DAY_OF_MONTH also rolls over the month and year, for example from 31 Dec
            // to 1 Jan.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_AUTO_SETTLE.equals(intent.getAction())) {
            SettleRequest settleRequest = new SettleRequest();
            settleRequest.setTxnType(TxnType.TXN_SETTLE);
            // Nobody is at the terminal to pick merchants: an empty list settles them all.
            settleRequest.setSettleRequestList(new ArrayList<>());
            // The service is stopped only from this listener, so it stays started until settlement
            // reports back.
            TransactionHelper.executeSettle(settleRequest, new SettleResultListener() {
                @Override
                public void onSuccess(List<SettleMerchantResponse> responseList) {
                    LoggerUtils.i("Auto settle done: " + (responseList == null ? 0 : responseList.size()) + " merchant(s)");
                    finish(startId);
                }

                @Override
                public void onError(int code, String message) {
                    LoggerUtils.e("Auto settle failed: " + code + " " + message);
                    // A failure also sets the next alarm, so one failed settlement does not stop
                    // auto-settle on later days.
                    finish(startId);
                }
            });
        } else {
            // Any start without the auto-settle action ends at once and does not settle.
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * stopSelf(startId) stops the service only if no newer start has arrived since this one.
     */
    private void finish(int startId) {
        scheduleAutoSettle(this);
        stopSelf(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only and never bound.
        return null;
    }
}
