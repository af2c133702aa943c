/*
 * Builds the system settings screen in four groups. The groups hold navigation to date and time; a
 * currency row refreshed from the currency screen's result, an amount-format selector, an
 * order-retention chooser and a card-reader timeout editor; three on/off switches; and navigation
 * to auto-settle and to the password-guarded vendor screen. Rows built with a parameter key are
 * wired to that key through their builders. The currency and retention rows instead read
 * TerminalRepository directly and rewrite their own message text after a change. Navigation goes
 * through mSupportDelegate.switchContent.
 */
package acquire.app.fragment.settings.system;

import acquire.app.R;
import acquire.app.fragment.settings.VendorFragment;
import acquire.bizcontract.PasswordDialog;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.databinding.UikitItemSettingTextBinding;
import com.selveto.hapay.uikit.dialog.edit.EditDialog;
import com.selveto.hapay.uikit.dialog.menu.MenuDialog;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSelectItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;
import com.selveto.hipay.base.constant.Characters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SettingSystemFragment extends BaseSettingFragment {

    /**
     * Kept as a field so the currency screen's callback can rewrite this row's message after the
     * stored code changes.
     */
    private SettingTextItem currencyItem;

    private static boolean log;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Same full-screen handling as the other settings screens: only the top padding takes the
        // full-screen dimension.
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_system);
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        List<SettingItem> timeItems = new ArrayList<>();
        groups.add(new SettingGroup(timeItems));
        timeItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_system_item_date_time)
                .setOnClickItemListener(itemBinding -> mSupportDelegate.switchContent(new SystemDateTimeFragment()))
                .create());

        List<SettingItem> dialogItems = new ArrayList<>();
        groups.add(new SettingGroup(dialogItems));
        // The message is computed once here and changes only when the callback below recomputes
        // it.
        currencyItem = new SettingTextItem.Builder()
                .setTitle(R.string.app_system_item_currency_code)
                .setMessage(getCurrencyString())
                .setOnClickItemListener(itemBinding -> mSupportDelegate.switchContent(CurrencyFragment.newInstance(new SimpleCallback() {
                    @Override
                    public void result() {
                        // On a result the currency screen is popped first, then the row shows the
                        // newly stored currency as numeric code, alpha code and symbol.
                        mSupportDelegate.popBackFragment(1);
                        currencyItem.setMessage(getCurrencyString());
                    }
                })))
                .create();
        dialogItems.add(currencyItem);

        // The dot option carries false and the comma option carries true, the value paired with
        // the comma-decimal parameter key.
        SettingSelectItem.MenuBean[] amountMenu = {
                new SettingSelectItem.MenuBean(getString(R.string.app_system_item_amount_format_dot_decimal), false),
                new SettingSelectItem.MenuBean(getString(R.string.app_system_item_amount_format_comma_decimal), true)
        };
        dialogItems.add(new SettingSelectItem.Builder(mActivity)
                .setTitle(R.string.app_system_item_amount_format)
                .setMenuBean(amountMenu)
                .setParamKey(ParamsConst.PARAMS_KEY_BASE_AMOUNT_COMMA_DECIMAL)
                .create());

        // Retention defaults to 7 days when unset. One day or less uses the singular format string
        // and anything larger uses the plural, so 1 gives the day form and 7 gives the days form.
        long day = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_BASE_ORDER_RETENTION_DAYS, 7);
        String message;
        if (day <= 1) {
            message = getString(R.string.app_system_retention_order_day_format, day);
        } else {
            message = getString(R.string.app_system_retention_order_days_format, day);
        }
        dialogItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_system_item_max_order_retention)
                .setMessage(message)
                .setOnClickItemListener(this::setOrderRetention)
                .create());

        // The timeout accepts only characters from Characters.NUMBER, one to four of them, and is
        // shown with an s suffix.
        dialogItems.add(new SettingEditorItem.Builder(mActivity)
                .setTitle(R.string.app_system_item_card_reader_timeout)
                .setParamKey(ParamsConst.PARAMS_KEY_CARD_READER_TIMEOUT)
                .setDigits(Characters.NUMBER)
                .setInputMinLen(1)
                .setInputMaxLen(4)
                .setSuffix("s")
                .create());

        List<SettingItem> toggleItems = new ArrayList<>();
        groups.add(new SettingGroup(toggleItems));
        toggleItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_system_item_input_operator)
                .setParamKey(ParamsConst.PARAMS_KEY_OPERATOR_ENABLED)
                .create());
        toggleItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_system_item_signature_on_screen)
                .setParamKey(ParamsConst.PARAMS_KEY_SIGNATURE_ON_SCREEN)
                .create());
        toggleItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_system_item_dcc)
                .setParamKey(ParamsConst.PARAMS_KEY_DCC)
                .create());

        List<SettingItem> textItems = new ArrayList<>();
        groups.add(new SettingGroup(textItems));
        textItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_system_item_auto_settle)
                .setOnClickItemListener(itemBinding -> mSupportDelegate.switchContent(new SystemAutoSettleFragment()))
                .create());
        // The vendor screen opens only after PasswordDialog succeeds against the stored admin
        // password; cancelling leaves the user on this screen. The dialog is built inside
        // runOnUiThread.
        textItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_vendor_title)
                .setOnClickItemListener(itemBinding -> mActivity.runOnUiThread(() -> new PasswordDialog(mActivity,
                        getString(R.string.biz_password_admin), TerminalRepository.getString(ParamsConst.PARAMS_KEY_ADMIN_PASSWORD),
                        new PasswordDialog.PasswordListener() {
                            @Override
                            public void onSuccess(String password) {
                                mSupportDelegate.switchContent(new VendorFragment());
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show()))
                .create());
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Returns null, so no result is delivered to a host.
        return null;
    }

    /**
     * Looks up the stored currency code and joins its numeric code, alpha code and symbol with
     * single spaces. An unknown code gives an empty string, so the row shows no message.
     */
    private String getCurrencyString() {
        String currencyCode = TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE);
        CurrencyUtils.CurrencyBean currencyBean = CurrencyUtils.getCurrency(currencyCode);
        return currencyBean == null ? "" : (currencyBean.getNumericCode() + " "
                + currencyBean.getAlphaCode() + " " + currencyBean.getSymbol());
    }


    /**
     * Offers fixed retention periods plus a custom entry in a menu dialog. It preselects the entry
     * that matches the stored value, stores the chosen day count and updates the text of the row
     * binding passed in.
     */
    private void setOrderRetention(UikitItemSettingTextBinding itemBinding) {
        // LinkedHashMap keeps insertion order, so menu labels and the values array share indexes;
        // the custom entry is marked with 0.
        Map<String, Integer> menuMap = new LinkedHashMap<>();
        menuMap.put(getString(R.string.app_system_retention_order_7days), 7);
        menuMap.put(getString(R.string.app_system_retention_order_30days), 30);
        menuMap.put(getString(R.string.app_system_retention_order_60days), 60);
        menuMap.put(getString(R.string.app_system_retention_order_90days), 90);
        menuMap.put(getString(R.string.app_custom), 0);
        // Preselection falls back to the last entry, Custom. With 30 stored the loop picks index
        // 1; with 14 stored no fixed value matches and Custom stays selected.
        int defaultItem = menuMap.size() - 1;
        int currentRetention = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_BASE_ORDER_RETENTION_DAYS);
        Integer[] values = menuMap.values().toArray(new Integer[0]);
        for (int i = 0; i < values.length; i++) {
            if (values[i] == currentRetention) {
                defaultItem = i;
            }
        }

        List<String> menuItems = new ArrayList<>(menuMap.keySet());
        new MenuDialog.Builder(mActivity)
                .setTitle(R.string.app_system_item_max_order_retention)
                .setItems(menuItems)
                .setDefaultItem(defaultItem)
                .setConfirmButton(index -> {
                    int day = values[index];
                    // A positive value is a fixed period, and its menu label becomes the row text;
                    // 0 means Custom and opens a number editor instead.
                    if (day > 0) {
                        itemBinding.tvMessage.setText(menuItems.get(index));
                        TerminalRepository.setInt(ParamsConst.PARAMS_KEY_BASE_ORDER_RETENTION_DAYS, day);
                    } else {
                        // 自定义
                        new EditDialog.Builder(mActivity)
                                .setTitle(R.string.app_system_retention_order_edit_dialog_title)
                                .setInputType(InputType.TYPE_CLASS_NUMBER)
                                .setMaxLength(2)
                                .setMinLength(1)
                                .setConfirmButton((editDialog, text) -> {
                                    // The editor allows one or two digits, so the parsed value is
                                    // 0 to 99. A value of 0 (typed as 0 or 00) shows a toast, and
                                    // returning false rejects it.
                                    int editDay = Integer.parseInt(text);
                                    if (editDay < 1) {
                                        ToastUtils.showToast(R.string.app_system_retention_order_edit_error_fewer_1day);
                                        return false;
                                    }

                                    // The value is saved before the row text is rebuilt with the
                                    // same singular/plural rule as getGroups, so 45 gives the days
                                    // form.
                                    TerminalRepository.setInt(ParamsConst.PARAMS_KEY_BASE_ORDER_RETENTION_DAYS, editDay);
                                    String message;
                                    if (editDay <= 1) {
                                        message = getString(R.string.app_system_retention_order_day_format, editDay);
                                    } else {
                                        message = getString(R.string.app_system_retention_order_days_format, editDay);
                                    }
                                    itemBinding.tvMessage.setText(message);
                                    return true;
                                })
                                .show();
                    }
                })
                .setCancelButton(dialog -> {
                })
                .show();
    }
}
