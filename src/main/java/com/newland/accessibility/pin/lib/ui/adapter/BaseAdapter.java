/*
 * Generic RecyclerView adapter that keeps a mutable item list, one selected position and an
 * optional click listener. Subclasses supply the view binding through iniBinder and fill each row
 * in onBindItemData. This class wraps the binding in a BaseViewHolder, wires clicks and tracks
 * selection. The list-editing methods change mData in place and then send the matching change
 * notification.
 */
package com.newland.accessibility.pin.lib.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.basic.log.NLLog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<B extends ViewBinding, T> extends RecyclerView.Adapter<BaseViewHolder<B>> {

    protected Context mContext;
    protected List<T> mData;
    protected OnItemClickListener<T> mListener;
    /**
     * Index of the selected row, or -1 when nothing is selected. Subclasses read it through
     * getSelectPosition when binding.
     */
    protected int selectPosition = -1;

    protected BaseAdapter(Context context, List<T> data) {
        mData = data;
        mContext = context;
    }

    @Override
    public BaseViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(iniBinder(parent));
    }

    public abstract B iniBinder(ViewGroup parent);

    @Override
    public void onBindViewHolder(BaseViewHolder<B> holder, int position) {
        onBindItemData(holder, position);
        // The click handler is attached only when a listener is set at bind time. Rows bound
        // before setOnItemClickListener get no handler until they are bound again.
        if (mListener != null) {
            holder.getRootView().setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, returned while the holder has no current
                // adapter position.
                if (pos == -1) {
                    return;
                }
                NLLog.i("mData ======" + mData.size() + "  pos " + pos);
                // The listener runs before the selection changes. A full refresh happens only when
                // a different row is picked, so clicking the selected row again redraws nothing.
                mListener.onItemClick(pos, mData.get(pos));
                if (selectPosition != pos) {
                    selectPosition = pos;
                    notifyDataSetChanged();
                }
            });
        }
    }

    protected abstract void onBindItemData(BaseViewHolder<B> holder, int position);

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T data) {
        add(data, mData.size());
    }

    public void add(T data, int position) {
        mData.add(position, data);
        notifyItemInserted(position);

    }

    public void addAll(List<T> list) {
        int start = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clean() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void reloadData(List<T> resultList) {
        // Copied first because resultList may be the same list object held in mData, which clean()
        // empties. Null is treated as an empty list.
        List<T> addDataList = resultList == null ? new ArrayList<>() : new ArrayList<>(resultList);
        clean();
        if (addDataList.isEmpty()) {
            return;
        }
        addAll(addDataList);
    }

    public int getRowCount(int spanCount) {
        // Rows needed for a grid with spanCount columns, rounded up: 7 items with spanCount 3 give
        // ceil(2.33) = 3.
        return (int) Math.ceil((double) getItemCount() / spanCount);
    }


    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public void updateData(List<T> items) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list change
        // what the adapter shows. Null becomes a new empty list.
        this.mData = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }
}
