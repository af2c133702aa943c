/*
 * Binds each inner list of a list of lists to one group row that holds its own RecyclerView, so
 * every group shows as a separate grid backed by a fresh SettingGridChildAdapter. Each bind makes
 * the row wrap its content, adds the spacing decoration at most once per row view, and then
 * attaches the new child adapter.
 */
package com.selveto.hapay.uikit.fragment.adapter;

import android.view.ViewGroup;

import com.selveto.hapay.uikit.DisplayUtils;
import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.databinding.UikitItemSettingGridGroupBinding;
import com.selveto.hapay.uikit.fragment.item.bean.SettingMenuItem;
import com.selveto.hapay.uikit.widget.GridItemDecoration;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

public class SettingGridGroupAdapter extends BaseBindingRecyclerAdapter<UikitItemSettingGridGroupBinding> {

   private final List<List<SettingMenuItem>> items;

   public SettingGridGroupAdapter(List<List<SettingMenuItem>> items) {
      this.items = items;
   }

   @Override
   protected void bindItemData(UikitItemSettingGridGroupBinding itemBinding, int position) {
      List<SettingMenuItem> group = items.get(position);
      SettingGridChildAdapter adapter = new SettingGridChildAdapter(group);
      ViewGroup.LayoutParams layoutParams = itemBinding.getRoot().getLayoutParams();
      // The row's height follows the nested grid's content, so the row grows or shrinks with the
      // number of menu items in the group.
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      itemBinding.getRoot().setLayoutParams(layoutParams);
      // a recycled holder already carries its decoration
      if (itemBinding.rvMenu.getItemDecorationCount() == 0) {
         itemBinding.rvMenu.addItemDecoration(new GridItemDecoration(DisplayUtils.getPxFromDp(itemBinding.getRoot()
            .getContext(), R.dimen.uikit_settings_item_space)));
      }
      itemBinding.rvMenu.setAdapter(adapter);
   }

   @Override
   public int getItemCount() {
      return items.size();
   }
}
