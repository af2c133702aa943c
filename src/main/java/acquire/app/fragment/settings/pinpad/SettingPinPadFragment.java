/*
 * Builds the PIN pad settings screen as two groups of setting items bound to stored parameter
 * keys. Group 0 holds the PIN entry timeout and an item that loads a debug key config from assets.
 * Group 1 holds the external PIN pad and accessibility options. The items added to group 1 depend
 * on stored flags, the connect mode and the firmware, and listeners call refresh() after changes
 * that alter those conditions. External PIN pad connect and teardown work goes through the
 * fragment's EXECUTOR, dock checks use ThreadPool, and toasts and dialog dismissal happen inside
 * those tasks.
 */
package acquire.app.fragment.settings.pinpad;

import acquire.app.R;
import acquire.app.widgets.LoadingDialog;
import acquire.bizcontract.AccessibilityType;
import acquire.bizcontract.FileDir;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newland.HiPayApi;
import com.newland.accessibility.pin.basic.AccessibilityPinManager;
import com.newland.accessibility.pin.basic.listener.OnInitListener;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSelectItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.file.FileUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.CommonPoolExecutor;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.ExtServiceHelper;
import com.selveto.hipay.hal.flykey.FlyKeyErrorBean;
import com.selveto.hipay.hal.flykey.FlyKeyHelper;
import com.selveto.hipay.hal.flykey.FlyKeyListener;
import com.selveto.hipay.hal.port.dock.BaseDock;
import com.selveto.hipay.hal.system.BSystem;
import com.selveto.hipay.base.constant.Characters;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class SettingPinPadFragment extends BaseSettingFragment {

    /**
     * Executor created per fragment instance; every external PIN pad setExternalPinPad, destroy,
     * init and notifyConnect call below is submitted here.
     */
    private final Executor EXECUTOR = CommonPoolExecutor.newSinglePool("SettingPinPadFragment");
    /**
     * Set from the stored connect mode each time getGroups runs with the external PIN pad enabled;
     * the connect-mode listener compares it with the new mode to decide whether the dock items
     * need a refresh.
     */
    private boolean isDh10w;

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_pin_pad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only the top padding is replaced, with the fullscreen dimension; requireNonNull throws
        // before setPadding if the super view is null.
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view);
            view.setPadding(
                    view.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();
        List<SettingItem> items = new ArrayList<>();
        groups.add(new SettingGroup(0L, items));
        // Input is limited to two or three digits, for example 30 or 120 seconds.
        items.add(new SettingEditorItem.Builder(mActivity)
                .setTitle(R.string.app_pin_pad_item_timeout)
                .setParamKey(ParamsConst.PARAMS_KEY_PIN_ENTRY_TIMEOUT)
                .setDigits(Characters.NUMBER)
                .setInputMinLen(2)
                .setInputMaxLen(3)
                .setSuffix("s").create());
        items.add(new SettingTextItem.Builder()
                .setTitle(R.string.app_pin_pad_item_fly_key)
                .setMessage(R.string.app_pin_pad_fly_key_summary)
                .setOnClickItemListener(itemBinding -> downloadFlykey()).create());

        List<SettingItem> extItems = new ArrayList<>();
        groups.add(new SettingGroup(1L, extItems));
        // Runs on both on and off: the queued task turns the external PIN pad off with the stored
        // mode and destroys the service helper, while refresh() runs at once without waiting for
        // that task.
        extItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_pin_pad_item_enable)
                .setParamKey(ParamsConst.PARAMS_KEY_EXT_PIN_PAD)
                .setCheckChangeListener((buttonView, isChecked) -> {
                    EXECUTOR.execute(() -> {
                        HiPayApi.getInstance().setExternalPinPad(false, TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE));
                        ExtServiceHelper.getInstance().destroy();
                    });
                    refresh();
                }).create());
        // The connect-mode, dock and connect items exist only while the stored external PIN pad
        // flag is true.
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PIN_PAD)) {
            // Menu values are the connect modes: 0 RS232, 1 USB host, 10 dock RS232, and 11 or 12
            // for dock USB. New firmware offers a single dock USB entry with value 11.
            List<SettingSelectItem.MenuBean> ports = new ArrayList<>();
            ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_rs232), 0));
            ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_usb_host), 1));
            ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_rs232), 10));
            if (BSystem.isNewFw()) {
                ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_usb_host), 11));
            } else {
                ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_usb_host1), 11));
                ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_usb_host2), 12));
            }
            extItems.add(new SettingSelectItem.Builder(mActivity)
                    .setTitle(R.string.app_pin_pad_item_external_connect_mode)
                    .setParamKey(ParamsConst.PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE)
                    .setMenuBean(ports)
                    .setOnChangeListener(index -> {
                        // The selected index maps to the menu value, so index 2 yields mode 10.
                        int connectMode = (Integer) ports.get(index).getValue();
                        // Example on old firmware: a stored mode of 1 gives isDh10w false. Picking
                        // 10 gives true, so refresh is needed to add the dock items.
                        if (isDh10w != isDh10w(connectMode)) {
                            refresh();
                        }
                        // Queued behind any earlier switch tasks on the same executor, so the new
                        // mode is sent after a pending destroy.
                        EXECUTOR.execute(() -> {
                            //切换连接方式
                            ExtServiceHelper.getInstance().notifyConnect(connectMode);
                        });
                    }).create());

            int mode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE);
            isDh10w = isDh10w(mode);
            // Dock test and dock settings items appear only on old firmware with mode 10, 11 or
            // 12.
            if (isDh10w) {
                extItems.add(new SettingTextItem.Builder()
                        .setTitle(R.string.app_dock_test)
                        .setOnClickItemListener(itemBinding -> ThreadPool.execute(() -> {
                            // A new BaseDock is built on each click, and init runs on ThreadPool;
                            // its boolean result picks the success or failure toast.
                            BaseDock dock = new BaseDock(mActivity);
                            if (dock.init()) {
                                ToastUtils.showToast(R.string.app_dock_service_test_success);
                            } else {
                                ToastUtils.showToast(R.string.app_dock_service_test_failed);
                            }
                        })).create());
                extItems.add(new SettingTextItem.Builder()
                        .setTitle(R.string.app_dock_set)
                        .setOnClickItemListener(itemBinding -> {
                            // Runs on the click thread; a false result from startSettings shows
                            // the service-not-exist toast.
                            BaseDock dock = new BaseDock(mActivity);
                            if (!dock.startSettings()) {
                                ToastUtils.showToast(R.string.app_dock_service_not_exist);
                            }
                        }).create());
            }

            // Once the loading dialog is shown, the EXECUTOR task reconnects with the currently
            // stored mode and reports the outcome as a toast.
            extItems.add(new SettingTextItem.Builder()
                    .setTitle(R.string.app_pin_pad_item_external_connect)
                    .setOnClickItemListener(itemBinding -> {
                        new LoadingDialog.Builder(mActivity)
                                .setContent(R.string.app_pin_pad_item_external_connect)
                                .setShowListener(dialog -> EXECUTOR.execute(() -> {
                                    int connectMode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PIN_PAD_CONNECT_MODE);
                                    // The helper is destroyed first so init starts from no
                                    // existing connection. setExternalPinPad(true) is called only
                                    // when init returns true, and either failure gives the same
                                    // failure toast.
                                    ExtServiceHelper.getInstance().destroy();
                                    if (ExtServiceHelper.getInstance().init(mActivity, connectMode)) {
                                        LoggerUtils.d("Re-init device");
                                        boolean result = HiPayApi.getInstance().setExternalPinPad(true, connectMode);
                                        if (result) {
                                            ToastUtils.showToast(R.string.app_pin_pad_external_test_success);
                                        } else {
                                            ToastUtils.showToast(R.string.app_pin_pad_external_test_failed);
                                        }
                                    } else {
                                        ToastUtils.showToast(R.string.app_pin_pad_external_test_failed);
                                    }
                                    // The dialog is dismissed on the main thread 500 ms after the
                                    // result, on success or failure.
                                    ThreadPool.postDelayOnMain(dialog::dismiss, 500L);
                                })).show();
                    }).create());
        }
        // Present whatever the external PIN pad flag is.
        extItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.settings_pinpad_item_accessibility)
                .setParamKey(ParamsConst.PARAMS_KEY_ACCESSIBILITY_MODE_ENABLED)
                .setCheckChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        // Init uses an empty map, and both callbacks only log, so the failure code
                        // is dropped. refresh() below runs without waiting for either callback.
                        AccessibilityPinManager.getInstance().init(mActivity, new HashMap<>(), new OnInitListener() {
                            @Override
                            public void onInitSuccess() {
                                LoggerUtils.i("AccessibilityPinManager init success");
                            }

                            @Override
                            public void onInitFailure(int i) {
                                LoggerUtils.i("AccessibilityPinManager init fail");
                            }
                        });
                    } else {
                        AccessibilityPinManager.getInstance().release();
                    }
                    refresh();
                })
                .create());
        // The accessibility type menu and timeout editor are added only while accessibility mode
        // is stored as enabled.
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_ACCESSIBILITY_MODE_ENABLED)) {
            List<SettingSelectItem.MenuBean> menu = new ArrayList<>();
            menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_accessibility_rnib), AccessibilityType.RNIB.getIntValue()));
            menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_accessibility_b3), AccessibilityType.B3.getIntValue()));
            menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_accessibility_sibs), AccessibilityType.SIBS.getIntValue()));
            extItems.add(new SettingSelectItem.Builder(mActivity)
                    .setTitle(R.string.app_accessibility_type)
                    .setParamKey(ParamsConst.PARAMS_KEY_ACCESSIBILITY_TYPE)
                    .setMenuBean(menu).create());
            // Accepts one to three digits, so 5 or 120 seconds are both valid, unlike the
            // two-digit minimum of the general timeout.
            extItems.add(new SettingEditorItem.Builder(mActivity)
                    .setTitle(R.string.app_accessibility_pin_pad_item_timeout)
                    .setParamKey(ParamsConst.PARAMS_KEY_ACCESSIBILITY_PIN_TIMEOUT)
                    .setDigits(Characters.NUMBER)
                    .setInputMinLen(1)
                    .setInputMaxLen(3)
                    .setSuffix("s").create());
        }
        return groups;
    }

    /**
     * No result is delivered back through a fragment callback.
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    /**
     * When the loading dialog shows, it deletes any old config, copies the bundled file into the
     * app external directory and passes that copy to FlyKeyHelper. Each of the three listener
     * outcomes dismisses the dialog on the UI thread.
     */
    private void downloadFlykey() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(mActivity);
        builder.setContent(R.string.app_pin_pad_fly_key_sending);
        builder.setShowListener(dialog -> {
            String fileName = "RKLCONF_DEV";
            String assetFile = "flykey" + File.separator + fileName;
            // The directory and file name are joined by plain concatenation, so
            // FileDir.APP_EXTERNAL is expected to end with a separator.
            String configFile = FileDir.APP_EXTERNAL + fileName;
            //删除旧文件
            FileUtils.delete(new File(configFile), true);
            //从Assets复制文件
            FileUtils.copyFileFromAssets(mActivity, assetFile, configFile);
            //下载flykey
            FlyKeyHelper.downloadDebugKey(mActivity, configFile, new FlyKeyListener() {
                @Override
                public void onSuccess(int[] indexes) {
                    mActivity.runOnUiThread(() -> {
                        dialog.dismiss();
                        // A success callback with an empty index array gets the no-key toast
                        // rather than the success toast.
                        if (indexes.length == 0) {
                            ToastUtils.showToast(R.string.app_pin_pad_fly_key_no_key);
                        } else {
                            ToastUtils.showToast(R.string.app_pin_pad_fly_key_success);
                        }
                    });
                }

                @Override
                public void onFailed(FlyKeyErrorBean errorBean) {
                    mActivity.runOnUiThread(() -> {
                        dialog.dismiss();
                        // The error message is shown in a dialog whose confirm listener does
                        // nothing further.
                        new MessageDialog.Builder(mActivity)
                                .setMessage(errorBean.getMessage())
                                .setConfirmButton(confirmDialog -> {
                                })
                                .show();
                    });
                }

                @Override
                public void onException(Exception e) {
                    // The exception is logged with its stack trace, and the user sees only a
                    // generic exception toast.
                    LoggerUtils.e("FlyKey error!", e);
                    mActivity.runOnUiThread(() -> {
                        dialog.dismiss();
                        ToastUtils.showToast(R.string.app_pin_pad_fly_key_exception);
                    });
                }
            });
        });
        builder.show();
    }

    private boolean isDh10w(int connectMode) {
        // True only on old firmware for the dock modes: mode 11 gives true there and false on new
        // firmware, and mode 1 is always false.
        return !BSystem.isNewFw() && (11 == connectMode || 12 == connectMode || 10 == connectMode);
    }

}
