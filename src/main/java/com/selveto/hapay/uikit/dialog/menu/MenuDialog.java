/*
 * Shows a single-choice list dialog whose checked entry is kept in a MenuAdapter, not in the radio
 * views. The Builder copies the entries and the default index; create() attaches the adapter to
 * the RecyclerView made in onCreateContentView. The confirm action dismisses the dialog first. It
 * then reports adapter.checked, but only when that index lies inside the list and a listener was
 * set. Cancel is handed to setupButtons unchanged.
 */
package com.selveto.hapay.uikit.dialog.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.databinding.UikitMenuDialogItemBinding;
import com.selveto.hapay.uikit.dialog.BuilderDialog;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single-choice list dialog. Confirm passes the index of the checked entry.
 */
public class MenuDialog extends BuilderDialog {
    /**
     * Assigned in onCreateContentView; create() sets its adapter right after preCreate().
     */
    private RecyclerView recyclerView;

    /**
     * The entry at the index was chosen.
     */
    public interface OnClickMenuListener {
        /**
         * The index is a position in the list given to the builder's setItems.
         */
        void onSelect(int index);
    }

    protected MenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }

    static class MenuAdapter extends BaseBindingRecyclerAdapter<UikitMenuDialogItemBinding> {
        private final List<String> items;
        /**
         * Package-private so the confirm action in create() can read it. It can hold any int, such
         * as -1, because setDefaultItem does not check it.
         */
        int checked;

        MenuAdapter(List<String> items, int checked) {
            this.items = items;
            this.checked = checked;
        }

        @Override
        protected void bindItemData(UikitMenuDialogItemBinding itemBinding, int position) {
            itemBinding.radio.setText(items.get(position));
            // The listener is cleared before setChecked so that a recycled row's old listener does
            // not fire on this programmatic change.
            itemBinding.radio.setOnCheckedChangeListener(null);
            // Each row is drawn from the adapter's index, so rows reused while scrolling never
            // carry a stale checked state.
            itemBinding.radio.setChecked(position == checked);
            itemBinding.radio.setOnClickListener(v -> {
                int old = checked;
                // Uses the row's live adapter position when the row is attached, because the bound
                // position can be outdated. It falls back to the bound position when there is no
                // parent. Example: with entry 0 checked, tapping entry 2 sets old=0 and checked=2.
                checked = itemBinding.getRoot().getParent() == null ? position
                        : ((RecyclerView) itemBinding.getRoot().getParent()).getChildAdapterPosition(itemBinding.getRoot());
                // Rebinding both rows clears the old radio and sets the new one. Tapping the
                // checked row again just refreshes that row twice.
                notifyItemChanged(old);
                notifyItemChanged(checked);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        /**
         * Starts empty, so a dialog built without setItems shows no entries and confirm reports
         * nothing.
         */
        private List<String> items = new ArrayList<>();
        /**
         * Defaults to 0, so the first entry is checked unless the caller sets another index.
         */
        private int defaultItem;
        private OnClickMenuListener confirmListener;
        private OnClickListener cancelListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setItems(List<String> items) {
            // Copies the list, so later changes to the caller's list do not reach the dialog; a
            // null list throws.
            this.items = new ArrayList<>(items);
            return this;
        }

        public Builder setItems(String... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        /**
         * Index of the entry checked when the dialog opens.
         */
        public Builder setDefaultItem(int defaultItem) {
            this.defaultItem = defaultItem;
            return this;
        }

        public Builder setConfirmButton(OnClickMenuListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public MenuDialog create() {
            MenuDialog dialog = new MenuDialog(context);
            dialog.preCreate();
            dialog.setDialogTitle(title);
            MenuAdapter adapter = new MenuAdapter(items, defaultItem);
            dialog.recyclerView.setAdapter(adapter);
            // Cancel goes through as given. Confirm dismisses before calling the listener, so the
            // dialog is already closing when the caller reacts.
            dialog.setupButtons(cancelListener, () -> {
                dialog.dismiss();
                // An out-of-range index is not reported. Example: a default of 5 with 3 entries
                // and no tap only dismisses the dialog.
                if (confirmListener != null && adapter.checked >= 0 && adapter.checked < items.size()) {
                    confirmListener.onSelect(adapter.checked);
                }
            });
            return dialog;
        }

        public MenuDialog show() {
            MenuDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
