/*
 * Builds the parameter-update settings in two groups. The first holds a switch that binds or
 * unbinds FlyParameterHelper on a background executor. While the stored flag is on, it also holds
 * an item that starts a parameter update. The second group always holds an item that starts an
 * update with the flag true. The switch listener reports back on the UI thread and calls
 * refresh(), which brings the update item in or out.
 */
package acquire.app.fragment.settings.update;

import acquire.app.R;
import acquire.app.activity.ParameterDownloadActivity;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.thread.CommonPoolExecutor;
import com.selveto.hipay.tomsconnector.FlyParameterHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class SettingUpdateFragment extends BaseSettingFragment {

    /**
     * Static, so every instance of this screen queues its bind and unbind work on the one executor
     * created under the name "FlyParameter".
     */
    private static final Executor FLY_SINGLE_EXECUTOR = CommonPoolExecutor.newSinglePool("FlyParameter");

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_update);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen), view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        List<SettingItem> tomsItems = new ArrayList<>();
        groups.add(new SettingGroup(1L, tomsItems));
        // enable/disable
        tomsItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_update_item_connect_fly_parameter)
                .setSubtitle(R.string.app_update_fly_parameter_connect_prompt)
                .setParamKey(ParamsConst.PARAMS_KEY_FLY_PARAMETER)
                .setCheckChangeListener((switchButton, value) -> {
                    if (value) {
                        // The switch is disabled until the background bind reports back, so it
                        // cannot be toggled again while a bind is in progress; both outcomes
                        // re-enable it.
                        switchButton.setEnabled(false);
                        FLY_SINGLE_EXECUTOR.execute(() -> {
                            // bind runs off the UI thread, and its boolean result chooses between
                            // the success and failure branches.
                            boolean result = FlyParameterHelper.getInstance().bind(mActivity);
                            if (result) {
                                // Once bound, each parameter change reported by the watcher starts
                                // ParameterDownloadActivity.updateParams with false, the same call
                                // the update item makes.
                                FlyParameterHelper.getInstance().setParameterWatcher(mActivity, () -> {
                                    ParameterDownloadActivity.updateParams(mActivity, false);
                                });
                                // Toasts, the switch state and refresh() all touch views, so they
                                // are posted back to the UI thread.
                                mActivity.runOnUiThread(() -> {
                                    ToastUtils.showToast(R.string.app_toms_fly_parameter_init_success);
                                    switchButton.setEnabled(true);
                                    refresh();
                                });
                            } else {
                                mActivity.runOnUiThread(() -> {
                                    ToastUtils.showToast(R.string.app_toms_bind_failed);
                                    switchButton.setEnabled(true);
                                    // On failure the switch is set back to unchecked, so the
                                    // control no longer shows the feature as on.
                                    switchButton.setChecked(false);
                                });
                            }
                        });
                    } else {
                        // refresh() runs at once so the update item goes away, while unbind is
                        // queued on the same executor as any pending bind.
                        refresh();
                        FLY_SINGLE_EXECUTOR.execute(() -> FlyParameterHelper.getInstance().unbind());
                    }
                })
                .create());
        // update button
        boolean isFlyParameterEnabled = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_FLY_PARAMETER);
        // The update item is added only while the stored flag is true, so it appears or disappears
        // only when getGroups runs again, for example after the refresh() calls above.
        if (isFlyParameterEnabled) {
            tomsItems.add(new SettingTextItem.Builder()
                    .setTitle(R.string.app_update_by_fly_parameter)
                    .setOnClickItemListener((itemBinding) -> ParameterDownloadActivity.updateParams(mActivity, false))
                    .create());
        }


        List<SettingItem> pcToolItems = new ArrayList<>();
        groups.add(new SettingGroup(2L, pcToolItems));
        // This item makes the same updateParams call but passes true.
        pcToolItems.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_update_by_pc)
                .setOnClickItemListener((itemBinding) -> ParameterDownloadActivity.updateParams(mActivity, true))
                .create());
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
