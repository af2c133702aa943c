/*
 * Builds the channel settings screen as three groups: one entry per stored merchant that opens its
 * editor, host parameters stored under processor keys, and storage actions that wipe reversal data
 * or transactions. getGroups supplies these groups to the base setting fragment, and getCallback
 * returns the callback stored by newInstance. Both wipe actions are guarded by an admin password
 * interceptor and then ask for confirmation in a dialog. Each time the fragment is shown, it calls
 * the base refresh.
 */
package acquire.hipay.settings;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.PasswordDialog;
import acquire.bizcontract.StatusUtils;
import acquire.hipay.R;
import acquire.hipay.settings.merchant.HiPaySettingEditMerchantFragment;
import acquire.processor.hipay.constant.HiPayProcessorConst;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.utils.SignHelper;

import android.icu.math.BigDecimal;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingDecimalEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;
import com.selveto.hapay.uikit.fragment.item.interceptor.SettingInterceptor;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HiPaySettingFragment extends BaseSettingFragment {

    /**
     * Set only through newInstance; a fragment made any other way returns null from getCallback.
     */
    private SimpleCallback callback;

    public static HiPaySettingFragment newInstance(SimpleCallback fragmentCallback) {
        HiPaySettingFragment fragment = new HiPaySettingFragment();
        fragment.callback = fragmentCallback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // In full-screen mode only the top padding is replaced with the full-screen dimension, and
        // left, right and bottom keep the base view's values. requireNonNull throws if the base
        // class returned no view.
        if (StatusUtils.requireFullScreen()) {
            Objects.requireNonNull(view).setPadding(
                    view.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.core_padding_top_fullscreen),
                    view.getPaddingRight(), view.getPaddingBottom()
            );
        }
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.core_channel_name);
    }

    @Override
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        List<SettingItem> modeItems = new ArrayList<>();
        groups.add(new SettingGroup(getString(R.string.core_settings_menu_merchant), modeItems));
        // Merchants are read from the repository each time the groups are built, and no stored
        // merchants leaves this group empty. Each click passes that same Merchant object to the
        // editor, which changes and saves it in place.
        List<Merchant> merchants = new MerchantRepository().findAll();
        for (Merchant merchant : merchants) {
            modeItems.add(
                    new SettingTextItem.Builder()
                            .setTitle(merchant.getType())
                            .setOnClickItemListener(
                                    itemBinding -> mSupportDelegate
                                            .switchContent(
                                                    new HiPaySettingEditMerchantFragment(merchant)
                                            )
                            )
                            .create()
            );
        }

        List<SettingItem> hostItems = new ArrayList<>();
        groups.add(new SettingGroup(getString(R.string.core_settings_menu_system), hostItems));
        // Only digits and dots can be typed here; no other format rule is set on this item.
        hostItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_system_item_ip)
                        .setParamKey(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_IP)
                        .setDigits("0123456789.")
                        .create());

        hostItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_system_item_port)
                        .setParamKey(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_PORT)
                        .setDigits("0123456789")
                        .create());

        // The timeout takes 2 to 3 digits, so 30 or 120 fit, while 5 has to be typed as 05. The
        // "s" suffix is shown as the unit.
        hostItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_system_item_comm_timeout)
                        .setParamKey(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_COMM_TIMEOUT)
                        .setDigits("0123456789")
                        .setInputMinLen(2)
                        .setInputMaxLen(3)
                        .setSuffix("s")
                        .create());

        // The counter must be exactly 6 digits, for example 000123.
        hostItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_system_item_stan)
                        .setParamKey(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN)
                        .setDigits("0123456789")
                        .setInputMinLen(6)
                        .setInputMaxLen(6)
                        .create());
        // The refund limit is stored as a long in hundredths of the shown amount but edited as a
        // decimal from 1.0 to 9.99999999999E09. The getter and setter below convert between the
        // two forms.
        hostItems.add(
                new SettingDecimalEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_system_item_refund_max_money)
                        .setMaxValue(9.99999999999E09)
                        .setMinValue(1.0)
                        .setGetSet(new SettingItem.ItemGetSet<String>() {
                            @Override
                            public String getValue() {
                                // Defaults to 1000000 when nothing is stored, which shows as
                                // 10000.00; a stored 1234 shows as 12.34.
                                long refundAmxAmount = TerminalRepository.getLong(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_MAX_REFUND_AMOUNT, 1000000L);
                                DecimalFormat df = new DecimalFormat("0.00");
                                return df.format(refundAmxAmount / 100.0);
                            }

                            @Override
                            public void setValue(String value) {
                                // Parses the text as a double, scales it by 100 through BigDecimal
                                // and truncates it to a long, so "12.34" is stored as 1234. Text
                                // that is not a number makes parseDouble throw
                                // NumberFormatException.
                                long longRefundMaxAmount = BigDecimal.valueOf(Double.parseDouble(value)).multiply(BigDecimal.valueOf(100L)).longValue();
                                TerminalRepository.setLong(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_MAX_REFUND_AMOUNT, longRefundMaxAmount);
                            }
                        })
                        .create()
        );

        List<SettingItem> storageItems = new ArrayList<>();
        groups.add(new SettingGroup(getString(R.string.core_settings_menu_storage), storageItems));
        // Guarded by the admin password interceptor, the click then opens a confirm dialog.
        // Reversal data is deleted only on confirm, and cancel closes the dialog with no action.
        storageItems.add(
                new SettingTextItem.Builder()
                        .setTitle(R.string.core_storage_item_clear_reversal_data)
                        .setInterceptor(getAdminPasswordInterceptor())
                        .setOnClickItemListener(itemBinding -> {
                            new MessageDialog.Builder(mActivity)
                                    .setMessage(R.string.core_storage_item_clear_reversal_data)
                                    .setConfirmButton(dialog -> {
                                        ReversalDataRepository reversalDataRepository = new ReversalDataRepository();
                                        reversalDataRepository.delete();
                                        ToastUtils.showToast(R.string.core_clear_success);
                                    })
                                    .setCancelButton(dialog -> {
                                    })
                                    .show();
                        })
                        .create());

        // On confirm, the transaction wipe also removes every signature file through SignHelper,
        // so stored signatures go together with the records. The success toast appears after both
        // calls return.
        storageItems.add(
                new SettingTextItem.Builder()
                        .setTitle(R.string.core_storage_item_clear_transaction)
                        .setInterceptor(getAdminPasswordInterceptor())
                        .setOnClickItemListener(itemBinding -> {
                            new MessageDialog.Builder(mActivity)
                                    .setMessage(R.string.core_storage_item_clear_transaction)
                                    .setConfirmButton(dialog -> {
                                        new TransactionRepository().deleteAll();
                                        SignHelper.deleteAllSignFiles();
                                        ToastUtils.showToast(R.string.core_clear_success);
                                    })
                                    .setCancelButton(dialog -> {
                                    })
                                    .show();
                        })
                        .create());

        return groups;
    }

    @Override
    public FragmentCallback getCallback() {
        return callback;
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Runs after the base show handling, each time the fragment becomes visible.
        refresh();
    }

    /**
     * Reads the admin password once, when getGroups builds the items, and passes that captured
     * value to PasswordDialog. The dialog is shown on the UI thread and reports true to the
     * interceptor callback on success and false on cancel.
     */
    private SettingInterceptor getAdminPasswordInterceptor() {
        String adminPwd = TerminalRepository.getString(ParamsConst.PARAMS_KEY_ADMIN_PASSWORD);
        return callback -> mActivity.runOnUiThread(() -> new PasswordDialog(
                mActivity,
                getString(R.string.biz_password_admin),
                adminPwd,
                new PasswordDialog.PasswordListener() {
                    @Override
                    public void onSuccess(String password) {
                        callback.onResult(true);
                    }

                    @Override
                    public void onCancel() {
                        callback.onResult(false);
                    }
                }
        ).show());
    }
}
