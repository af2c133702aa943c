/*
 * Shows the outcome of a finished transaction on the compact layout: status icon and message,
 * amount, a seconds countdown and a button that opens the receipt page. It creates and initialises
 * the ResultViewModel that N560kReceiptFragment later reuses, then renders its LiveData. When the
 * countdown reaches zero or Enter is pressed, the ResultFragmentCallback is told of success. With
 * auto print on, the receipt button is hidden and paper receipts go straight to the print page,
 * with a dialog offering each further copy. A second screen, if present, shows a presentation
 * built from this fragment.
 */
package acquire.hipay.fragment.result;

import acquire.bizcontract.ParamsConst;
import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentResultN560kBinding;
import acquire.hipay.fragment.print.HiPayPrintFragment;
import acquire.hipay.fragment.result.display2.ResultMiniPresentation;
import acquire.hipay.fragment.result.display2.ResultSmallPresentation;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

import java.util.Locale;

/**
 * 功能：显示交易完成后的结果，包含状态、金额、[查看回单]按钮
 */
public class N560kResultFragment extends BaseFragment {
    private CoreFragmentResultN560kBinding binding;
    private ResultFragmentArgs args;
    private ResultFragmentCallback callback;

    public static N560kResultFragment newInstance(ResultFragmentArgs args, ResultFragmentCallback callback) {
        N560kResultFragment resultFragment = new N560kResultFragment();
        resultFragment.args = args;
        resultFragment.callback = callback;
        return resultFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = CoreFragmentResultN560kBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so this is the same instance N560kReceiptFragment gets when
        // this fragment is passed to it as the owner.
        ResultViewModel viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        // The ViewModel gets the same args and callback this fragment holds; this page also calls
        // that callback directly when the countdown ends or Enter is pressed.
        viewModel.init(args, callback);

        viewModel.getCountDownSeconds().observe(getViewLifecycleOwner(), countDownSeconds -> {
            // Zero ends the page through the callback. Any other value is shown as seconds, e.g.
            // 12 becomes "12S".
            if (countDownSeconds == 0) {
                callback.onSuccess(null);
            } else {
                String content = String.format(Locale.getDefault(), "%dS", countDownSeconds);
                binding.tvCountdown.setText(content);
            }
        });
        viewModel.getResult().observe(getViewLifecycleOwner(), success -> {
            // A failed transaction hides the receipt button, so no receipt page can be opened, and
            // turns the message red. The icon is set for both outcomes.
            if (!success) {
                binding.ivReceipt.setVisibility(View.GONE);
                binding.tvResult.setTextColor(ContextCompat.getColor(mActivity, R.color.base_negative_red));
            }
            binding.ivResult.setImageResource(success ? R.drawable.core_result_ic_success : R.drawable.core_result_ic_fail);
        });
        viewModel.getMessage().observe(getViewLifecycleOwner(), message -> binding.tvResult.setText(message));
        viewModel.getAmountText().observe(getViewLifecycleOwner(), amountText -> binding.tvAmount.setText(amountText));

        // Auto print is a terminal parameter read once, when the view is created.
        boolean isAutoPrint = TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_AUTO_PRINT);
        if (isAutoPrint) {
            binding.ivReceipt.setVisibility(View.GONE);
            // Each paper receipt opens the print page. On success the page is popped and printNext
            // is called; on failure it is popped and printFailed is called.
            viewModel.getPaperReceipt().observe(getViewLifecycleOwner(), printArgs -> {
                mSupportDelegate.switchContent(HiPayPrintFragment.newInstance(printArgs, new FragmentCallback<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        mSupportDelegate.popBackFragment(1);
                        viewModel.printNext();
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        mSupportDelegate.popBackFragment(1);
                        viewModel.printFailed();
                    }
                }));
            });
            // Each new auto print index asks whether to print another copy. Confirming calls
            // autoPrint and cancelling does nothing. The dialog gets a cancel timeout of 5 * 1000
            // = 5000 ms, whereas ResultFragment sets a confirm timeout instead.
            viewModel.getAutoPrintIndex().observe(getViewLifecycleOwner(), integer -> {
                new MessageDialog.Builder(mActivity)
                        .setMessage(R.string.core_print_print_next_copy)
                        .setConfirmButton(R.string.core_print_dialog_button_print, dialog -> viewModel.autoPrint())
                        .setCancelButton(dialog -> {
                        }).setCancelTimeout(5 * 1000).show();
            });
        }

        // 跳转到 N560kReceiptFragment
        binding.ivReceipt.setOnClickListener(v -> {
            // Stopping the countdown first keeps it from reaching zero and calling the callback
            // while the receipt page is open.
            viewModel.cancelCountDown();
            // Passing this fragment lets the receipt page share its ViewModel. The callback given
            // here runs when that page reports success or failure, leading to printNext or
            // printFailed just as a direct print does.
            mActivity.mSupportDelegate.switchContent(N560kReceiptFragment.newInstance(N560kResultFragment.this, new FragmentCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    mActivity.mSupportDelegate.popBackFragment(1);
                    viewModel.printNext();
                }

                @Override
                public void onFail(int code, String errorMsg) {
                    mActivity.mSupportDelegate.popBackFragment(1);
                    viewModel.printFailed();
                }
            }));
        });

        // Only devices with a sub-screen get a presentation: model "X800" uses the small one and
        // every other model the mini one.
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {
            if ("X800".equals(Build.MODEL)) {// 小屏
                new ResultSmallPresentation(this).show();
            } else {
                new ResultMiniPresentation(this).show();
            }
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // The listener is set each time the page is shown and removed in onFragmentHide, so it
        // only acts while this page is visible.
        if (BDevice.supportPhysicalKeyboard()) {
            ViewUtils.setFocus(binding.getRoot());
            binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
                // A key-up event acts only if the latest key-down had the same code, so a release
                // without its own press is ignored.
                private int handleKey;

                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        handleKey = keyCode;
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        if (handleKey == keyCode) {
                            switch (keyCode) {
                                // Enter completes the page through the callback, just as the
                                // countdown reaching zero does.
                                case KeyEvent.KEYCODE_ENTER:
                                    callback.onSuccess(null);
                                    return true;
                                case KeyEvent.KEYCODE_BACK:
                                    mActivity.getOnBackPressedDispatcher().onBackPressed();
                                    return true;
                            }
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
        if (BDevice.supportPhysicalKeyboard()) {
            binding.getRoot().setOnKeyListener(null);
        }
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }
}
