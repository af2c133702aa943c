package com.selveto.hapay.uikit.widget.list;

/**
 * item点击事件
 *
 * @param <T> 点击的泛型
 */

public interface OnItemClickListener<T> {
    /**
     * 点击回调
     *
     * @param data     实体
     * @param position 位置
     */
    void onItemClick(T data, int position);
}
