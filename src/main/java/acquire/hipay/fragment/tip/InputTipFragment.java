/*
 * Presents the preset tips, a skip option and a custom-amount option, with screen state coming
 * from InputTipViewModel. onViewCreated fills the view model from args. Its LiveData drive the
 * base amount text, the prompt, the grid adapter and the final result. Choosing a grid item or
 * skip calls selectTip, and the result observer passes the amount to the callback. On one device
 * model with a physical keyboard, hardware keys act as shortcuts for skip and the grid items while
 * the screen is shown.
 */
package acquire.hipay.fragment.tip;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentInputTipBinding;
import acquire.hipay.fragment.tip.display.TipPresentation;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

import java.util.Objects;

/**
 * tips选择界面, 预设tips百分比, 最后显示自定义tip
 */
public class InputTipFragment extends BaseFragment {


    private FragmentCallback<Long> mCallback;
    private TipFragmentArgs args;
    private CoreFragmentInputTipBinding binding;

    public static InputTipFragment newInstance(TipFragmentArgs args, FragmentCallback<Long> callback) {
        InputTipFragment f = new InputTipFragment();
        f.args = args;
        f.mCallback = callback;
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoreFragmentInputTipBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        // The view model is scoped to this fragment; init rebuilds every LiveData value from args
        // each time the view is created.
        InputTipViewModel viewModel = new ViewModelProvider(this).get(InputTipViewModel.class);
        viewModel.init(args);

        viewModel.getAmountText().observe(getViewLifecycleOwner(), s -> binding.tvBaseAmount.setText(s));
        viewModel.getPromptText().observe(getViewLifecycleOwner(), s -> binding.tvBaseDesc.setText(s));
        // Each emitted list gets a new adapter; a click selects the item's precomputed amount, and
        // the position goes unused.
        viewModel.getTipItems().observe(getViewLifecycleOwner(), list -> binding.rvPercent.setAdapter(new PercentAdapter(list, (item, position) -> viewModel.selectTip(item.getTipAmount()))));
        // Grid taps and skip reach the callback only through this observer.
        viewModel.getResult().observe(getViewLifecycleOwner(), tipAmount -> mCallback.onSuccess(tipAmount));


        binding.llCustom.setOnClickListener(v -> {
            // Success on the custom screen bypasses the view model and goes straight to the
            // callback; failure pops one fragment, back to this screen.
            mSupportDelegate.switchContent(InputTipCustomFragment.newInstance(args, new FragmentCallback<Long>() {
                @Override
                public void onSuccess(Long tipAmount) {
                    mCallback.onSuccess(tipAmount);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    mSupportDelegate.popBackFragment(1);
                }
            }));
        });

        // Skip sends a zero tip through the same result path as a preset.
        binding.llSkip.setOnClickListener(v -> viewModel.selectTip(0L));

        binding.rvPercent.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_group_vertical)));

        // 255: no sub screen
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            new TipPresentation(this).show();
        }

    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();

        if (BDevice.supportPhysicalKeyboard() && "N560K".equals(Build.MODEL)) {
            // The root must hold focus to receive key events through its OnKeyListener.
            ViewUtils.setFocus(binding.getRoot());
            binding.getRoot().setOnKeyListener(new View.OnKeyListener() {

                // Key code of the latest ACTION_DOWN; an ACTION_UP counts only if it matches, so a
                // release that differs from the latest press seen here is ignored.
                int handleKey;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handleKey = keyCode;
                    } else if(event.getAction() == KeyEvent.ACTION_UP){
                        if (handleKey != keyCode) {
                            return false;
                        }
                        LoggerUtils.d("tip input press KeyEvent："+ keyCode);
                        switch (keyCode) {
                            // The pound key acts as skip; setPressed shows the pressed state
                            // before the click runs.
                            case KeyEvent.KEYCODE_POUND:
                                binding.llSkip.setPressed(true);
                                binding.llSkip.performClick();
                                return true;
                            case KeyEvent.KEYCODE_1:
                            case KeyEvent.KEYCODE_2:
                            case KeyEvent.KEYCODE_3:
                            case KeyEvent.KEYCODE_4:
                            case KeyEvent.KEYCODE_5:
                            case KeyEvent.KEYCODE_6:
                            case KeyEvent.KEYCODE_7:
                            case KeyEvent.KEYCODE_8:
                            case KeyEvent.KEYCODE_9:

                                GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.rvPercent.getLayoutManager();
                                if (gridLayoutManager != null) {
                                    // Keys 1 to 9 map to grid positions 0 to 8: KEYCODE_3 minus
                                    // KEYCODE_1 is position 2, the third tip.
                                    View view = gridLayoutManager.findViewByPosition(keyCode - KeyEvent.KEYCODE_1);
                                    if(view != null){
                                        view.setPressed(true);
                                        view.performClick();
                                    } else {
                                        // A position with no laid-out view is scrolled toward
                                        // instead of selected, yet the key is still consumed, so a
                                        // second press is needed once the item is visible.
                                        binding.rvPercent.smoothScrollToPosition(keyCode - KeyEvent.KEYCODE_1);
                                    }
                                    return true;
                                }
                                // Without a layout manager the key falls through to return false
                                // and stays unhandled.
                                break;

                            case KeyEvent.KEYCODE_ENTER:
                        }
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if (BDevice.supportPhysicalKeyboard() && Objects.equals(Build.MODEL, "N560K")) {
            // Clearing the listener stops key presses from reaching this screen while another
            // covers it; onFragmentShow sets it again.
            binding.getRoot().setOnKeyListener(null);
        }
    }

    @Override
    public FragmentCallback<Long> getCallback() {
        return mCallback;
    }

}
