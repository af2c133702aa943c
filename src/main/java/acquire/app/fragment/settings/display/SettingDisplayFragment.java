/*
 * Builds the display settings screen as two groups of items that the base settings fragment
 * renders. The first group binds one editor and three switches to stored parameter keys. The
 * second group holds three text items, and each of them opens another settings fragment through
 * mSupportDelegate.switchContent. In full-screen mode the view's top padding is enlarged so the
 * toolbar stays visible.
 */
package acquire.app.fragment.settings.display;

import acquire.app.R;
import acquire.app.fragment.settings.display.chargemode.SettingChargeModeFragment;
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
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.constant.Characters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingDisplayFragment extends BaseSettingFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_display);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. Only its top padding is replaced below, and the left,
        // right and bottom padding are kept. requireNonNull makes a null view fail at once instead
        // of later.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (StatusUtils.requireFullScreen()) {
            //全屏情况下顶部操作栏会被遮挡 手动添加一下
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom());
        }

        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        // Groups are returned in the order they are added: the parameter items first, then the
        // navigation items.
        List<SettingGroup> groups = new ArrayList<>();

        List<SettingItem> items = new ArrayList<>();
        groups.add(new SettingGroup(items));

        // Result display time. Input is restricted to the Characters.NUMBER set and must be 1 to 2
        // characters long. The value is shown with an "s" suffix.
        items.add(new SettingEditorItem
                .Builder(mActivity)
                .setTitle(R.string.app_display_item_result_display_time)
                .setParamKey(ParamsConst.PARAMS_KEY_RESULT_TIMEOUT)
                .setDigits(Characters.NUMBER)
                .setInputMinLen(1)
                .setInputMaxLen(2)
                .setSuffix("s")
                .create());

        // Each switch carries only a title and a parameter key. No click listener is attached
        // here.
        items.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_display_item_brand)
                .setParamKey(ParamsConst.PARAMS_KEY_DISPLAY_BRAND)
                .create());

        items.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_display_item_card_reading_animation)
                .setParamKey(ParamsConst.PARAMS_KEY_CARD_READING_ANIMATION)
                .create());

        //刷卡后跳过确认银行卡信息页面
        items.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_display_item_card_confirm_skip)
                .setParamKey(ParamsConst.PARAMS_KEY_CARD_CONFIRM_SKIP)
                .create());

        List<SettingItem> themeItems = new ArrayList<>();
        groups.add(new SettingGroup(themeItems));

        // Text items have no parameter key. Their listener builds a new fragment instance on every
        // click and switches the content to it.
        themeItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_display_item_theme_color)
                .setOnClickItemListener(itemBinding -> mSupportDelegate.switchContent(new ThemeFragment()))
                .create());

        // - charge mode
        themeItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_settings_menu_charge_mode)
                .setOnClickItemListener(itemBinding -> mSupportDelegate.switchContent(new SettingChargeModeFragment()))
                .create());

        // - transaction type to show in charge menu
        themeItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_display_item_theme_display_on_charge_menu)
                .setOnClickItemListener(itemBinding -> mSupportDelegate.switchContent(new SettingTxnOnChargeMenuFragment()))
                .create());

        return groups;
    }

    @Override
    public FragmentCallback getCallback() {
        // Returns null, so this screen hands no result back to its caller.
        return null;
    }
}
