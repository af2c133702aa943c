/*
 * Holds the data behind the more screen: merchant name, currency symbol, amount format flag,
 * today's date with weekday, today's report and the menu. initMenu builds the full menu into
 * allItems once, and each updateMenu filters it with the TxnFactory checks and posts the visible
 * subset. On the first updateMenu, a preference listener is registered that watches keys tied to
 * each menu transaction. When one of those keys changes, the listener posts a rebuild task through
 * onShowTask instead of rebuilding at once, so the observing screen decides when it runs.
 * updateMenu and updateReport publish with postValue, while refresh sets merchant name and
 * currency with setValue.
 */
package acquire.app.fragment.main.more;

import acquire.app.App;
import acquire.app.R;
import acquire.app.bean.MenuItem;
import acquire.app.database.livedata.SharedPreferencesLiveData;
import acquire.app.database.model.Report;
import acquire.app.database.repository.ReportRepository;
import acquire.app.fragment.about.AboutFragment;
import acquire.app.fragment.settings.SettingFragment;
import acquire.app.fragment.transactions.TransactionsFragment;
import acquire.app.utils.TxnFactory;
import acquire.bizcontract.ParamsConst;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.constant.TxnType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MoreViewModel extends ViewModel {

    /**
     * Source of today's report and of the report-count signal that triggers updateReport.
     */
    private final ReportRepository reportRepository = new ReportRepository();

    /**
     * Master list of every menu entry, filled once by initMenu and never cleared; the published
     * menu is a filtered copy of it.
     */
    private final List<MenuItem> allItems = new ArrayList<>();

    private final MutableLiveData<String> date = new MutableLiveData<>();

    private final MutableLiveData<Report> report = new MutableLiveData<>();

    private final SharedPreferencesLiveData<String> merchantName = new SharedPreferencesLiveData<>(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME, "");

    /**
     * Carries a task for the screen to run when it is visible; the preference listener sets it to
     * a menu rebuild.
     */
    private final MutableLiveData<Runnable> onShowTask = new MutableLiveData<>();

    /**
     * Created and registered at most once, guarded by the null check in registerTxnListener.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener txnSwitchlistener;

    /**
     * setValue is overridden so any currency code set here is stored as its symbol; refresh passes
     * the stored code, and observers receive the symbol.
     */
    private final SharedPreferencesLiveData<String> currencyText =  new SharedPreferencesLiveData<String>(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE, "840") {
        @Override
        public void setValue(String currencyCode) {
            String currency = CurrencyUtils.getCurrencySymbol(currencyCode);
            super.setValue(currency);
        }
    };

    private final SharedPreferencesLiveData<Boolean> amountCommaDecimal = new SharedPreferencesLiveData<>(
            ParamsConst.PARAMS_KEY_BASE_AMOUNT_COMMA_DECIMAL, false);

    private final MutableLiveData<List<MenuItem>> menu = new MutableLiveData<>();

    public SharedPreferencesLiveData<String> getMerchantName() {
        return merchantName;
    }

    public MutableLiveData<String> getDate() {
        return date;
    }

    public MutableLiveData<Report> getReport() {
        return report;
    }

    public SharedPreferencesLiveData<String> getCurrencyText() {
        return currencyText;
    }

    public MutableLiveData<List<MenuItem>> getMenu() {
        return menu;
    }

    /**
     * Emits when the report count changes; the screen answers by calling updateReport.
     */
    public LiveData<Integer> getReportChange() {
        return reportRepository.getCountLiveData();
    }

    public MutableLiveData<Runnable> getOnShowTask() {
        return onShowTask;
    }

    public SharedPreferencesLiveData<Boolean> getAmountCommaDecimal() {
        return amountCommaDecimal;
    }

    /**
     * Reloads merchant name and currency from terminal storage, then the report and menu; it uses
     * setValue, so it belongs on the main thread.
     */
    public void refresh() {
        merchantName.setValue(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME));
        currencyText.setValue(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));
        updateReport();
        updateMenu();
    }

    public void updateMenu() {
        // Builds the master list only on the first call; later calls reuse it.
        if (allItems.isEmpty()) {
            initMenu(allItems);
        }
        // Must come after initMenu, because the listener's key set is built from allItems when it
        // registers and is never rebuilt.
        registerTxnListener();
        List<MenuItem> items = checkSupport(allItems);
        menu.postValue(items);
    }

    private void registerTxnListener(){
        if(txnSwitchlistener == null){
            List<String> keys = new ArrayList<>();
            for (MenuItem item : allItems) {
                // Each item contributes its own type plus, where TxnFactory defines them, its
                // enable-switch key and its charge-menu key.
                keys.add(item.getTxnType());
                String enabledKey = TxnFactory.getTxnSwitchKey(item.getTxnType());
                if(enabledKey != null){
                    keys.add(enabledKey);
                }
                String chargeMenu = TxnFactory.getTxnDisplayOnChargeMenuKey(item.getTxnType());
                if(chargeMenu != null){
                    keys.add(chargeMenu);
                }
            }
            // A change to any watched key queues updateMenu as a task for the screen instead of
            // running it here; other keys are ignored.
            txnSwitchlistener = (sharedPreferences, key) -> {
                if (keys.contains(key)) {
                    onShowTask.postValue(this::updateMenu);
                }
            };
            TerminalRepository.registerOnSharedPreferenceChangeListener(txnSwitchlistener);
        }
    }

    /**
     * Formats today as year/month/day followed by the localized weekday, and reloads today's
     * report.
     */
    public void updateReport() {
        Calendar calendar = Calendar.getInstance();
        String strDate = DateUtils.formatTime(calendar.getTime(), "yyyy/MM/dd");

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        int[] weekDays = {
                R.string.app_week_sunday,
                R.string.app_week_monday,
                R.string.app_week_tuesday,
                R.string.app_week_wednesday,
                R.string.app_week_thursday,
                R.string.app_week_friday,
                R.string.app_week_saturday
        };

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array; a Wednesday gives 4, index 3, the Wednesday string.
        strDate += " " + App.getAppString(weekDays[dayOfWeek - 1]);
        // Posts the date only when the text differs from the held value, so repeated report or day
        // triggers do not re-notify with the same date.
        if (!strDate.equals(date.getValue())) {
            date.postValue(strDate);
        }
        // The report for today is always re-read and posted, whether or not it changed.
        report.postValue(reportRepository.getByDay(new Date()));
    }

    /**
     * Insertion order is the display order after filtering. Transaction entries carry a type and
     * go through the adapter's channel flow; the last four carry their own click action, which the
     * adapter runs instead.
     */
    private void initMenu(List<MenuItem> items) {
        items.add(new MenuItem(TxnType.TXN_SALE, R.drawable.app_menu_sale));
        items.add(new MenuItem(TxnType.TXN_PRE_AUTH, R.drawable.app_menu_pre_auth));
        items.add(new MenuItem(TxnType.TXN_AUTH_COMPLETE, R.drawable.app_menu_auth));
        items.add(new MenuItem(TxnType.TXN_CASHBACK, R.drawable.app_menu_cashback));
        items.add(new MenuItem(TxnType.TXN_SCAN_PAY, R.drawable.app_menu_scan));
        items.add(new MenuItem(TxnType.TXN_QR_CODE, R.drawable.app_menu_qr_code));
        items.add(new MenuItem(TxnType.TXN_CASH_SALE, R.drawable.app_menu_cashback));
        items.add(new MenuItem(TxnType.TXN_FINGERPRINT_SALE, R.drawable.app_menu_fingerprint));
        items.add(new MenuItem(TxnType.TXN_NFC_SALE, R.drawable.app_menu_nfrc_tag));
        items.add(new MenuItem(TxnType.TXN_CASH_ADVANCE, R.drawable.app_menu_cash_advance));
        items.add(new MenuItem(TxnType.TXN_VOID_SALE, R.drawable.app_menu_void_sale));
        items.add(new MenuItem(TxnType.TXN_VOID_PRE_AUTH, R.drawable.app_menu_void_pre_auth));
        items.add(new MenuItem(TxnType.TXN_VOID_AUTH_COMPLETE, R.drawable.app_menu_void_auth));
        items.add(new MenuItem(TxnType.TXN_REFUND, R.drawable.app_menu_refund));
        items.add(new MenuItem(TxnType.TXN_QR_REFUND,R.drawable.app_menu_qr_refund));
        items.add(new MenuItem(TxnType.TXN_BALANCE, R.drawable.app_menu_balance));
        items.add(new MenuItem(TxnType.TXN_SETTLE, R.drawable.app_menu_settle));

        items.add(new MenuItem(R.string.app_menu_about, R.drawable.app_menu_about, activity -> {
            activity.mSupportDelegate.switchContent(new AboutFragment());
        }));
        items.add(new MenuItem(R.string.app_menu_settings, R.drawable.app_menu_settings, activity -> {
            activity.mSupportDelegate.switchContent(new SettingFragment());
        }));
        items.add(new MenuItem(R.string.app_menu_transactions, R.drawable.app_menu_transactions, activity -> {
            activity.mSupportDelegate.switchContent(new TransactionsFragment());
        }));
        items.add(new MenuItem(R.string.app_menu_exit, R.drawable.app_menu_exit, activity -> {
            // Exit asks for confirmation: confirming finishes the activity, and cancelling only
            // closes the dialog.
            new MessageDialog.Builder(activity)
                    .setMessage(R.string.app_exit_prompt)
                    .setConfirmButton(dialog -> activity.finish())
                    .setCancelButton((dialog -> {}))
                    .show();
        }));

    }

    /**
     * Keeps an item when it has no transaction type or its type is supported, then drops any item
     * TxnFactory says belongs on the charge menu. Returns null for null or empty input, which
     * updateMenu avoids by filling allItems first.
     */
    private List<MenuItem> checkSupport(List<MenuItem> all) {
        if (all == null || all.isEmpty()) {
            return null;
        }
        List<MenuItem> items = new ArrayList<>();
        for (MenuItem item : all) {
            // Items with an empty type skip the support check and go straight to the charge-menu
            // test.
            if (!TextUtils.isEmpty(item.getTxnType())){
                if(!TxnFactory.support(item.getTxnType())){
                    continue;
                }
            }

            if(TxnFactory.requiredDisplayOnChargeMenu(item.getTxnType())){
                continue;
            }
           
            items.add(item);
        }
        return items;
    }
}
