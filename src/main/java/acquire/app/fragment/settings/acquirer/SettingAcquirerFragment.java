/*
 * Lists each installed payment channel as one grid tile, named after the channel and showing the
 * icon of the app package it reports. getGroups builds a single group from
 * HiPayApi.getInstalledChannels, and a null result leaves the grid empty. Tapping a tile sends
 * that channel's package and name to HiPayApi.startSetting with an empty completion callback.
 * getAppIconByPackageName uses a bundled drawable when the package cannot be found.
 */
package acquire.app.fragment.settings.acquirer;

import acquire.app.R;
import acquire.bizcontract.StatusUtils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.newland.HiPayApi;
import com.newland.channel.base.bean.ChannelEntity;
import com.newland.channel.base.bean.SettingsBean;
import com.selveto.hapay.uikit.fragment.BaseSettingGroupGridFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.bean.SettingMenuItem;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SettingAcquirerFragment <br>
 * desc:   Payment processor settings <br>
 * <p>
 */
public class SettingAcquirerFragment
        extends BaseSettingGroupGridFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_acquirer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the top settings menu, only the top padding is changed in full-screen mode, and
        // requireNonNull fails at once if the base class returned no view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // If in full-screen mode, need padding top
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view)
                    .setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                            view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<List<SettingMenuItem>> getGroups() {
        List<List<SettingMenuItem>> groups = new ArrayList<>();
        List<SettingMenuItem> defaultGroup = new ArrayList<>();
        initHiPay(defaultGroup);
        groups.add(defaultGroup);
        return groups;
    }

    /*
     *
     *       One item per installed channel, opening its SDK settings
     *
     * */
    private void initHiPay(List<SettingMenuItem> defaultGroup) {
        // Queried on whatever thread calls getGroups, and the result sets how many tiles are
        // built, one for each channel.
        List<ChannelEntity> channelEntities = HiPayApi.getInstance().getInstalledChannels();
        if (channelEntities == null) {
            return;
        }

        for (ChannelEntity channelEntity : channelEntities) {
            // Each lambda captures its own loop variable, so every tile opens the settings of the
            // channel it was built for.
            defaultGroup.add(new SettingMenuItem(channelEntity.getChannelName(), getAppIconByPackageName(channelEntity.getApp()), (activity) -> {
                SettingsBean settingsBean = new SettingsBean();
                settingsBean.setApp(channelEntity.getApp());
                settingsBean.setChannelName(channelEntity.getChannelName());
                // The completion callback does nothing, so nothing on this screen changes when the
                // channel's settings close.
                HiPayApi.getInstance().startSetting(settingsBean, () -> {});
            }));
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    /**
     * Reads the icon of an installed package with no extra flags; if the package is not installed,
     * NameNotFoundException leads to the default drawable instead of an error.
     */
    public Drawable getAppIconByPackageName(String packageName) {
        PackageManager pm = null;
        try {
            pm = mActivity.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationIcon(appInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged at debug level and does not stop the tile from being
            // built.
            LoggerUtils.d("Couldn't found the ICON,use default.");
            return AppCompatResources.getDrawable(mActivity, R.drawable.core_scheme_unknow);
        }
    }

}
