/*
 * Diffing list adapter that inflates each row's ViewBinding by reflection and passes it, with the
 * row's position, to the subclass's bindItemData. The subclass reads the item itself, for example
 * through getItem(position).
 */
package com.selveto.hapay.uikit.widget.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

/**
 * ListAdapter (diffing submitList) whose rows are inflated from the ViewBinding class the
 * subclass names as its second type argument.
 */
public abstract class BaseBindingRecyclerListAdapter<T, VB extends ViewBinding> extends ListAdapter<T, BaseBindingRecyclerAdapter.BindingHolder<VB>> {
    private BindingInflater inflater;

    protected BaseBindingRecyclerListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected abstract void bindItemData(VB itemBinding, int position);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BaseBindingRecyclerAdapter.BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            // Index 1 picks VB from <T, VB>. The reflective lookup runs on the first row only and
            // is reused for every later row.
            inflater = new BindingInflater(getClass(), 1);
        }
        return new BaseBindingRecyclerAdapter.BindingHolder<>((VB) inflater.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingRecyclerAdapter.BindingHolder<VB> holder, int position) {
        bindItemData(holder.binding, position);
    }
}
