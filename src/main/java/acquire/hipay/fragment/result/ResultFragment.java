/*
 * Shows the result of a finished transaction with its status, amount, a row of receipt buttons and
 * a Done button that counts down. It creates and initialises a ResultViewModel scoped to itself
 * and renders its LiveData. Tapping a receipt button calls print, and the ViewModel answers with
 * paper or digital receipt arguments that open the matching print page, followed by printNext or
 * printFailed when that page ends. The transaction is completed through the callback when Done is
 * tapped or the countdown reaches zero. A second screen, if present, shows a presentation built
 * from this fragment.
 */
package acquire.hipay.fragment.result;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentResultBinding;
import acquire.hipay.fragment.print.DigitalReceiptFragment;
import acquire.hipay.fragment.print.HiPayPrintFragment;
import acquire.hipay.fragment.result.display2.ResultMiniPresentation;
import acquire.hipay.fragment.result.display2.ResultSmallPresentation;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hipay.hal.device.BDevice;
import com.selveto.hipay.hal.device.constant.SubScreenType;

import java.util.Locale;

/**
 * 功能：结果页，显示交易完成后的操作，可以打印回单或完成
 */
public class ResultFragment extends BaseFragment {
    private CoreFragmentResultBinding binding;
    private ResultFragmentArgs args;
    private ResultFragmentCallback callback;

    public static ResultFragment newInstance(ResultFragmentArgs args, ResultFragmentCallback callback) {
        ResultFragment resultFragment = new ResultFragment();
        resultFragment.args = args;
        resultFragment.callback = callback;
        return resultFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = CoreFragmentResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ResultViewModel viewModel = new ViewModelProvider(this).get(ResultViewModel.class);

        viewModel.init(args, callback);

        // Zero completes the page through the callback. Otherwise the count is appended to the
        // Done label, e.g. 12 gives the label followed by "(12)".
        viewModel.getCountDownSeconds().observe(getViewLifecycleOwner(), countDownSeconds -> {
            if (countDownSeconds == 0) {
                callback.onSuccess(null);
            } else {
                String content = String.format(Locale.getDefault(), "%s(%d)",
                        mActivity.getString(R.string.base_done), countDownSeconds);
                binding.btnDone.setText(content);
            }
        });
        // Each new auto print index asks about another copy. Confirming calls autoPrint and
        // cancelling does nothing, with a confirm timeout of 5 * 1000 = 5000 ms.
        viewModel.getAutoPrintIndex().observe(getViewLifecycleOwner(), integer -> {
            new MessageDialog.Builder(mActivity)
                    .setMessage(R.string.core_print_print_next_copy)
                    .setConfirmButton(R.string.core_print_dialog_button_print, dialog -> viewModel.autoPrint())
                    .setConfirmTimeout(5 * 1000).setCancelButton(dialog -> {
                    }).show();
        });
        viewModel.getResult().observe(getViewLifecycleOwner(), success -> {
            // On failure only the message colour changes. Unlike the N560k page, the receipt
            // buttons stay as the ViewModel's items decide.
            if (!success) {
                binding.tvResult.setTextColor(ContextCompat.getColor(mActivity, R.color.base_negative_red));
            }
            binding.ivResult.setImageResource(success ? R.drawable.core_result_ic_success : R.drawable.core_result_ic_fail);
        });
        viewModel.getMessage().observe(getViewLifecycleOwner(), message -> binding.tvResult.setText(message));
        viewModel.getAmountText().observe(getViewLifecycleOwner(), amountText -> binding.tvAmount.setText(amountText));
        // A null or empty list hides the whole receipt area. Otherwise every item sits in one row,
        // because the span count equals the item count.
        viewModel.getReceiptItems().observe(getViewLifecycleOwner(), items -> {
            if (items == null || items.isEmpty()) {
                binding.llReceipts.setVisibility(View.GONE);
            } else {
                binding.llReceipts.setVisibility(View.VISIBLE);
                // With one or two items the gap is doubled, e.g. a 16 px margin becomes 32 px;
                // three or more items keep the base margin.
                int space = DisplayUtils.getPxFromDp(mActivity, R.dimen.base_margin_group_horizontal);
                if (items.size() < 3) {
                    // 回单项少于三个时间距翻倍
                    space *= 2;
                }
                binding.rvReceiptsButtons.addItemDecoration(new LinearItemDecoration(space, 0));
                // The choices share the screen's width; a name too long for its share wraps.
                binding.rvReceiptsButtons.setLayoutManager(new GridLayoutManager(mActivity, items.size()));
                binding.rvReceiptsButtons.setAdapter(new ReceiptItemAdapter(items,
                        (item, position) -> viewModel.print(item.getReceipt())));
            }
        });
        // A paper receipt opens the print page. Success pops it and moves on with printNext;
        // failure pops it and calls printFailed.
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
        // A digital receipt page has only one result callback, so it always pops and calls
        // printNext.
        viewModel.getDigitalReceipt().observe(getViewLifecycleOwner(), digitalArgs -> {
            mSupportDelegate.switchContent(DigitalReceiptFragment.newInstance(digitalArgs, new SimpleCallback() {
                @Override
                public void result() {
                    mSupportDelegate.popBackFragment(1);
                    viewModel.printNext();
                }
            }));
        });
        // Cancelling the countdown before calling the callback keeps it from reaching zero and
        // calling onSuccess a second time.
        binding.btnDone.setOnClickListener(v -> {
            viewModel.cancelCountDown();
            callback.onSuccess(null);
        });

        // With a sub-screen, models "X800" and "CPOS X5" get the small presentation and any other
        // model the mini one.
        if (BDevice.getSubScreenType() != SubScreenType.NONE) {

            if ("X800".equals(Build.MODEL)) {// 小屏
                new ResultSmallPresentation(this).show();
            } else {
                if ("CPOS X5".equals(Build.MODEL)) {  // 小屏
                    new ResultSmallPresentation(this).show();
                } else {
                    new ResultMiniPresentation(this).show();
                }
            }
        }

    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }
}
