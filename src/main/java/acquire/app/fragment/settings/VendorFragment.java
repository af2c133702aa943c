/*
 * Builds a vendor-only settings list with one group of four items. Two text items ask for
 * confirmation and then either reset both stored passwords or wipe the terminal parameters and
 * offer a restart. Two switches turn native logging and the showing of sensitive data on or off.
 * The base setting fragment renders whatever getGroups returns, reading each switch through
 * getValue and writing it through setValue. newInstance stores the caller's callback, and
 * getCallback returns it to the base class.
 */
package acquire.app.fragment.settings;

import acquire.app.R;
import acquire.app.utils.init.InitManager;
import acquire.base.utils.SensitiveGuard;
import acquire.bizcontract.ParamsConst;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.AppUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.hal.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

public class VendorFragment
        extends BaseSettingFragment {

    /**
     * Static, so every instance shares this switch state and it lasts only as long as the process;
     * because getValue reads only this field, the switch shows off after each start.
     */
    private static boolean log = false;
    /**
     * Stays null unless the fragment is created through newInstance; an instance made with the
     * plain constructor returns null from getCallback.
     */
    private SimpleCallback mCallback;

    public static VendorFragment newInstance(SimpleCallback callback) {

        VendorFragment fragment = new VendorFragment();
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_vendor_title);
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();
        // One shared list collects all four items in the order they are added, which is the order
        // they appear on screen.
        List<SettingItem> defaultGroup = new ArrayList<>();
        groups.add(new SettingGroup(defaultGroup));

        // Reset passwords
        defaultGroup.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_vendor_item_reset_password)
                .setOnClickItemListener(itemBinding -> new MessageDialog.Builder(mActivity)
                        // message is same as title
                        .setMessage(R.string.app_vendor_item_reset_password)
                        // confirm button
                        .setConfirmButton(v -> {
                            // Confirming overwrites both password keys with fixed stored strings
                            // and then shows a toast; cancelling changes nothing.
                            TerminalRepository.setString(ParamsConst.PARAMS_KEY_MANAGER_PASSWORD, "8d9f0580189f10e83180ad0f05cd04675c9ad547a581773fe595154e1c3ee53f");
                            TerminalRepository.setString(ParamsConst.PARAMS_KEY_ADMIN_PASSWORD, "91bfb85fce9af314a821ac578037b4854637f8d3d5597c6a4e7bdd3e2a8e9492");
                            ToastUtils.showToast(R.string.app_reset_password_success);
                        })
                        // cancel button
                        .setCancelButton(v -> {
                        })
                        // show
                        .show())
                // create
                .create());


        // Reset POS
        defaultGroup.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_vendor_item_reset_pos)
                .setOnClickItemListener(itemBinding -> new MessageDialog.Builder(mActivity)
                        // message is same as title
                        .setMessage(R.string.app_vendor_item_reset_pos)
                        // confirm button
                        .setConfirmButton(dialog -> {
                            // Wipes every stored terminal parameter and then resets the init state
                            // through InitManager, so the app has to start again from scratch.
                            TerminalRepository.clear();
                            InitManager.reset();
                            TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_FIRST_RUN, false);
                            // The follow-up dialog has only a restart button, which calls
                            // AppUtils.reStartApp to bring the app back up.
                            new MessageDialog.Builder(mActivity)
                                    .setMessage(R.string.app_reset_pos_success_dialog_message)
                                    .setConfirmButton(R.string.app_restart_button, dialog1 -> AppUtils.reStartApp(mActivity))
                                    .show();
                        })
                        // cancel button
                        .setCancelButton(dialog -> {
                        })
                        // show
                        .show())
                // create
                .create());


        // open native log
        defaultGroup.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_vendor_deep_log)
                .setGetSet(new SettingItem.ItemGetSet<Boolean>() {
                    @Override
                    public Boolean getValue() {
                        return log;
                    }

                    @Override
                    public void setValue(Boolean value) {
                        // The native service is told first and the field is updated after, so
                        // getValue reports the value most recently requested.
                        ServiceHelper.getInstance().openNatvieLog(value);
                        log = value;
                    }
                })
                // create
                .create());

        defaultGroup.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_vendor_show_sensitive_log)
                .setGetSet(new SettingItem.ItemGetSet<Boolean>() {
                    @Override
                    public Boolean getValue() {
                        // The state is kept in SensitiveGuard rather than in this fragment, so the
                        // switch also shows changes made elsewhere.
                        return SensitiveGuard.isShowSensitiveData();
                    }

                    @Override
                    public void setValue(Boolean value) {
                        SensitiveGuard.setShowSensitiveData(value);
                    }
                })
                // create
                .create());

        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Hands back whatever callback newInstance stored, which may be null.
        return mCallback;
    }
}
