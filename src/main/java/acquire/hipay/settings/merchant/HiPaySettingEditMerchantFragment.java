/*
 * Edits one merchant record in place. Each item reads a field from the Merchant passed in, writes
 * the new value back onto that same object and saves the whole record through one
 * MerchantRepository. MID and TID items are guarded by an admin password interceptor; batch
 * number, key index and key scheme are not. A static helper lists the String constants of
 * CardSchemes by reflection. Because the Merchant is the caller's object, changes made here are
 * also seen by whoever still holds it.
 */
package acquire.hipay.settings.merchant;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.PasswordDialog;
import acquire.bizcontract.StatusUtils;
import acquire.hipay.R;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selveto.hapay.uikit.fragment.BaseSettingFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.fragment.item.SettingEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSelectItem;
import com.selveto.hapay.uikit.fragment.item.interceptor.SettingInterceptor;
import com.selveto.hipay.base.constant.CardSchemes;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HiPaySettingEditMerchantFragment extends BaseSettingFragment {

    /**
     * Shared with the caller; it is never replaced, only changed by the setters below.
     */
    private final Merchant merchant;

    /**
     * The merchant must be non-null, because getTitle and every getter use it.
     */
    public HiPaySettingEditMerchantFragment(Merchant merchant) {
        this.merchant = merchant;
    }

    @Override
    protected String getTitle() {
        // The merchant type serves as the screen title, the same label the merchant list shows.
        return merchant.getType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Same full-screen top padding as the main settings screen; requireNonNull throws if the
        // base class returned no view.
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
    protected List<SettingGroup> getGroups() {
        List<SettingGroup> groups = new ArrayList<>();

        List<SettingItem> shopItems = new ArrayList<>();
        groups.add(new SettingGroup(shopItems));

        // One repository serves all the setters, and each update writes the full merchant, so
        // fields changed earlier on this screen are written again.
        MerchantRepository merchantRepository = new MerchantRepository();

        // The MID accepts 12 to 15 letters or digits and is guarded by the admin password
        // interceptor.
        shopItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_merchant_item_mid)
                        .setDigits("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
                        .setInputMinLen(12)
                        .setInputMaxLen(15)
                        .setInterceptor(getAdminPasswordInterceptor())
                        .setGetSet(new SettingItem.ItemGetSet<String>() {
                            @Override
                            public String getValue() {
                                return merchant.getMid();
                            }

                            @Override
                            public void setValue(String value) {
                                merchant.setMid(value);
                                merchantRepository.updateMerchant(merchant);
                            }
                        })
                        .create());

        // The TID takes 8 to 14 letters or digits, with the same password guard.
        shopItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_merchant_item_tid)
                        .setDigits("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
                        .setInputMinLen(8)
                        .setInputMaxLen(14)
                        .setInterceptor(getAdminPasswordInterceptor())
                        .setGetSet(new SettingItem.ItemGetSet<String>() {
                            @Override
                            public String getValue() {
                                return merchant.getTid();
                            }

                            @Override
                            public void setValue(String value) {
                                merchant.setTid(value);
                                merchantRepository.updateMerchant(merchant);
                            }
                        })
                        .create());

        // The batch number has a fixed length of 6, for example 000001, and sets no character
        // filter.
        shopItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_merchant_item_batch_NO)
                        .setInputMaxLen(6)
                        .setInputMinLen(6)
                        .setGetSet(new SettingItem.ItemGetSet<String>() {
                            @Override
                            public String getValue() {
                                return merchant.getBatchNo();
                            }

                            @Override
                            public void setValue(String value) {
                                merchant.setBatchNo(value);
                                merchantRepository.updateMerchant(merchant);
                            }
                        })
                        .create());
        shopItems.add(
                new SettingEditorItem.Builder(mActivity)
                        .setTitle(R.string.core_merchant_item_master_index)
                        .setDigits("0123456789")
                        .setInputMinLen(1)
                        .setInputMaxLen(2)
                        .setGetSet(new SettingItem.ItemGetSet<String>() {
                            @Override
                            public String getValue() {
                                // The int index is turned into text by concatenation, so 3 becomes
                                // "3".
                                return merchant.getMasterKeyIndex() + "";
                            }

                            @Override
                            public void setValue(String value) {
                                // Empty input is ignored and the old index stays, so parseInt
                                // never sees an empty string. With at most 2 typed digits, the
                                // parsed value lies in 0 to 99.
                                if (TextUtils.isEmpty(value)) return;
                                merchant.setMasterKeyIndex(Integer.parseInt(value));
                                merchantRepository.updateMerchant(merchant);
                            }
                        })
                        .create());

        // Only these two scheme values can be chosen, and each entry passes the same string twice.
        List<SettingSelectItem.MenuBean> manageTypItems = new ArrayList<>();
        manageTypItems.add(new SettingSelectItem.MenuBean("DUKPT", "DUKPT"));
        manageTypItems.add(new SettingSelectItem.MenuBean("MKSK", "MKSK"));
        shopItems.add(
                new SettingSelectItem.Builder(mActivity)
                        .setTitle(R.string.core_merchant_item_key_scheme)
                        .setMenuBean(manageTypItems)
                        .setGetSet(new SettingItem.ItemGetSet<String>() {
                            @Override
                            public String getValue() {
                                return merchant.getKeyScheme();
                            }

                            @Override
                            public void setValue(String value) {
                                merchant.setKeyScheme(value);
                                merchantRepository.updateMerchant(merchant);
                            }
                        })
                        .create());

        return groups;
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        // Supplies no callback to the base setting fragment.
        return null;
    }

    //获取银行卡类型
    public static List<String> getCardSchemes() {
        // Collects the value of each static final String field declared on CardSchemes and skips
        // fields of other types or without both modifiers. getDeclaredFields gives no fixed order,
        // so the list order is not guaranteed.
        List<String> list = new ArrayList<>();
        Class<?> clazz = CardSchemes.class;

        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()) && field.getType() == String.class) {
                // Allows reading a constant that is not public; for a static field, get takes null
                // as its target.
                field.setAccessible(true); //获取访问权限
                try {
                    String value = (String) field.get(null);
                    list.add(value);
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and left out, so the list can be
                    // shorter than the number of constants.
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    private SettingInterceptor getAdminPasswordInterceptor() {
        // Captures the admin password when the MID and TID items are built. The dialog runs on the
        // UI thread and reports true on success and false on cancel to the interceptor callback.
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
