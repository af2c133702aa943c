/*
 * List adapter that shows plain string options, colouring text and background by the
 * high-visibility display mode. Unlike the numbered variant, every row always gets a selector
 * drawable. Selection is shown by setting the view's selected state, and the drawable picks its
 * own look for that state.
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

public class ItemLowVersionAdapter extends BaseAdapter<ItemOptionBinding, String> {
    int highVisibilityDisplay;

    public ItemLowVersionAdapter(Context context, List<String> data, int highVisibilityDisplay) {
        super(context, data);
        this.highVisibilityDisplay = highVisibilityDisplay;
    }

    @Override
    public ItemOptionBinding iniBinder(ViewGroup parent) {
        return ItemOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void onBindItemData(BaseViewHolder<ItemOptionBinding> holder, int position) {
        holder.getBinding().tvOption.setText(getData().get(position));
        holder.getBinding().tvOption.setTextColor(getTextColor(highVisibilityDisplay));
        holder.getBinding().tvOption.setBackgroundResource(getBackgroundColor(highVisibilityDisplay));
        // Every bound row has this set, which also clears the selected state of reused rows that
        // are no longer the chosen one.
        holder.getBinding().tvOption.setSelected(position == getSelectPosition());
    }

    /**
     * Maps a mode to its selector drawable. Black, yellow and blue each have their own; any other
     * value, white included, falls back to the white selector.
     */
    public int getBackgroundColor(int hvdMode) {
        int bgId;
        switch (hvdMode) {
            case HighVisibilityDisplay.HVD_MODE_BLACK:
                bgId = R.drawable.bg_item_black_selector;
                break;
            case HighVisibilityDisplay.HVD_MODE_YELLOW:
                bgId = R.drawable.bg_item_yellow_selector;
                break;
            case HighVisibilityDisplay.HVD_MODE_BLUE:
                bgId = R.drawable.bg_item_blue_selector;
                break;
            default:
                bgId = R.drawable.bg_item_white_selector;
                break;
        }
        return bgId;
    }

    /**
     * Black and blue modes get white text. Every other mode, yellow and white included, gets black
     * text.
     */
    public int getTextColor(int hvdMode) {
        int textColor;
        switch (hvdMode) {
            case HighVisibilityDisplay.HVD_MODE_BLACK:
            case HighVisibilityDisplay.HVD_MODE_BLUE:
                textColor = Color.WHITE;
                break;
            default:
                textColor = Color.BLACK;
                break;
        }
        return textColor;
    }
}
