/*
 * Password settings menu with one group of two entries, one for the admin password and one for the
 * manager password. Clicking an entry reads that role's stored digest from TerminalRepository and
 * opens PasswordChangeFragment with it. On success the returned digest is written back under the
 * same key. Both success and failure pop one fragment, which closes the change screen.
 */
package acquire.app.fragment.settings.password;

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
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingPasswordFragment extends BaseSettingFragment {


    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_password);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the top padding changes, while left, right and bottom are copied from the view.
        // requireNonNull fails at once if the base class returns no view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(
                    view.getPaddingLeft(),
                    //Increase the padding top to avoid being blocked by the status bar.
                    getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        // Both entries are added to the item list of the single group.
        List<SettingItem> items = new ArrayList<>();
        groups.add(new SettingGroup(items));

        items.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_password_item_admin)
                .setOnClickItemListener(itemBinding -> {
                    // The stored digest is read when the item is clicked, not when the menu is
                    // built, so it reflects any change saved earlier in the same session.
                    mSupportDelegate.switchContent(PasswordChangeFragment.newInstance(
                            getString(R.string.app_password_item_admin),
                            TerminalRepository.getString(ParamsConst.PARAMS_KEY_ADMIN_PASSWORD),
                            new FragmentCallback<String>() {
                                @Override
                                public void onSuccess(String newPassword) {
                                    // Saves the new digest under the admin key, then pops the
                                    // change screen.
                                    TerminalRepository.setString(ParamsConst.PARAMS_KEY_ADMIN_PASSWORD, newPassword);
                                    mSupportDelegate.popBackFragment(1);
                                }

                                @Override
                                public void onFail(int errorType, String errorMsg) {
                                    // On failure nothing is stored; the change screen is only
                                    // closed.
                                    mSupportDelegate.popBackFragment(1);
                                }
                            }));
                })
                .create());

        items.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_password_item_manager)
                .setOnClickItemListener(itemBinding -> {
                    // Same flow as the admin entry, but it reads and writes the manager password
                    // key instead.
                    mSupportDelegate.switchContent(PasswordChangeFragment.newInstance(
                            getString(R.string.app_password_item_manager),
                            TerminalRepository.getString(ParamsConst.PARAMS_KEY_MANAGER_PASSWORD),
                            new FragmentCallback<String>() {
                                @Override
                                public void onSuccess(String newPassword) {
                                    TerminalRepository.setString(ParamsConst.PARAMS_KEY_MANAGER_PASSWORD, newPassword);
                                    mSupportDelegate.popBackFragment(1);
                                }

                                @Override
                                public void onFail(int errorType, String errorMsg) {
                                    mSupportDelegate.popBackFragment(1);
                                }
                            }));
                })
                .create());
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
