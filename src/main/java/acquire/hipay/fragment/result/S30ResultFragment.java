/*
 * Shows the result of a transaction on the S30 layout and drives the receipt flow through
 * ResultViewModel. onViewCreated initialises the view model with the arguments and callback given
 * to newInstance and then observes its state. The countdown, outcome icon, message and amount fill
 * the view, receipt args open a print or digital-receipt screen, and each new auto-print copy
 * number raises a prompt. When a receipt screen finishes it is popped, and the view model either
 * moves on or restarts the countdown after a failure.
 */
package acquire.hipay.fragment.result;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentResultS30Binding;
import acquire.hipay.fragment.print.DigitalReceiptFragment;
import acquire.hipay.fragment.print.HiPayPrintFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.dialog.message.MessageDialog;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;

import java.util.Locale;

public class S30ResultFragment extends BaseFragment {

    private ResultFragmentArgs args;
    private ResultFragmentCallback callback;
    private CoreFragmentResultS30Binding binding;

    /**
     * Args and callback are kept in plain fields rather than in the fragment's arguments bundle,
     * so they exist only on the instance created here.
     */
    public static S30ResultFragment newInstance(ResultFragmentArgs args,
                                                ResultFragmentCallback callback) {
        S30ResultFragment fragment = new S30ResultFragment();
        fragment.args = args;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CoreFragmentResultS30Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, and init runs before the observers attach.
        // LiveData still hands each new observer the latest value once it becomes active, so
        // values set in init reach the view.
        ResultViewModel viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        viewModel.init(args, callback);
        viewModel.getCountDownSeconds().observe(getViewLifecycleOwner(), countDown -> {
            // Zero means the timeout ran out, so the screen finishes as if Done were pressed. Any
            // other value shows the done label followed by the seconds in parentheses, for example
            // (3).
            if (countDown == 0) {
                callback.onSuccess(null);
            } else {
                String label = String.format(Locale.getDefault(), "%s(%d)",
                        mActivity.getString(R.string.base_done), countDown);
                binding.btnDone.setText(label);
            }
        });
        viewModel.getResult().observe(getViewLifecycleOwner(), success -> binding.ivResult.setImageResource(
                success ? R.drawable.core_result_ic_success : R.drawable.core_result_ic_fail));
        viewModel.getMessage().observe(getViewLifecycleOwner(), s -> binding.tvResult.setText(s));
        viewModel.getAmountText().observe(getViewLifecycleOwner(), s -> binding.tvAmount.setText(s));
        viewModel.getReceiptItems().observe(getViewLifecycleOwner(), items -> {
            if (items == null || items.isEmpty()) {
                binding.btnReceipt.setVisibility(View.GONE);
            } else {
                binding.btnReceipt.setVisibility(View.VISIBLE);
                binding.btnReceipt.setOnClickListener(receiptView -> {
                    // The button prints the last item of the list, because paper items come first.
                    // That is the digital receipt when one is configured and otherwise the
                    // customer copy.
                    int type = items.get(items.size() - 1).getReceipt();
                    viewModel.print(type);
                });
            }
        });
        viewModel.getDigitalReceipt().observe(getViewLifecycleOwner(), digitalReceiptFragmentArgs -> {
            mSupportDelegate.switchContent(DigitalReceiptFragment.newInstance(digitalReceiptFragmentArgs,
                    new SimpleCallback() {
                        @Override
                        public void result() {
                            // Returns from the receipt screen to this one, then lets the view
                            // model clear its printing flag, restart the countdown and offer any
                            // next copy.
                            mSupportDelegate.popBackFragment(1);
                            viewModel.printNext();
                        }
                    }));
        });
        viewModel.getPaperReceipt().observe(getViewLifecycleOwner(), hiPayPrintFragmentArgs -> {
            mSupportDelegate.switchContent(HiPayPrintFragment.newInstance(hiPayPrintFragmentArgs,
                    new FragmentCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            mSupportDelegate.popBackFragment(1);
                            viewModel.printNext();
                        }

                        @Override
                        public void onFail(int code, String message) {
                            // A failed print clears the printing flag and restarts the countdown
                            // without offering the next copy.
                            mSupportDelegate.popBackFragment(1);
                            viewModel.printFailed();
                        }
                    }));
        });
        // Each copy number the view model publishes asks whether to print that copy. Confirming
        // calls autoPrint, while cancelling leaves the restarted countdown to close the screen.
        viewModel.getAutoPrintIndex().observe(getViewLifecycleOwner(), integer -> {
            new MessageDialog.Builder(mActivity)
                    .setMessage(R.string.core_print_print_next_copy)
                    .setConfirmButton(R.string.core_print_dialog_button_print,
                            dialog -> viewModel.autoPrint())
                    .setConfirmTimeout(5000L)
                    .setCancelButton(dialog -> {
                        // Do nothing
                    })
                    .show();
        });
        binding.btnDone.setOnClickListener(doneView -> {
            // The countdown is stopped first so that its finish cannot call onSuccess a second
            // time.
            viewModel.cancelCountDown();
            callback.onSuccess(null);
        });
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }
}
