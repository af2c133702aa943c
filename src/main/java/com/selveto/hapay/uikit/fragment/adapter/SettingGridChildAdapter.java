/*
 * Binds a list of SettingMenuItem entries into grid cells, each showing the item's drawable icon
 * and name and passing a tap on the cell to the item's own click listener.
 */
package com.selveto.hapay.uikit.fragment.adapter;

import com.selveto.hapay.uikit.databinding.UikitItemSettingGridChildBinding;
import com.selveto.hapay.uikit.fragment.item.bean.SettingMenuItem;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

public class SettingGridChildAdapter extends BaseBindingRecyclerAdapter<UikitItemSettingGridChildBinding> {

   private final List<SettingMenuItem> items;

   public SettingGridChildAdapter(List<SettingMenuItem> items) {
      this.items = items;
   }

   @Override
   protected void bindItemData(UikitItemSettingGridChildBinding itemBinding, int position) {
      SettingMenuItem item = items.get(position);
      itemBinding.icon.setBackground(item.getDrawableIcon());
      itemBinding.tvName.setText(item.getName());

      // The listener is set again on each bind, so a recycled cell calls the listener of the item
      // it now shows, and that listener receives the cell's root view.
      itemBinding.getRoot().setOnClickListener(v -> {
         item.getOnClickItemListener().onClick(itemBinding.getRoot());
      });
   }

   @Override
   public int getItemCount() {
      return items.size();
   }
}
