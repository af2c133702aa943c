/*
 * Shows the main checkout screen with a keypad tab and, when enabled, a product tab, all driven by
 * a ChargeViewModel shared across the activity. The product repository feeds sale items into the
 * model. A change to the product-entry setting re-reads the stored charge mode, which rebuilds the
 * pager, tabs and top-area height. Observers keep the charge button label, the cart badge and the
 * button shapes in step with the total and the cart. A charge request posted to the model opens
 * the payment-method dialog, runs the operator check and then the transaction off the main thread,
 * and returns to a new MainFragment. Show and hide events are forwarded to the current page.
 */
package acquire.app.fragment.main.charge;

import acquire.app.R;
import acquire.app.bean.ChargeMode;
import acquire.app.bean.ChargeRequest;
import acquire.app.database.repository.ProductRepository;
import acquire.app.databinding.AppFragmentChargeBinding;
import acquire.app.fragment.main.MainFragment;
import acquire.app.fragment.main.charge.cart.CartBottomDialogFragment;
import acquire.app.fragment.main.charge.method.SelectChargeMethodDialog;
import acquire.app.fragment.main.charge.tabs.TabKeypadFragment;
import acquire.app.fragment.main.charge.tabs.TabProductFragment;
import acquire.app.fragment.operator.OperatorInterceptor;
import acquire.app.utils.TransactionHelper;
import acquire.bizcontract.FileDir;
import acquire.bizcontract.StatusUtils;
import acquire.bizcontract.chain.Chain;
import acquire.bizcontract.ParamsConst;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.tabs.TabLayoutMediator;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.ToastUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.AmountUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能说明：展示收银页面 有用到ViewModel在Activity级别存储数据和监听数据变化
 */
public class ChargeFragment extends BaseFragment {

    private AppFragmentChargeBinding binding;
    private BaseFragment[] fragments;
    private ChargeViewModel chargeViewModel;
    /**
     * Height of the top area as first laid out. It is the base for the enlarged layout, so
     * repeated mode changes do not compound.
     */
    private int originalHeight;
    private String currency;
    private SelectChargeMethodDialog selectChargeMethodDialog;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Kept so the previous mediator can be detached before the tabs are bound again.
     */
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFragmentChargeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusUtils.addStatusBarInsets(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.llTop.getLayoutParams();
        // Read once, before any mode is applied. A top area of 200 px becomes 300 px on every
        // single-page rebuild, not 450 px.
        originalHeight = layoutParams.height;
        chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
        chargeViewModel.getLogoFile().observe(getViewLifecycleOwner(), logoFile -> {
            // An empty name restores the default banner. A name whose file is missing leaves the
            // current image unchanged.
            if (!TextUtils.isEmpty(logoFile)) {
                File file = new File(FileDir.LOGO_DIR, logoFile);
                if (file.exists()) {
                    binding.ivBannerLogo.setImageURI(Uri.fromFile(file));
                }
            } else {
                binding.ivBannerLogo.setImageResource(R.drawable.app_banner_logo);
            }
        });
        chargeViewModel.getShowBrand().observe(getViewLifecycleOwner(), showBrand -> binding.ivBannerLogo.setVisibility(showBrand ? View.VISIBLE : View.GONE));
        chargeViewModel.getProductEntry().observe(getViewLifecycleOwner(), productEntry -> {
            // Sets the stored mode even if it is unchanged. setValue always notifies observers, so
            // the pager is rebuilt and, through clearAll below, the current entry is emptied.
            chargeViewModel.getChargeMode().setValue(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_CHARGE_MODE));
        });
        chargeViewModel.getChargeMode().observe(getViewLifecycleOwner(), chargeMode -> {
            // 收款模式变化时清空数据
            chargeViewModel.clearAll();
            setFragmentsForViewPager(chargeMode);
            binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragments[position];
                }

                @Override
                public int getItemCount() {
                    return fragments.length;
                }
            });
            // 注册 ViewPager2 的页面切换回调
            if (pageChangeCallback != null) {
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    for (int i = 0; i < fragments.length; i++) {
                        BaseFragment fragment = fragments[i];
                        if (position == i) {
                            fragment.onFragmentShow();
                        } else {
                            if (fragment.isShowing()) {
                                fragment.onFragmentHide();
                            }
                        }
                    }
                }
            };
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
            // The initial tab is chosen only when tabs are visible and there are two pages. The
            // product-priority setting selects index 1, with no animation.
            if (binding.tabLayout.getVisibility() == View.VISIBLE && fragments.length >= 2) {
                boolean isProductFirst = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_PRIORITY, false);
                binding.viewPager.setCurrentItem(isProductFirst ? 1 : 0, false);
            }
            // 绑定 TabLayout 和 ViewPager2
            if (tabLayoutMediator != null) {
                // The old mediator is detached so that the tab strip is driven by one mediator
                // tied to the new adapter.
                tabLayoutMediator.detach();
            }
            tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
                // Only positions 0 and 1 get titles, matching the pages built in
                // setFragmentsForViewPager.
                switch (position) {
                    case 0:
                        tab.setText(R.string.app_charge_tab_keyboard);
                        break;
                    case 1:
                        tab.setText(R.string.app_charge_tab_product);
                        break;
                }
                // Returning true consumes long presses on tabs so they do nothing.
                tab.view.setOnLongClickListener(v -> true);
            });
            tabLayoutMediator.attach();
        });

        // 设置 ViewPager2 禁用滑动
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(1);

        chargeViewModel.getCharge().observe(getViewLifecycleOwner(), request -> {
            // Null means the request was already consumed. A request arriving while the dialog is
            // open is dropped and logged.
            if (request == null || (selectChargeMethodDialog != null && selectChargeMethodDialog.isShowing())) {
                LoggerUtils.d("Selected dialog already show or request is null");
                return;
            }
            // Handed on to the dialog: a new page of this activity must not open it again.
            chargeViewModel.getCharge().setValue(null);
            // The dialog is created and shown on the UI thread.
            mActivity.runOnUiThread(() -> {
                selectChargeMethodDialog = new SelectChargeMethodDialog(mActivity, request, (txnType, chargeRequest) -> {
                    // The operator interceptor runs first. proceed reports whether the chain
                    // allowed the charge.
                    Chain<ChargeRequest> next = new Chain<>(request).next(new OperatorInterceptor(mActivity));
                    next.proceed(op -> {
                        if (op) {
                            // The transaction runs on the thread pool, off the main thread.
                            ThreadPool.execute(() -> {
                                TxnRequest txnRequest = new TxnRequest();
                                txnRequest.setTxnType(txnType);
                                txnRequest.setTotalAmount(chargeRequest.getTotal());
                                txnRequest.setAmountDetail(chargeRequest.getAmountDetail());
                                // The operator is taken from the posted request, while the amounts
                                // come from the dialog's request.
                                txnRequest.setOperator(request.getOperator());
                                TransactionHelper.executeTransaction(txnRequest, new TxnListener() {
                                    @Override
                                    public TxnResult onAddPreRecord(TxnResult txnResult) {
                                        // The cart is cleared once the pre-record exists. The
                                        // order is then built from the posted items and note, and
                                        // returned to the transaction.
                                        ChargeViewModel chargeViewModel = new ViewModelProvider(mActivity).get(ChargeViewModel.class);
                                        chargeViewModel.clearAll();
                                        return TransactionHelper.createOrder(request.getSaleItems(), txnResult, request.getNote());
                                    }

                                    @Override
                                    public void onResult(boolean isSuccess, TxnResult txnResult) {
                                        // The order is updated only when the transaction carries
                                        // an order number.
                                        if (txnResult.getOrderNo() != null) {
                                            TransactionHelper.updateOrder(isSuccess, txnResult);
                                        }

                                        // Success and failure both end on a fresh main page.
                                        mActivity.mSupportDelegate.returnContent(new MainFragment());
                                    }
                                });
                            });
                        } else {
                            // If the operator check fails, no transaction runs and the screen
                            // returns to a fresh main page.
                            mActivity.mSupportDelegate.returnContent(new MainFragment());
                        }
                    });
                });

                selectChargeMethodDialog.show();
            });
        });
        chargeViewModel.getChargeEnable().observe(getViewLifecycleOwner(), enable -> binding.btnCharge.setEnabled(enable));
        chargeViewModel.getTaxEnable().observe(getViewLifecycleOwner(), taxEnable -> {
            // Re-posting the cart's own value reruns the cart observers, so the total, label and
            // badge are recomputed under the new tax setting.
            chargeViewModel.getCart().setValue(chargeViewModel.getCart().getValue());
        });
        chargeViewModel.getErrorText().observe(getViewLifecycleOwner(), ToastUtils::showToast);
        // 根据商品优先设置选中对应的tab
        chargeViewModel.getProductPriority().observe(getViewLifecycleOwner(), productFirst -> {
            // Product priority selects tab 1 and otherwise tab 0.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(productFirst ? 1 : 0));
        });
        chargeViewModel.getCurrencyText().observe(getViewLifecycleOwner(), currency -> {
            this.currency = currency;
            // 获取按钮当前文本
            String currentText = binding.btnCharge.getText().toString();
            // 定义正则表达式
            Pattern pattern = Pattern.compile("([\\d,.]+)");
            Matcher matcher = pattern.matcher(currentText);

            // 如果找到匹配的部分
            if (matcher.find()) {
                // 保留数字和逗号，替换货币币种
                String newText = String.format("Charge %s%s", currency, matcher.group(1));
                binding.btnCharge.setText(newText);
            }
        });
        chargeViewModel.getAmountCommaDecimal().observe(getViewLifecycleOwner(), amount -> {
            // The total is read from the view model, and a zero total restores the plain label.
            long total = chargeViewModel.getTotalAmount();
            binding.btnCharge.setEnabled(total > 0);
            if (total == 0) {
                binding.btnCharge.setText(R.string.app_button_charge);
            } else {
                String formattedValue = AmountUtils.formatAmount(total, currency);
                String s = getString(R.string.app_button_charge_format, formattedValue);
                binding.btnCharge.setText(s);
            }
        });
        // The cart drives both the amount label and the badge beside the button.
        chargeViewModel.getCart().observe(getViewLifecycleOwner(), list -> {
            long total = chargeViewModel.getTotalAmount();
            binding.btnCharge.setEnabled(total > 0);
            if (total == 0) {
                binding.btnCharge.setText(R.string.app_button_charge);
            } else {
                String formattedValue = AmountUtils.formatAmount(total, currency);
                String s = getString(R.string.app_button_charge_format, formattedValue);
                binding.btnCharge.setText(s);
            }
            long cartRealCount = chargeViewModel.getCartCount(list);
            // A positive count shows the badge and joins the button and badge into one pill. Zero
            // hides the badge and clears its text.
            if (cartRealCount > 0) {
                binding.cvCart.setVisibility(View.VISIBLE);
                changeButtonShape(true);
                binding.tvCartCount.setText(String.valueOf(cartRealCount));
            } else {
                binding.cvCart.setVisibility(View.GONE);
                changeButtonShape(false);
                binding.tvCartCount.setText(null);
            }
        });
        ProductRepository repository = new ProductRepository();
        // Each emission of the full product list is passed to the view model as sale items.
        repository.getAllProductsLiveData().observe(getViewLifecycleOwner(), list -> {
            chargeViewModel.updateSaleItems(list);
        });
        binding.cvCart.setOnClickListener(v -> {
            new CartBottomDialogFragment()
                    .show(getParentFragmentManager());
        });
        binding.btnCharge.setOnClickListener(v -> {
            // Rapid clicks and clicks while the dialog is open are dropped, and a total of zero or
            // below never starts a charge.
            if (ViewUtils.isFastClick() || (selectChargeMethodDialog != null && selectChargeMethodDialog.isShowing())) {
                return;
            }
            if (chargeViewModel.getTotalAmount() <= 0) {
                return;
            }
            chargeViewModel.charge();
        });
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return null;
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Guards calls that arrive before the view exists or before the first mode has built the
        // pages.
        if (binding == null || fragments == null) {
            return;
        }
        // Forwards the event only to the page the pager currently shows.
        fragments[binding.viewPager.getCurrentItem()].onFragmentShow();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if (binding == null || fragments == null) {
            return;
        }
        // Hides only the current page; the other pages are left untouched.
        fragments[binding.viewPager.getCurrentItem()].onFragmentHide();
    }

    /**
     * 为 ViewPager 的每个 Tab 绑定对应的 Fragment
     */
    private void setFragmentsForViewPager(int chargeMode) {
        ViewGroup.LayoutParams layoutParams = binding.llTop.getLayoutParams();
        int height = originalHeight;
        // Combined mode with product entry on (the default) gives two pages, visible tabs and the
        // original height. With product entry off, or in any other mode, there is only the keypad,
        // tabs are hidden and the height is 1.5 times the original.
        if (chargeMode == ChargeMode.KEYPAD_AND_PRODUCT.ordinal()) {
            boolean productEntry = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_CHARGE_PRODUCT_ENTRY, true);
            if (productEntry) {
                fragments = new BaseFragment[]{
                        new TabKeypadFragment(),
                        new TabProductFragment()
                };
            } else {
                fragments = new BaseFragment[]{
                        new TabKeypadFragment()
                };
                height = (int) (originalHeight * 1.5);
            }
            binding.tabLayout.setVisibility(productEntry ? View.VISIBLE : View.GONE);
        } else {
            fragments = new BaseFragment[]{
                    new TabKeypadFragment()
            };
            binding.tabLayout.setVisibility(View.GONE);
            height = (int) (originalHeight * 1.5);
        }
        // The new height is applied through the layout params so the top area is laid out again.
        layoutParams.height = height;
        binding.llTop.setLayoutParams(layoutParams);
    }


    private void changeButtonShape(boolean isCvCartShow) {
        // With the badge shown, the button is rounded only on the right and the badge only on the
        // left, both 25 dp, so they meet flush. The button narrows to 296 dp to make room;
        // otherwise it is fully rounded at 377 dp.
        if (isCvCartShow) {
            binding.btnCharge.setShapeAppearanceModel(binding.btnCharge.getShapeAppearanceModel().toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, DisplayUtils.getPxFromDp(mActivity, R.dimen.dp25))
                    .setBottomRightCorner(CornerFamily.ROUNDED, DisplayUtils.getPxFromDp(mActivity, R.dimen.dp25))
                    .setTopLeftCorner(CornerFamily.ROUNDED, 0)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, 0)
                    .build());
            binding.cvCart.setShapeAppearanceModel(binding.cvCart.getShapeAppearanceModel().toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, DisplayUtils.getPxFromDp(mActivity, R.dimen.dp25))
                    .setBottomLeftCorner(CornerFamily.ROUNDED, DisplayUtils.getPxFromDp(mActivity, R.dimen.dp25))
                    .setTopRightCorner(CornerFamily.ROUNDED, 0)
                    .setBottomRightCorner(CornerFamily.ROUNDED, 0)
                    .build());
            ViewGroup.LayoutParams layoutParams = binding.btnCharge.getLayoutParams();
            layoutParams.width = DisplayUtils.getPxFromDp(mActivity, R.dimen.dp296);
            binding.btnCharge.setLayoutParams(layoutParams);
        } else {
            binding.btnCharge.setShapeAppearanceModel(binding.btnCharge.getShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, DisplayUtils.getPxFromDp(mActivity, R.dimen.dp25))
                    .build());
            ViewGroup.LayoutParams layoutParams = binding.btnCharge.getLayoutParams();
            layoutParams.width = DisplayUtils.getPxFromDp(mActivity, R.dimen.dp377);
            binding.btnCharge.setLayoutParams(layoutParams);
        }
    }
}
