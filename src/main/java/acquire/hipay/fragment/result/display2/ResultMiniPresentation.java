/*
 * Shows a transaction result on a secondary display, driven by the ResultViewModel of the fragment
 * passed in. The receipt-items observer decides which of two views is visible. It shows a simple
 * result panel when no item is meant for this display, or otherwise a row of receipt buttons that
 * print through the view model. The result observer then fills the simple panel only while it is
 * visible, so what it draws depends on the items observer. Both observers are bound to the
 * fragment's view lifecycle, so onCreate needs the fragment's view to exist already.
 */
package acquire.hipay.fragment.result.display2;

import acquire.hipay.R;
import acquire.hipay.databinding.CorePresentationResultMiniBinding;
import acquire.hipay.fragment.result.ReceiptItemAdapter;
import acquire.hipay.fragment.result.ResultViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.activity.BasePresentation;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ResultMiniPresentation extends BasePresentation {
    private final Fragment fragment;

    public ResultMiniPresentation(@NonNull Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CorePresentationResultMiniBinding binding = CorePresentationResultMiniBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Scoped to the fragment, so this is the same instance that any other ViewModelProvider on
        // that fragment returns.
        final ResultViewModel viewModel = new ViewModelProvider(fragment).get(ResultViewModel.class);
        viewModel.getReceiptItems().observe(fragment.getViewLifecycleOwner(), items -> {
            List<ReceiptItemAdapter.Item> showItems = new ArrayList<>();
            if(items != null) {
                for (ReceiptItemAdapter.Item item : items) {
                    // Items flagged hide-on-display2 are dropped, and a null list is treated like
                    // an empty one, which leads to the simple panel.
                    if (!item.getHideOnDisplay2()) {
                        showItems.add(item);
                    }
                }
            }
            if(showItems.isEmpty()){
                binding.llSimpleResult.setVisibility(View.VISIBLE);
                binding.rvReceiptsButtons.setVisibility(View.GONE);
            } else {
                binding.llSimpleResult.setVisibility(View.GONE);
                binding.rvReceiptsButtons.setVisibility(View.VISIBLE);
                // Tapping a button prints that item's receipt through the view model.
                binding.rvReceiptsButtons.setAdapter(new ReceiptItemAdapter(showItems, (item, position) ->
                        viewModel.print(item.getReceipt())));
                // Example: with two buttons the dp26 spacing in pixels is doubled; with three or
                // more it is used as is.
                int space = DisplayUtils.getPxFromDp(getContext(), R.dimen.dp26);
                // fewer buttons get wider spacing
                if(showItems.size() < 3){
                    space *= 2;
                }
                binding.rvReceiptsButtons.addItemDecoration(new LinearItemDecoration(space , 0));
            }
        });
        viewModel.getResult().observe(fragment.getViewLifecycleOwner(), result ->{
            // While receipt buttons are shown, the result is not drawn here at all.
            if(binding.llSimpleResult.getVisibility() == View.VISIBLE){
                if(result){
                    binding.ivResult.setImageResource(R.drawable.core_customer_display_success);
                    binding.tvResult.setText(getContext().getString(R.string.core_customer_display_thank_you));
                    binding.tvDetailPrompt.setTextColor(ContextCompat.getColor(getContext(), R.color.base_positive_green));
                    // The amount is read once from its current value rather than observed, so a
                    // later change to it does not appear here.
                    binding.tvDetailPrompt.setText(viewModel.getAmountText().getValue());
                } else {
                    binding.ivResult.setImageResource(R.drawable.core_customer_display_fail);
                    binding.tvResult.setText(getContext().getString(R.string.core_customer_display_please_retry));
                    binding.tvDetailPrompt.setTextColor(ContextCompat.getColor(getContext(), R.color.base_negative_red));
                    binding.tvDetailPrompt.setText(getContext().getString(R.string.core_customer_display_payment_failed));
                }
            }
        });
    }
}
