/*
 * View holder that keeps the row's ViewBinding and offers small setters that forward to the given
 * views, so adapters can fill rows through the holder.
 */
package com.newland.accessibility.pin.lib.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    /**
     * The binding whose root was passed to the RecyclerView.ViewHolder constructor, so getRootView
     * returns the same view as itemView.
     */
    private final B binding;

    public BaseViewHolder(B viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }

    public B getBinding() {
        return binding;
    }

    public View getRootView() {
        return binding.getRoot();
    }

    public void setTvText(TextView textView, CharSequence charSequence) {
        textView.setText(charSequence);
    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setIvBackgroundResource(ImageView view, int resId) {
        view.setBackgroundResource(resId);
    }

    public void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public void setIvImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Sets the image, then resizes the view to the new width while keeping its width-to-height
     * ratio. The height is multiplied before dividing in integer math: height 100, width 50 and
     * widthN 200 give 100 * 200 / 50 = 400, and the width becomes 200. This relies on the layout
     * params already holding explicit pixel sizes.
     */
    public void setIvImageResource(ImageView imageView, int drawableId, int widthN) {
        imageView.setImageResource(drawableId);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = lp.height * widthN / lp.width;
        lp.width = widthN;
        imageView.setLayoutParams(lp);
    }


    public void setViewClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }


    public void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }


    public void setCheckBoxChecked(CheckBox checkBox, boolean isChecked) {
        checkBox.setChecked(isChecked);
    }
}
