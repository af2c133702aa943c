/*
 * Builds the store settings screen: one group of editor rows, each bound to a terminal parameter
 * key, for the merchant name, four address lines and a phone number, with input limits set per
 * row. In full-screen mode it also moves the content down from the top edge, and it gives the host
 * no result callback.
 */
package acquire.app.fragment.settings.store;

import acquire.app.R;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingStoreFragment extends BaseSettingFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_store);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // In full-screen mode only the top padding is replaced with the full-screen dimension;
        // left, right and bottom keep what the base layout set. requireNonNull throws if the base
        // class returned no view.
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();
        List<SettingItem> shopItems = new ArrayList<>();
        // The group is added before it is filled, and it holds this same list object, so the rows
        // added below still appear in it.
        groups.add(new SettingGroup(shopItems));
        shopItems.add(new SettingEditorItem.Builder(mActivity).setTitle(R.string.app_store_item_name).setParamKey(ParamsConst.PARAMS_KEY_BASE_MERCHANT_NAME).create());
        // Each address line has its own length cap: 36, 45, 30 and 30 characters for lines one to
        // four.
        shopItems.add(new SettingEditorItem.Builder(mActivity).setTitle(R.string.app_store_item_address_1).setParamKey(ParamsConst.PARAMS_KEY_BASE_ADDRESS1).setInputMaxLen(36).create());
        shopItems.add(new SettingEditorItem.Builder(mActivity).setTitle(R.string.app_store_item_address_2).setParamKey(ParamsConst.PARAMS_KEY_BASE_ADDRESS2).setInputMaxLen(45).create());
        shopItems.add(new SettingEditorItem.Builder(mActivity).setTitle(R.string.app_store_item_address_3).setParamKey(ParamsConst.PARAMS_KEY_BASE_ADDRESS3).setInputMaxLen(30).create());
        shopItems.add(new SettingEditorItem.Builder(mActivity).setTitle(R.string.app_store_item_address_4).setParamKey(ParamsConst.PARAMS_KEY_BASE_ADDRESS4).setInputMaxLen(30).create());
        // Phone input accepts digits plus the characters + - ( ) and at most 15 characters in
        // total.
        shopItems.add(new SettingEditorItem.Builder(mActivity).setTitle(R.string.app_store_item_phone_number).setParamKey(ParamsConst.PARAMS_KEY_BASE_PHONE_NUMBER).setDigits("0123456789+-()").setInputMaxLen(15).create());
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Returns null, so this screen reports no result back.
        return null;
    }
}
