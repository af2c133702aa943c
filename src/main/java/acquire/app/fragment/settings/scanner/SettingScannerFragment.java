/*
 * Builds the scanner settings screen as one group of items whose content depends on stored
 * parameters, and lets the user run a test scan with the chosen scanner. getGroups reads the
 * priority scanner value from TerminalRepository. When that value is the external scanner (2), it
 * adds a connection-mode menu, then a USB delay editor, a baud-rate menu and dock items according
 * to the stored connection mode. Menus whose change alters which items apply call refresh.
 * testScan reads the same parameters again at click time and opens a camera, external or hardware
 * scan flow, whose result is shown as a toast.
 */
package acquire.app.fragment.settings.scanner;

import acquire.app.R;
import acquire.bizcontract.SoundPlayer;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.scan.ScanExtFragmentArgs;
import acquire.bizcontract.scan.ScanExternFragment;
import acquire.bizcontract.scan.ScanFragment;
import acquire.bizcontract.scan.ScanFragmentArgs;
import acquire.bizcontract.scan.X800ScanFragment;
import acquire.bizcontract.ParamsConst;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.dialog.image.ImageDialog;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSelectItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.port.dock.BaseDock;
import com.selveto.hipay.hal.scan.BHardScanner;
import com.selveto.hipay.hal.system.BSystem;
import com.selveto.hipay.base.constant.Characters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 扫码的一些参数配置
 */
public class SettingScannerFragment extends BaseSettingFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_scanner);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When StatusUtils.requireFullScreen() is true, only the top padding is replaced by the
        // fullscreen dimension and the other three sides are kept; requireNonNull throws if the
        // base class returned no view.
        if (StatusUtils.requireFullScreen()) {
            //添加内边距
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected List<SettingGroup> getGroups() {

        // Every item on this screen goes into this single group with id 0.
        List<SettingGroup> groups = new ArrayList<>();
        List<SettingItem> items = new ArrayList<>();
        //优先的扫码
        groups.add(new SettingGroup(0L, items));

        // Each entry stores its number, not its position: back camera is 1, front camera 0,
        // external 2, and hardware scanner 3. The hardware entry is offered only when
        // BDevice.supportHardScanner() is true.
        List<SettingSelectItem.MenuBean> menu = new ArrayList<>();
        menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_scanner_back_camera), 1));
        menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_scanner_front_camera), 0));
        menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_scanner_external), 2));
        if (BDevice.supportHardScanner()) {
            menu.add(new SettingSelectItem.MenuBean(getString(R.string.app_scanner_hard), 3));
        }
        // Changing the priority calls refresh because the items added below depend on the stored
        // scanner value read next.
        items.add(new SettingSelectItem.Builder(mActivity)
                .setTitle(R.string.app_scanner_item_priority)
                .setParamKey(ParamsConst.PARAMS_KEY_PRIORITY_SCANNER)
                .setMenuBean(menu)
                .setOnChangeListener((index) -> refresh())
                .create());

        // Read after the menu is built, so the items below follow the stored value. For example, 2
        // adds the external scanner block, while 0, 1 or 3 leave only the priority and test items.
        int scanner = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_PRIORITY_SCANNER);


        //外接扫码
        if (scanner == 2) {
            // Port values are 0 for RS232, 1 for USB host and 10 for dock RS232; 11 and 12 (dock
            // USB hosts) exist only when BSystem.isNewFw() is false.
            List<SettingSelectItem.MenuBean> ports = new ArrayList<>();
            ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_rs232), 0));
            ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_usb_host), 1));
            ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_rs232), 10));

            if (!BSystem.isNewFw()) {
                ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_usb_host1), 11));
                ports.add(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_usb_host2), 12));
            }

            items.add(new SettingSelectItem.Builder(mActivity)
                    .setTitle(R.string.app_scanner_item_connect_mode)
                    .setParamKey(ParamsConst.PARAMS_KEY_EXT_SCANNER_CONNECT_MODE)
                    .setMenuBean(ports)
                    .setOnChangeListener((index) -> refresh())
                    .create());

            // Selects the extra items: 1 adds the USB delay editor, 0 or 10 add the baud-rate
            // menu, and 11 or 12 add neither.
            int connectMode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_SCANNER_CONNECT_MODE);

            // The delay field accepts at most 8 characters, limited to the Characters.NUMBER set.
            if (connectMode == 1) {
                //USB Host
                items.add(new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.app_scanner_item_usb_delay)
                        .setParamKey(ParamsConst.PARAMS_KEY_EXT_HID_SCANNER_TIMEOUT)
                        .setInputMaxLen(8)
                        .setDigits(Characters.NUMBER)
                        .create());
            } else if (connectMode == 0 || connectMode == 10) {
                //串口
                List<SettingSelectItem.MenuBean> menuBeans = new ArrayList<>();
                // Each baud rate's label and stored value are the same number.
                menuBeans.add(new SettingSelectItem.MenuBean("115200", 115200));
                menuBeans.add(new SettingSelectItem.MenuBean("57600", 57600));
                menuBeans.add(new SettingSelectItem.MenuBean("38400", 38400));
                menuBeans.add(new SettingSelectItem.MenuBean("19200", 19200));
                menuBeans.add(new SettingSelectItem.MenuBean("9600", 9600));

                items.add(new SettingSelectItem.Builder(mActivity)
                        .setTitle(R.string.app_scanner_item_serial_baud_rate)
                        .setParamKey(ParamsConst.PARAMS_KEY_EXT_SCANNER_UART_BAUD_RATE)
                        .setMenuBean(menuBeans)
                        .create());
            }

            // Dock items appear for modes 10, 11 and 12 on older firmware. Mode 10 there gets both
            // the baud-rate menu and the dock items; on new firmware no dock items are shown.
            if (isDh10w(connectMode)) {
                //只有DH10W才有以下两个配置项
                items.add(new SettingTextItem.Builder().setTitle(R.string.app_dock_test).setOnClickItemListener((itemBinding -> ThreadPool.execute(() -> {
                    if (new BaseDock(mActivity).init()) {
                        ToastUtils.showToast(R.string.app_dock_service_test_success);
                    } else {
                        ToastUtils.showToast(R.string.app_dock_service_test_failed);
                    }
                }))).create());

                // Unlike the test, opening dock settings runs directly in the click handler; a
                // false return from startSettings shows the service-not-exist toast.
                items.add(new SettingTextItem.Builder().setTitle(R.string.app_dock_set).setOnClickItemListener((itemBinding -> {
                    if (!new BaseDock(mActivity).startSettings()) {
                        ToastUtils.showToast(R.string.app_dock_service_not_exist);
                    }
                })).create());
            }
        }

        //测试扫码
        items.add(new SettingTextItem.Builder().setTitle(R.string.app_scanner_test).setOnClickItemListener((textItem -> testScan())).create());
        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // No callback is supplied for this screen.
        return null;
    }

    /**
     * Returns false for every mode on new firmware; otherwise it is true only for the dock modes
     * 10, 11 and 12.
     */
    private boolean isDh10w(int connectMode) {
        if (BSystem.isNewFw()) {
            return false;
        }
        return 11 == connectMode
                || 12 == connectMode
                || 10 == connectMode;
    }

    private void testScan() {

        // Shared by the camera and external scan fragments. Both outcomes pop one fragment and
        // remove all presentations, so the screen returns here either way. A failure with error
        // type -2 skips the toast.
        FragmentCallback<String> fragmentCallback = new FragmentCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast(result);
                mSupportDelegate.popBackFragment(1);
                BasePresentation.removeAllPresentations(mActivity);
            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                if (errorType != -2) {
                    ToastUtils.showToast(errorMsg);
                }
                mSupportDelegate.popBackFragment(1);
                BasePresentation.removeAllPresentations(mActivity);
            }
        };

        // Read again here rather than reusing getGroups' value, so the test follows whatever is
        // currently stored.
        int scanner = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_PRIORITY_SCANNER);
        switch (scanner) {
            case 0:
            case 1: {
                final ScanFragmentArgs scanFragmentArgs = new ScanFragmentArgs();
                // Passes the stored value (0 or 1) through, so the scan fragment knows which
                // camera to use.
                scanFragmentArgs.setPriorityScanner(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_PRIORITY_SCANNER));
                scanFragmentArgs.setSupportManual(false);
                // An exact Build.MODEL match on "X800" picks X800ScanFragment; any other model
                // uses ScanFragment.
                if ("X800".equals(Build.MODEL)) {
                    mSupportDelegate.switchContent(X800ScanFragment.newInstance(scanFragmentArgs, fragmentCallback));
                } else {
                    mSupportDelegate.switchContent(ScanFragment.newInstance(scanFragmentArgs, fragmentCallback));
                }
                break;
            }

            case 2: {
                final ScanExtFragmentArgs args = new ScanExtFragmentArgs();
                // All three external settings are passed even though only the ones for the chosen
                // mode are editable on this screen, so the others hold whatever was stored before.
                args.setConnectMode(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_SCANNER_CONNECT_MODE));
                args.setHidScannerTimeoutMs(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_HID_SCANNER_TIMEOUT));
                args.setBaudRate(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_SCANNER_UART_BAUD_RATE));
                mSupportDelegate.switchContent(ScanExternFragment.newInstance(args, fragmentCallback));
                break;
            }
            case 3: {
                // 硬扫头
                BHardScanner hardScanner = new BHardScanner();
                new ImageDialog.Builder(mActivity).setImage(R.drawable.core_hard_scan)
                        .setMessage(R.string.biz_scan_ing)
                        .setCancelButton(dialog1 -> hardScanner.stopScan())
                        .setShowListener(dialog1 -> hardScanner.startScan(new BHardScanner.HardScannerListener() {
                            @Override
                            public void onDecoded(String qrCode) {
                                // The scan sound plays on the listener's calling thread;
                                // dismissing and toasting are posted to the UI thread.
                                SoundPlayer.getInstance().playScan();
                                mActivity.runOnUiThread(() -> {
                                    dialog1.dismiss();
                                    ToastUtils.showToast(qrCode);
                                });
                            }

                            @Override
                            public void onError(String msg) {
                                // Errors are logged, and the message is also shown after the
                                // dialog is dismissed on the UI thread.
                                LoggerUtils.e(msg);
                                mActivity.runOnUiThread(() -> {
                                    dialog1.dismiss();
                                    ToastUtils.showToast(msg);
                                });
                            }
                        })).show();
                break;
            }
            // Any other stored priority value starts no test.
            default:
                break;
        }
    }
}
