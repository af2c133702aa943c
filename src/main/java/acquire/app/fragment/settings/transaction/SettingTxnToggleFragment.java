/*
 * Builds the screen that turns individual transaction types on or off. It returns three titled
 * groups, card, cash and QR, and each item is a plain switch bound to one ParamsConst key. The
 * switches carry no listeners, so the stored values change only through the switch items
 * themselves. The order in which items are added here is the order in which they are listed.
 */
package acquire.app.fragment.settings.transaction;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingTxnToggleFragment extends BaseSettingFragment {
    @Override
    protected String getTitle() {
        // The title comes from the string resource shared with the settings menu entry for this
        // screen.
        return getString(R.string.app_settings_menu_txn_toggle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // In full-screen mode the top padding is swapped for the app_padding_top_fullscreen
        // dimension while left, right and bottom are kept. A null view from the base class fails
        // fast in requireNonNull.
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        // The group is added to groups before it is filled. This works because SettingGroup is
        // handed the same list object that the items are added to below.
        List<SettingItem> cardItems = new ArrayList<>();
        // Unlike the tip and update screens, which pass numeric ids, these groups are built with a
        // visible title string.
        groups.add(new SettingGroup(getString(R.string.app_txn_toggle_item_group_card), cardItems));

        //////////////////////////////////////////////////////////////////////////////////// CARD
        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_SALE)
                .setTitle(R.string.app_txn_toggle_item_credit_sale)
                .create());
        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_CASHBACK)
                .setTitle(R.string.app_txn_toggle_item_cashback)
                .create());
        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_CASH_ADVANCE)
                .setTitle(R.string.app_txn_toggle_item_cash_advance)
                .create());
        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_NFC_TAG)
                .setTitle(R.string.app_txn_toggle_item_nfc_sale)
                .create());

        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_FINGERPRINT_SALE)
                .setTitle(R.string.app_txn_toggle_item_fingerprint_sale)
                .create());

        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_VOID)
                .setTitle(R.string.app_txn_toggle_item_void_sale)
                .create());
        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_REFUND)
                .setTitle(R.string.app_txn_toggle_item_refund)
                .create());
        cardItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_PREAUTH)
                .setTitle(R.string.app_txn_toggle_item_preauth)
                .create());


        /////////////////////////////////////////////////////////////////////////////////// CASH
        List<SettingItem> cashItems = new ArrayList<>();
        // The cash group holds a single switch, the cash sale toggle.
        groups.add(new SettingGroup(getString(R.string.app_txn_toggle_item_group_cash), cashItems));
        cashItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_CASH_SALE)
                .setTitle(R.string.app_txn_toggle_item_cash_sale)
                .create());

        /////////////////////////////////////////////////////////////////////////////////// QRCODE
        List<SettingItem> qrItems = new ArrayList<>();
        // The QR group holds three switches: QR pay, scan pay and QR refund, each with its own
        // key, so refund can be toggled apart from payment.
        groups.add(new SettingGroup(getString(R.string.app_txn_toggle_item_group_qr), qrItems));
        qrItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_QR_PAY)
                .setTitle(R.string.app_txn_toggle_item_qr)
                .create());
        qrItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_SCAN_PAY)
                .setTitle(R.string.app_txn_toggle_item_scan)
                .create());
        qrItems.add(new SettingSwitchItem.Builder()
                .setParamKey(ParamsConst.PARAMS_KEY_TXN_QR_REFUND)
                .setTitle(R.string.app_txn_toggle_item_qr_refund)
                .create());
        // The groups come out in the order card, cash, QR.
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // No fragment callback is supplied for this screen.
        return null;
    }
}
