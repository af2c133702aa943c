/*
 * Lists the switches that choose which transaction types appear on the charge menu, as one group
 * of SettingSwitchItem entries, each bound to its own parameter key. The NFC entry is added only
 * when BDevice reports HCE support, and the fingerprint entry only when it reports fingerprint
 * support. The list therefore holds between six and eight switches depending on the device. In
 * full-screen mode the top padding is raised, just as on the display settings screen.
 */
package acquire.app.fragment.settings.display;

import acquire.app.R;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hipay.hal.device.BDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description: transactions to show menu charge
 */
public class SettingTxnOnChargeMenuFragment extends BaseSettingFragment {


    @Override
    protected String getTitle() {
        return getString(R.string.app_display_item_theme_display_on_charge_menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the top padding changes. It uses the same full-screen dimension as the display
        // settings screen, so both screens line up.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        // A single group holds every toggle, and the switches are listed in the order they are
        // added below.
        List<SettingGroup> groups = new ArrayList<>();
        List<SettingItem> items = new ArrayList<>();
        groups.add(new SettingGroup(items));

        // 交易开关 - 自定义开关项集合

        // 消费开关
        items.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_SALE_ON_CHARGE)
                .setTitle(R.string.app_txn_toggle_item_credit_sale)
                .create());

        // cashback switch
        items.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_CASHBACK_ON_CHARGE)
                .setTitle(R.string.app_txn_toggle_item_cashback)
                .create());

        // NFC开关
        if (BDevice.supportHce()) {
            // Added only when the device supports HCE. Without that support, this screen shows no
            // switch for this key.
            items.add(new SettingSwitchItem.Builder()
                    .setParamKey(ParamsConst.PARAMS_KEY_NFC_TAG_PAY_ON_CHARGE)
                    .setTitle(R.string.app_txn_toggle_item_nfc_sale)
                    .create());
        }

        // 指纹消费开关
        if (BDevice.supportFingerprint()) {
            // Added only when the device supports fingerprint. Otherwise this screen shows no
            // switch for this key.
            items.add(new SettingSwitchItem.Builder()
                    .setParamKey(ParamsConst.PARAMS_KEY_FINGERPRINT_SALE_PAY_ON_CHARGE)
                    .setTitle(R.string.app_txn_toggle_item_fingerprint_sale)
                    .create());
        }

        // 预授权开关
        items.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_PRE_AUTH_ON_CHARGE)
                .setTitle(R.string.app_txn_toggle_item_preauth)
                .create());

        //现金消费开关
        items.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_CASH_SALE_ON_CHARGE)
                .setTitle(R.string.app_txn_toggle_item_cash_sale)
                .create());

        //qr pay switch
        items.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_QR_PAY_ON_CHARGE)
                .setTitle(R.string.app_txn_toggle_item_qr)
                .create());

        //qr pay scan code switch
        items.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_SCAN_ON_CHARGE)
                .setTitle(R.string.app_txn_toggle_item_scan)
                .create());
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Returns null, like the other settings screens here, so no result goes back to the
        // caller.
        return null;
    }
}
