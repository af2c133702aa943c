/*
 * Shows SettingGroup objects as sections with an optional header, each holding a nested list of
 * SettingItem rows driven by SettingListChildAdapter. Diffing uses SettingGroup.same to match
 * groups by title or id, and equals to compare the title and the item list, so a submitted list
 * redraws only groups whose content changed. On each bind the title view is hidden or filled, the
 * divider decoration is added once per row view, and a new child adapter receives the group's
 * items.
 */
package com.selveto.hapay.uikit.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.databinding.UikitItemSettingListGroupBinding;
import com.selveto.hapay.uikit.fragment.item.SettingGroup;
import com.selveto.hapay.uikit.widget.LinearItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerListAdapter;

/**
 * @className : SettingListAdapter
 */
public class SettingListAdapter extends BaseBindingRecyclerListAdapter<SettingGroup, UikitItemSettingListGroupBinding> {

   public SettingListAdapter() {
      super(new DiffUtil.ItemCallback<SettingGroup>() {
         @Override
         public boolean areItemsTheSame(@NonNull SettingGroup oldItem, @NonNull SettingGroup newItem) {
            return oldItem.same(newItem);
         }

         @Override
         public boolean areContentsTheSame(@NonNull SettingGroup oldItem, @NonNull SettingGroup newItem) {
            return oldItem.equals(newItem);
         }
      });
   }

   @Override
   protected void bindItemData(UikitItemSettingListGroupBinding itemBinding, int position) {
      SettingGroup group = getItem(position);
      String title = group.getTitle();
      // TextUtils.isEmpty is also true for null, so a group built without a title shows no header.
      // Visibility is set in both branches because row views are recycled.
      if (TextUtils.isEmpty(title)) {
         itemBinding.tvTitle.setVisibility(View.GONE);
      } else {
         itemBinding.tvTitle.setVisibility(View.VISIBLE);
         itemBinding.tvTitle.setText(title);
      }
      if (itemBinding.rvMenu.getItemDecorationCount() == 0) {
         Context context = itemBinding.getRoot().getContext();
         int dividerColor = ContextCompat.getColor(context, R.color.base_background);
         int edgePadding = DisplayUtils.getPxFromDp(context, R.dimen.base_margin_edge_horizontal);
         itemBinding.rvMenu.addItemDecoration(new LinearItemDecoration(2, 1, dividerColor, edgePadding));
      }
      SettingListChildAdapter adapter = new SettingListChildAdapter();
      itemBinding.rvMenu.setAdapter(adapter);
      adapter.submitList(group.getItems());
   }
}
