package com.selveto.hapay.uikit.widget.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * RecyclerView adapter whose rows are inflated from the ViewBinding class the subclass names as
 * its type argument.
 */
public abstract class BaseBindingRecyclerAdapter<VB extends ViewBinding> extends RecyclerView.Adapter<BaseBindingRecyclerAdapter.BindingHolder<VB>> {
    private BindingInflater inflater;

    /**
     * Fills the row at the position.
     */
    protected abstract void bindItemData(VB itemBinding, int position);

    /**
     * Partial rebind; by default the whole row is bound again.
     */
    public void bindItemData(VB itemBinding, int position, List<Object> payloads) {
        bindItemData(itemBinding, position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = new BindingInflater(getClass(), 0);
        }
        return new BindingHolder<>((VB) inflater.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        bindItemData(holder.binding, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position, @NonNull List<Object> payloads) {
        bindItemData(holder.binding, position, payloads);
    }

    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
