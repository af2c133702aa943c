/*
 * List adapter that shows each string option with a 1-based number prefix. The selected row gets a
 * background chosen by the high-visibility display mode.
 */
package com.newland.accessibility.pin.lib.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.newland.accessibility.pin.basic.constant.HighVisibilityDisplay;
import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.databinding.ItemOptionBinding;

import java.util.List;

public class ItemAllyBlindAdapter extends BaseAdapter<ItemOptionBinding, String> {
    /**
     * Only HVD_MODE_WHITE is treated apart. Every other mode uses white text and the black
     * selected background.
     */
    int hvdMode;

    public ItemAllyBlindAdapter(Context context, List<String> data, int hvdMode) {
        super(context, data);
        this.hvdMode = hvdMode;
    }

    @Override
    public ItemOptionBinding iniBinder(ViewGroup parent) {
        return ItemOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void onBindItemData(BaseViewHolder<ItemOptionBinding> holder, int position) {
        // Position 0 holding "Yes" is shown as "1.Yes".
        String text = (position + 1) + "." + getData().get(position);
        holder.getBinding().tvOption.setTextColor(hvdMode == HighVisibilityDisplay.HVD_MODE_WHITE ? Color.BLACK : Color.WHITE);
        holder.getBinding().tvOption.setText(text);
        // Resource 0 removes the background, so only the row at getSelectPosition() shows the
        // highlight.
        holder.getBinding().tvOption.setBackgroundResource(position == getSelectPosition() ? getBackground() : 0);

    }

    private int getBackground() {
        if (hvdMode == HighVisibilityDisplay.HVD_MODE_WHITE) {
            return R.drawable.bg_item_white_selected;
        }
        return R.drawable.bg_item_black_selected;
    }
}
