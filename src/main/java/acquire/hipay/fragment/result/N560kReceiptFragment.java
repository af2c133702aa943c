/*
 * Shows the receipt choices for a finished transaction as a two-column grid and sends the chosen
 * receipt to print. It takes its ResultViewModel from the N560kResultFragment passed in, so
 * receipt items and print results come from the ViewModel that page created. Tapping an item calls
 * print, and the ViewModel answers by publishing paper or digital receipt arguments, each of which
 * opens the matching print page. On devices with a physical keyboard, digit keys pick an item,
 * Enter reports success through the callback and Back acts as the system back.
 */
package acquire.hipay.fragment.result;

import acquire.hipay.R;
import acquire.hipay.databinding.CoreFragmentReceiptN560kBinding;
import acquire.hipay.fragment.print.DigitalReceiptFragment;
import acquire.hipay.fragment.print.HiPayPrintFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.activity.callback.SimpleCallback;
import com.selveto.hapay.uikit.fragment.BaseFragment;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.hal.device.BDevice;

/**
 * 功能：打印回单
 */
public class N560kReceiptFragment extends BaseFragment {

    private CoreFragmentReceiptN560kBinding binding;
    private N560kResultFragment n560kResultFragment;
    private FragmentCallback<Void> callback;

    /**
     * The result fragment is required because it owns the shared ViewModel. The callback may be
     * null; it is used by the Enter key and returned from getCallback.
     */
    public static N560kReceiptFragment newInstance(@NonNull N560kResultFragment n560kResultFragment, @Nullable FragmentCallback<Void> callback) {
        N560kReceiptFragment n560kReceiptFragment = new N560kReceiptFragment();
        n560kReceiptFragment.n560kResultFragment = n560kResultFragment;
        n560kReceiptFragment.callback = callback;
        return n560kReceiptFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CoreFragmentReceiptN560kBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to n560kResultFragment instead of this reuses the instance that fragment created
        // and initialised, so both pages read the same receipt and print state.
        ResultViewModel viewModel = new ViewModelProvider(n560kResultFragment).get(ResultViewModel.class);
        binding.ivBack.setOnClickListener(v -> mActivity.getOnBackPressedDispatcher().onBackPressed());

        viewModel.resetReceiptLiveData();
        binding.tvTitle.setText(mActivity.getString(R.string.core_result_receipt_title));

        viewModel.getReceiptItems().observe(getViewLifecycleOwner(), items -> {
            if (items != null && !items.isEmpty()) {
                binding.rvReceiptsButtons.setVisibility(View.VISIBLE);
                // Two spans put two items in each row, so positions 0 and 1 fill the first row and
                // 2 and 3 the second.
                binding.rvReceiptsButtons.setLayoutManager(new GridLayoutManager(getContext(), 2));
                binding.rvReceiptsButtons.setAdapter(new ReceiptItemAdapter(items,
                        (item, position) -> viewModel.print(item.getReceipt())));
            } else {
                binding.rvReceiptsButtons.setVisibility(View.GONE);
            }
        });
        // Each paper or digital receipt replaces this page with its print page. When that page
        // ends, it is popped to come back here and only resetPrintFlag is called, whereas the
        // result pages call printNext.
        viewModel.getPaperReceipt().observe(getViewLifecycleOwner(), printArgs ->
                mSupportDelegate.switchContent(HiPayPrintFragment.newInstance(printArgs, new SimpleCallback() {
                    @Override
                    public void result() {
                        mSupportDelegate.popBackFragment(1);
                        viewModel.resetPrintFlag();
                    }
                })));
        viewModel.getDigitalReceipt().observe(getViewLifecycleOwner(), digitalArgs ->
                mSupportDelegate.switchContent(DigitalReceiptFragment.newInstance(digitalArgs, new SimpleCallback() {
                    @Override
                    public void result() {
                        mSupportDelegate.popBackFragment(1);
                        viewModel.resetPrintFlag();
                    }
                })));
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        registerN560Key();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // Removing the listener while hidden stops key presses from acting on this page under
        // another fragment; onFragmentShow registers it again.
        if (BDevice.supportPhysicalKeyboard()) {
            binding.getRoot().setOnKeyListener(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public FragmentCallback<Void> getCallback() {
        return callback;
    }

    /**
     * Focus is set on the root first because a view only receives key events while it holds focus.
     */
    private void registerN560Key() {
        if (BDevice.supportPhysicalKeyboard()) {
            ViewUtils.setFocus(binding.getRoot());
            binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
                // Holds the code of the last key pressed down. A key-up event acts only when it
                // matches, so a release whose press began elsewhere is ignored.
                private int handleKey;

                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        handleKey = keyCode;
                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        if (handleKey == keyCode) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_ENTER:
                                    callback.onSuccess(null);
                                    return true;
                                case KeyEvent.KEYCODE_BACK:
                                    mActivity.getOnBackPressedDispatcher().onBackPressed();
                                    return true;
                                default:
                                    // 数字键 1-9 对应列表第 1-9 项
                                    if (8 <= keyCode && keyCode <= 16) {
                                        GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.rvReceiptsButtons.getLayoutManager();
                                        if (gridLayoutManager != null) {
                                            // KEYCODE_1 to KEYCODE_9 are 8 to 16, so the position
                                            // is keyCode - 8. For example, KEYCODE_3 (10) gives 10
                                            // - 7 - 1 = 2, the third item.
                                            View itemView = gridLayoutManager.findViewByPosition(keyCode - 7 - 1);
                                            // findViewByPosition returns null for an item that is
                                            // not laid out on screen. In that case the list
                                            // scrolls toward it instead, and pressing the same key
                                            // again clicks it once it is visible.
                                            if (itemView != null) {
                                                itemView.performClick();
                                            } else {
                                                binding.rvReceiptsButtons.smoothScrollToPosition(keyCode - 7 - 1);
                                            }
                                            // The key is consumed whether it clicked an item or
                                            // only scrolled.
                                            return true;
                                        }
                                    }
                            }
                        }
                    }
                    // Key-down events, mismatched releases and unhandled keys return false, so
                    // other handlers still see them.
                    return false;
                }
            });
        }
    }
}
