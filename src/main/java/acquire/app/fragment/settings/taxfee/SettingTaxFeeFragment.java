/*
 * Builds a settings screen with two groups, service fee and tax, each headed by a switch bound to
 * a terminal parameter. getGroups reads the current parameter values to decide which further items
 * to show. The switch and select listeners call refresh(), so the list is rebuilt from the updated
 * values. The fee group adds a type menu and the matching amount editor. The tax group adds a link
 * to SettingTaxManagementFragment.
 */
package acquire.app.fragment.settings.taxfee;

import acquire.app.R;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;
import acquire.app.consts.FeeType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingDecimalEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSelectItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingTaxFeeFragment extends BaseSettingFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_tax_fee);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // In full-screen mode only the top padding is replaced by a resource size; the left, right
        // and bottom padding keep their inflated values.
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
        List<SettingGroup> groups = new ArrayList<>();
        List<SettingItem> svcItems = new ArrayList<>();
        groups.add(new SettingGroup(0, svcItems));
        // Each entry pairs a label with the FeeType value that the select item stores under the
        // fee-type key.
        List<SettingSelectItem.MenuBean> menu = new ArrayList<>();
        menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_svc_fee_type_percent), FeeType.PERCENT));
        menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_svc_fee_type_flat), FeeType.FLAT));
        svcItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_svc_enable)
                .setParamKey(ParamsConst.PARAMS_KEY_SVC_ENABLED)
                .setCheckChangeListener((buttonView, isChecked) -> refresh())
                .create());
        // Read when the groups are built, with false as the default. The fee items therefore stay
        // hidden until the switch has been turned on, and refresh() makes them appear.
        boolean feeSwitch = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SVC_ENABLED, false);
        if (feeSwitch) {
            svcItems.add(new SettingSelectItem.Builder(mActivity)
                    .setTitle(R.string.app_svc_fee_type)
                    .setMenuBean(menu)
                    .setParamKey(ParamsConst.PARAMS_KEY_SVC_FEE_TYPE)
                    .setOnChangeListener(index -> refresh())
                    .create());
            // Any value other than "FLAT", including none, shows the percent editor. The flat
            // range is 0.1 to 1000000; the percent range is 0.1 to 100.
            if (FeeType.FLAT.equals(TerminalRepository.getString(ParamsConst.PARAMS_KEY_SVC_FEE_TYPE))) {
                svcItems.add(new SettingDecimalEditorItem.Builder(mActivity)
                        .setTitle(R.string.app_svc_amount)
                        .setParamKey(ParamsConst.PARAMS_KEY_SVC_FLAT)
                        .setPrefix(CurrencyUtils.getCurrencySymbol(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE)))
                        .setMinValue(0.1d)
                        .setMaxValue(1000000d)
                        .create());
            } else {
                svcItems.add(new SettingDecimalEditorItem.Builder(mActivity)
                        .setTitle(R.string.app_svc_percent)
                        .setSuffix(R.string.base_percent)
                        .setParamKey(ParamsConst.PARAMS_KEY_SVC_PERCENT)
                        .setMinValue(0.1d)
                        .setMaxValue(100d)
                        .create());
            }
        }
        List<SettingItem> taxItems = new ArrayList<>();
        groups.add(new SettingGroup(1, taxItems));
        taxItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_tax)
                .setParamKey(ParamsConst.PARAMS_KEY_TAX_ENABLED)
                .setCheckChangeListener((buttonView, isChecked) -> refresh())
                .create());
        // As with the fee switch, the management link appears only while the stored tax flag is
        // true, and turning the switch on brings it in through refresh().
        boolean taxSwitch = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TAX_ENABLED, false);
        if (taxSwitch) {
            taxItems.add(new SettingTextItem.Builder().setTitle(R.string.app_tax_management)
                    .setOnClickItemListener(itemContentBinding ->
                            mSupportDelegate.switchContent(new SettingTaxManagementFragment()))
                    .create());
        }
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
