/*
 * Shows a list of buttons, one per ButtonItem, in list order. Each button takes its text and click
 * listener from the item at its position, and the item count follows the held list's size.
 */
package acquire.app.fragment.transactions;

import acquire.app.databinding.AppItemTransactionDetailButtonBinding;

import android.view.View;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

public class TransactionButtonsAdapter extends BaseBindingRecyclerAdapter<AppItemTransactionDetailButtonBinding> {
    private final List<ButtonItem> buttonItems;

    public TransactionButtonsAdapter(List<ButtonItem> buttonItems) {
        this.buttonItems = buttonItems;
    }

    @Override
    protected void bindItemData(AppItemTransactionDetailButtonBinding itemBinding, int position) {
        ButtonItem item = buttonItems.get(position);
        itemBinding.btnItem.setText(item.text);
        // The item's listener is set directly, so a null listener leaves the button with no click
        // handler.
        itemBinding.btnItem.setOnClickListener(item.clickListener);
    }

    @Override
    public int getItemCount() {
        return buttonItems.size();
    }

    /**
     * Holds one button's label and click action; neither can change after construction.
     */
    public static class ButtonItem {
        private final String text;
        private final View.OnClickListener clickListener;

        public ButtonItem(String text, View.OnClickListener clickListener) {
            this.text = text;
            this.clickListener = clickListener;
        }

        public String getText() {
            return text;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
