/*
 * Shows a list of order actions in a bottom dialog, one row per button item with its text. Tapping
 * a row runs that item's click listener and then dismisses the dialog. The close icon dismisses it
 * without running anything.
 */
package acquire.app.fragment.main.orders.details;

import acquire.app.databinding.AppDialogTransItemOptionsBinding;
import acquire.app.databinding.AppDialogTransItemOptionsDetailBinding;
import acquire.app.fragment.transactions.TransactionButtonsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hapay.uikit.dialog.BaseBottomDialog;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

/**
 * Bottom dialog listing the additional order actions.
 */
public class OrderOptionsDialog extends BaseBottomDialog {

    List<TransactionButtonsAdapter.ButtonItem> options;
    private Dialog mDialog;


    public OrderOptionsDialog(Context context, List<TransactionButtonsAdapter.ButtonItem> options, BaseActivity activity) {
        super(context);
        this.options = options;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {

        var binding = AppDialogTransItemOptionsBinding.inflate(inflater);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.rvItems.setAdapter(new MoreOptionsItemsAdapter(options));
        // The row click handlers dismiss through this field, so it must be set here before any row
        // can be tapped.
        mDialog = this;
        return binding.getRoot();
    }

   class MoreOptionsItemsAdapter extends BaseBindingRecyclerAdapter<AppDialogTransItemOptionsDetailBinding> {

        private final List<TransactionButtonsAdapter.ButtonItem> options;

        public MoreOptionsItemsAdapter(List<TransactionButtonsAdapter.ButtonItem> options) {
            this.options = options;
        }

        @Override
        protected void bindItemData(AppDialogTransItemOptionsDetailBinding itemBinding, int position) {

            // The divider is hidden only on the last row. With three options, position 2 hides it
            // and positions 0 and 1 show it.
            if (position == options.size() -1 ){
                itemBinding.viewLine.setVisibility(View.GONE);
            } else {
                itemBinding.viewLine.setVisibility(View.VISIBLE);
            }

            var buttonItem = options.get(position);
            itemBinding.tvTitle.setText(buttonItem.getText());

            // The item's own action runs first and the dialog is dismissed afterwards, so an
            // action that opens another dialog does so while this one is still showing.
            itemBinding.getRoot().setOnClickListener(v -> {
                buttonItem.getClickListener().onClick(v);
                mDialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
