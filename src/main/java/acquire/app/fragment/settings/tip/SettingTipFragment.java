/*
 * Builds the tip settings screen as a single untitled group of items. The first item is a switch
 * stored under PARAMS_KEY_TIP_ENABLED. Only while that stored flag is true does the group also get
 * a tax-inclusion switch and one percent editor per Tip row from TipRepository. Each editor reads
 * its value from, and writes it back to, the Tip object it captured.
 */
package acquire.app.fragment.settings.tip;

import acquire.app.R;
import acquire.app.database.model.Tip;
import acquire.app.database.repository.TipRepository;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingDecimalEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingTipFragment extends BaseSettingFragment {
    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_tip);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // In full-screen mode only the top padding is replaced, with the
        // app_padding_top_fullscreen dimension; the other sides keep their values. requireNonNull
        // throws if the base class returned no view.
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen), view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        List<SettingItem> items = new ArrayList<>();
        groups.add(new SettingGroup(0L, items));
        // The flag is read once per build. The tip items below therefore match the value stored
        // when getGroups runs, not later toggles, until the list is built again.
        boolean tipEnable = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_TIP_ENABLED, false);
        // Each toggle calls refresh(), so the tax switch and percent editors are added or dropped
        // to follow the new state.
        items.add(new SettingSwitchItem.Builder().setParamKey(ParamsConst.PARAMS_KEY_TIP_ENABLED).setTitle(R.string.app_tip_enable)
                .setCheckChangeListener((buttonView, isChecked) -> refresh())
                .create());
        if (tipEnable) {
            items.add(new SettingSwitchItem.Builder().setParamKey(ParamsConst.PARAMS_KEY_TIP_INCLUDE_TAX).setTitle(R.string.app_tip_with_tax)
                    .create());
            TipRepository tipRepository = new TipRepository();
            List<Tip> tips = tipRepository.getAllTips();
            if (tips != null && !tips.isEmpty()) {
                for (int i = 0; i < tips.size(); i++) {
                    Tip temp = tips.get(i);
                    // A null entry is replaced by a fresh Tip and saved through addTips, so the
                    // editor always has a real object to bind and later pass to updateTip.
                    if (temp == null) {
                        temp = new Tip();
                        tipRepository.addTips(temp);
                    }
                    // i and temp are reassigned, so they are not effectively final and the
                    // anonymous ItemGetSet cannot capture them; these copies can. The title
                    // numbers from one, so index 2 is shown as "… 3".
                    int index = i;
                    Tip tip = temp;
                    items.add(new SettingDecimalEditorItem.Builder(mActivity).setTitle(getString(R.string.app_tip_percent) + " " + (index + 1))
                            .setMinValue(10.00D).setMaxValue(1000.00D).setSuffix(R.string.base_percent)
                            .setGetSet(new SettingItem.ItemGetSet<String>() {
                        @Override
                        public String getValue() {
                            return "" + tip.getPercent();  // 10.00 => 10%
                        }

                        @Override
                        public void setValue(String value) {
                            // Float.parseFloat throws on text that is not a number, and updateTip
                            // persists the change right away.
                            tip.setPercent(Float.parseFloat(value));
                            tipRepository.updateTip(tip);
                        }
                    }).create());
                }
            }
        }
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
