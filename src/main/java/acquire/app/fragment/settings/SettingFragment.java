/*
 * Builds the top settings menu as a grid of two groups of tiles, each tile pairing a string, an
 * icon and a click action. The base grid fragment takes its title from getTitle and its tiles from
 * getGroups, while onCreateView only changes the top padding in full-screen mode. Most tiles
 * replace the screen with a sub-settings fragment through mSupportDelegate. The acquirer tile
 * instead asks HiPayApi for the installed channels on a pool thread, then either opens the channel
 * list or, for a single channel, launches that channel's own settings. getCallback returns null,
 * so this fragment passes no result back.
 */
package acquire.app.fragment.settings;

import acquire.app.R;
import acquire.app.fragment.settings.acquirer.SettingAcquirerFragment;
import acquire.app.fragment.settings.category.SettingCategoryFragment;
import acquire.app.fragment.settings.display.SettingDisplayFragment;
import acquire.app.fragment.settings.inventory.SettingInventoryFragment;
import acquire.app.fragment.settings.password.SettingPasswordFragment;
import acquire.app.fragment.settings.pinpad.SettingPinPadFragment;
import acquire.app.fragment.settings.print.SettingPrintFragment;
import acquire.app.fragment.settings.scanner.SettingScannerFragment;
import acquire.app.fragment.settings.store.SettingStoreFragment;
import acquire.app.fragment.settings.system.SettingSystemFragment;
import acquire.app.fragment.settings.taxfee.SettingTaxFeeFragment;
import acquire.app.fragment.settings.tip.SettingTipFragment;
import acquire.app.fragment.settings.transaction.SettingTxnToggleFragment;
import acquire.app.fragment.settings.update.SettingUpdateFragment;
import acquire.bizcontract.StatusUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.newland.HiPayApi;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.SettingsBean;
import com.selveto.hapay.uikit.fragment.BaseSettingGroupGridFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.bean.SettingMenuItem;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SettingFragment <br>
 * desc:   Basic settings <br>
 * <p>
 */

public class SettingFragment
        extends BaseSettingGroupGridFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.app_menu_settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, and only its top padding is replaced afterwards; left,
        // right and bottom keep their existing values.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // If in full-screen mode, need padding top
        if (StatusUtils.requireFullScreen()) {
            // requireNonNull throws a NullPointerException at once if the base class returned no
            // view, rather than failing inside setPadding.
            Objects.requireNonNull(view)
                    .setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                            view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<List<SettingMenuItem>> getGroups() {
        // The order of the outer list is the order of the groups on screen, and the order inside
        // each inner list is the order of its tiles.
        List<List<SettingMenuItem>> groups = new ArrayList<>();

        List<SettingMenuItem> groupOne = new ArrayList<>();

        groupOne.add(newItem(R.string.app_settings_menu_tax_fee, R.drawable.app_settings_tax, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingTaxFeeFragment());
        }));
        groupOne.add(newItem(R.string.app_settings_menu_category, R.drawable.app_settings_category, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingCategoryFragment());
        }));

        groupOne.add(newItem(R.string.app_settings_menu_inventory, R.drawable.app_settings_inventory, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingInventoryFragment());
        }));

        groupOne.add(newItem(R.string.app_settings_menu_tip, R.drawable.app_settings_tip, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingTipFragment());
        }));

        groupOne.add(newItem(R.string.app_settings_menu_display, R.drawable.app_settings_display, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingDisplayFragment());
        }));

        groups.add(groupOne);

        List<SettingMenuItem> groupTwo = new ArrayList<>();

        groupTwo.add(newItem(R.string.app_settings_menu_store, R.drawable.app_settings_merchant, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingStoreFragment());
        }));

        // Unlike the other tiles, this one does not always switch to a fixed fragment; what
        // happens depends on how many channels are installed.
        groupTwo.add(newItem(R.string.app_settings_menu_acquirer, R.drawable.app_settings_processor, v -> {
            // The channel query runs on a pool thread so the click does not wait on HiPayApi; any
            // fragment switch must therefore be posted back with runOnUiThread.
            ThreadPool.execute(() -> {
                List<ChannelEntity> channelEntities = HiPayApi.getInstance().getInstalledChannels();
                // With a null list the click ends quietly, with no screen change and no message.
                if (channelEntities == null) {
                    return;
                }

                // Example: with two channels the SettingAcquirerFragment list opens; with one, its
                // settings open directly; with zero, neither branch runs and nothing happens.
                if (channelEntities.size() > 1) {
                    // Switch interface
                    mActivity.runOnUiThread(() -> mSupportDelegate.switchContent(new SettingAcquirerFragment()));
                } else if (!channelEntities.isEmpty()) {
                    // Only one channel: open its settings directly
                    ChannelEntity channelEntity = channelEntities.get(0);
                    // Only the package and the channel name are copied into the request, the same
                    // fields SettingAcquirerFragment sends when a tile is tapped.
                    SettingsBean settingsBean = new SettingsBean();
                    settingsBean.setApp(channelEntity.getApp());
                    settingsBean.setChannelName(channelEntity.getChannelName());
                    // startSetting is called from the pool thread, not the UI thread, and its
                    // completion callback does nothing.
                    HiPayApi.getInstance().startSetting(settingsBean, () -> {

                    });
                }
            });

        }));

        groupTwo.add(newItem(R.string.app_settings_menu_system, R.drawable.app_settings_system, v -> {
            // Switch screen
            mSupportDelegate.switchContent(new SettingSystemFragment());
        }));

        groupTwo.add(newItem(R.string.app_settings_menu_pin_pad, R.drawable.app_settings_password, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingPinPadFragment());
        }));

        groupTwo.add(newItem(R.string.app_settings_menu_password, R.drawable.app_settings_system, v -> {
            // Switch screen
            mSupportDelegate.switchContent(new SettingPasswordFragment());
        }));

        groupTwo.add(newItem(R.string.app_settings_menu_print, R.drawable.app_settings_printer, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingPrintFragment());
        }));

        groupTwo.add(newItem(R.string.app_settings_menu_scanner, R.drawable.app_settings_scanner, v -> {
            // Switch interface
            mSupportDelegate.switchContent(new SettingScannerFragment());
        }));

        groupTwo.add(newItem(R.string.app_settings_menu_update, R.drawable.app_settings_update, v -> {
            // Switch screen
            mSupportDelegate.switchContent(new SettingUpdateFragment());
        }));

        // Unlike the other tiles, this one carries no switch comment, but it follows the same
        // pattern of replacing the screen with a new fragment.
        groupTwo.add(newItem(R.string.app_settings_menu_txn_toggle, R.drawable.app_settings_transaction, v -> {
            mSupportDelegate.switchContent(new SettingTxnToggleFragment());
        }));


        groups.add(groupTwo);

        return groups;
    }

    /**
     * Resolves the string and the drawable at call time through mActivity, so it must only run
     * while the fragment is attached to an activity.
     */
    private SettingMenuItem newItem(int nameId, int drawId, View.OnClickListener onClickItemListener) {
        return new SettingMenuItem(getString(nameId), ContextCompat.getDrawable(mActivity, drawId), onClickItemListener);
    }

    /**
     * A null callback tells the base class that this menu returns no result.
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
