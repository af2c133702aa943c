/*
 * Shows a three-column grid of named icons. Tapping a cell dismisses the dialog and reports that
 * cell's index. The Builder takes the values of a LinkedHashMap in insertion order, and the keys
 * play no other part. create() wraps the caller's listener so that dismissal happens first, and it
 * gives setupButtons no confirm action. A tap on a cell is the only way to pick an entry.
 */
package com.selveto.hapay.uikit.dialog.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.databinding.UikitMenuIconDialogItemBinding;
import com.selveto.hapay.uikit.dialog.BuilderDialog;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Grid of icons with names; tapping one closes the dialog and passes its index (in the order the
 * entries were given).
 */
public class MenuIconDialog extends BuilderDialog {
    /**
     * Assigned in onCreateContentView; create() sets its adapter right after preCreate().
     */
    private RecyclerView recyclerView;

    protected MenuIconDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater) {
        recyclerView = new RecyclerView(getContext());
        // Entry i goes to row i / 3 and column i % 3; for example, entry 4 lands in row 1, column
        // 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        return recyclerView;
    }

    static class IconAdapter extends BaseBindingRecyclerAdapter<UikitMenuIconDialogItemBinding> {
        /**
         * The builder's own list instance, not a copy.
         */
        private final List<Pair<String, Drawable>> items;
        /**
         * This is the wrapper made in create(), which is never null, so the call on click needs no
         * null check.
         */
        private final MenuDialog.OnClickMenuListener listener;

        IconAdapter(List<Pair<String, Drawable>> items, MenuDialog.OnClickMenuListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        protected void bindItemData(UikitMenuIconDialogItemBinding itemBinding, int position) {
            Pair<String, Drawable> item = items.get(position);
            itemBinding.tvName.setText(item.first);
            itemBinding.ivIcon.setImageDrawable(item.second);
            itemBinding.getRoot().setOnClickListener(v -> {
                // Taps that ViewUtils.isFastClick() flags are dropped, so a quick double tap
                // reports only once.
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // Reports the bound position, which is the entry's index in items and so its place
                // in the map's order.
                listener.onSelect(position);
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
         * Final and reused; setDrawableItems clears and refills it, so only the last call's
         * entries count.
         */
        private final List<Pair<String, Drawable>> items = new ArrayList<>();
        private MenuDialog.OnClickMenuListener confirmListener;
        private OnClickListener cancelListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        /**
         * Entries in display order; each value holds the name shown and the icon.
         */
        public Builder setDrawableItems(LinkedHashMap<String, Pair<String, Drawable>> drawableItems) {
            // Earlier entries are replaced. Only the map's values are kept, in its insertion
            // order, and two keys holding equal values give two cells.
            items.clear();
            items.addAll(drawableItems.values());
            return this;
        }

        public Builder setConfirmButton(MenuDialog.OnClickMenuListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * The listener runs after the dialog is dismissed.
         */
        public Builder setCancelButton(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public MenuIconDialog create() {
            MenuIconDialog dialog = new MenuIconDialog(context);
            dialog.preCreate();
            dialog.setDialogTitle(title);
            // The wrapper dismisses before calling the caller's listener. Without a confirm
            // listener, a tap only closes the dialog.
            dialog.recyclerView.setAdapter(new IconAdapter(items, index -> {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onSelect(index);
                }
            }));
            // There is no confirm action; choosing a cell takes its place.
            dialog.setupButtons(cancelListener, null);
            return dialog;
        }

        public MenuIconDialog show() {
            MenuIconDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
