/*
 * Builds the print settings screen as two groups of items bound to terminal parameters, one for
 * receipts and one for the external printer. The base settings fragment shows whatever getGroups
 * returns. Both switches and the connection-mode picker call refresh. Because getGroups reads the
 * stored parameters each time it runs, the dependent items follow the latest values. onCreateView
 * only changes the top padding on terminals that need full screen.
 */
package acquire.app.fragment.settings.print;

import acquire.app.R;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.ParamsConst;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSelectItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Print settings: automatic receipt printing and its number of copies, and the external printer
 * with its connection (read by the result and print screens).
 */
public class SettingPrintFragment extends BaseSettingFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When full screen is required, only the top padding is replaced, by
        // app_padding_top_fullscreen; left, right and bottom keep their values.
        if (StatusUtils.requireFullScreen()) {
            // requireNonNull turns a null view from the base class into an immediate exception
            // instead of a later one.
            Objects.requireNonNull(view).setPadding(view.getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.app_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_settings_menu_print);
    }

    /**
     * The copies item shows only with auto print on; the connection items only with the external
     * printer on, and the baud rate only for the serial connections (0 RS232, 10 dock RS232).
     */
    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        List<SettingItem> receiptItems = new ArrayList<>();
        groups.add(new SettingGroup(receiptItems));
        // Toggling auto print calls refresh, so the copies picker below appears or disappears with
        // the stored value.
        receiptItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_print_item_auto_print)
                .setParamKey(ParamsConst.PARAMS_KEY_AUTO_PRINT)
                .setCheckChangeListener((buttonView, isChecked) -> refresh())
                .create());
        // The copies picker is added only while auto print is stored as on. With it off, nothing
        // here touches the stored copy count.
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_AUTO_PRINT)) {
            // There are two choices, 1 and 2, whose labels match the stored integers.
            receiptItems.add(new SettingSelectItem.Builder(mActivity)
                    .setTitle(R.string.app_print_item_receipt_copies)
                    .setParamKey(ParamsConst.PARAMS_KEY_AUTO_RECEIPT_COPIES)
                    .setMenuBean(new SettingSelectItem.MenuBean("1", 1),
                            new SettingSelectItem.MenuBean("2", 2))
                    .create());
        }

        List<SettingItem> externalItems = new ArrayList<>();
        groups.add(new SettingGroup(externalItems));
        // Toggling the external printer calls refresh, so the connection items below are rebuilt
        // against the new value.
        externalItems.add(new SettingSwitchItem.Builder()
                .setTitle(R.string.app_print_item_external_printer)
                .setParamKey(ParamsConst.PARAMS_KEY_EXT_PRINTER)
                .setCheckChangeListener((buttonView, isChecked) -> refresh())
                .create());
        // Nothing below the switch is built while the external printer is off. Connection mode and
        // baud rate are hidden then, but nothing here resets their stored values.
        if (TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER)) {
            // Stores 0, 1 or 10 for RS232, USB host or dock RS232. A change calls refresh so the
            // baud rate item follows the new mode.
            externalItems.add(new SettingSelectItem.Builder(mActivity)
                    .setTitle(R.string.app_print_item_connect_mode)
                    .setParamKey(ParamsConst.PARAMS_KEY_EXT_PRINTER_CONNECT_MODE)
                    .setMenuBean(new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_rs232), 0),
                            new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_usb_host), 1),
                            new SettingSelectItem.MenuBean(getString(R.string.app_connect_mode_dock_rs232), 10))
                    .setOnChangeListener(index -> refresh())
                    .create());
            // Read from the stored parameter, not from the picker, so the decision uses the last
            // saved mode.
            int connectMode = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_CONNECT_MODE);
            // A stored mode of 10 adds the baud rate item, while mode 1 (USB host) does not. Any
            // stored value other than 0 or 10 also hides it.
            if (connectMode == 0 || connectMode == 10) {
                // Rates are listed from 115200 down to 9600, each stored as its integer value. The
                // title string is the one used for the scanner's serial baud rate.
                externalItems.add(new SettingSelectItem.Builder(mActivity)
                        .setTitle(R.string.app_scanner_item_serial_baud_rate)
                        .setParamKey(ParamsConst.PARAMS_KEY_EXT_PRINTER_UART_BAUD_RATE)
                        .setMenuBean(new SettingSelectItem.MenuBean("115200", 115200),
                                new SettingSelectItem.MenuBean("57600", 57600),
                                new SettingSelectItem.MenuBean("38400", 38400),
                                new SettingSelectItem.MenuBean("19200", 19200),
                                new SettingSelectItem.MenuBean("9600", 9600))
                        .create());
            }
        }
        return groups;
    }

    /**
     * Returns null: this screen reports no result to a caller and only edits parameters.
     */
    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }
}
