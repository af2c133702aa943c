/*
 * Shows the SettingItem rows of one group, choosing a view holder for each item class and leaving
 * all binding to the holder's bind method. getItemViewType reports the hash code of the item's
 * class, and onCreateViewHolder compares that number with the hash codes of known item classes to
 * inflate the matching layout. Switch items use their own layout, while the others share the text
 * layout. Diffing follows the same id-then-equals pattern as the group adapter.
 */
package com.selveto.hapay.uikit.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.selveto.hapay.uikit.databinding.UikitItemSettingSwitchBinding;
import com.selveto.hapay.uikit.databinding.UikitItemSettingTextBinding;
import com.selveto.hapay.uikit.fragment.item.SettingDecimalEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingEditorItem;
import com.selveto.hapay.uikit.fragment.item.SettingItem;
import com.selveto.hapay.uikit.fragment.item.SettingSelectItem;
import com.selveto.hapay.uikit.fragment.item.SettingSwitchItem;
import com.selveto.hapay.uikit.fragment.item.SettingTextItem;

public class SettingListChildAdapter extends ListAdapter<SettingItem, SettingItem.SettingViewHolder> {

   public SettingListChildAdapter() {
      super(new DiffUtil.ItemCallback<SettingItem>() {
         @Override
         public boolean areItemsTheSame(@NonNull SettingItem oldItem, @NonNull SettingItem newItem) {
            return oldItem.same(newItem);
         }

         @Override
         public boolean areContentsTheSame(@NonNull SettingItem oldItem, @NonNull SettingItem newItem) {
            return oldItem.equals(newItem);
         }
      });
   }

   @NonNull
   @Override
   public SettingItem.SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      // Only exact classes match here, because the view type comes from the item's runtime class.
      // Any other class, SettingTextItem included, falls to the last branch and gets an
      // OptionViewHolder.
      if (viewType == SettingEditorItem.class.hashCode()) {
         return new SettingEditorItem.EditorViewHolder(UikitItemSettingTextBinding.inflate(layoutInflater, parent, false));
      } else if (viewType == SettingDecimalEditorItem.class.hashCode()) {
         return new SettingDecimalEditorItem.DecimalEditorViewHolder(UikitItemSettingTextBinding.inflate(layoutInflater, parent, false));
      } else if (viewType == SettingSwitchItem.class.hashCode()) {
         return new SettingSwitchItem.SwitchViewHolder(UikitItemSettingSwitchBinding.inflate(layoutInflater, parent, false));
      } else if (viewType == SettingSelectItem.class.hashCode()) {
         return new SettingSelectItem.MenuViewHolder(UikitItemSettingTextBinding.inflate(layoutInflater, parent, false));
      } else {
         return new SettingTextItem.OptionViewHolder(UikitItemSettingTextBinding.inflate(layoutInflater, parent, false));
      }
   }

   @Override
   public void onBindViewHolder(@NonNull SettingItem.SettingViewHolder holder, int position) {
      // Each holder casts the item to its own type, so this depends on getItemViewType having
      // chosen the holder for this item's class.
      SettingItem item = getItem(position);
      holder.bind(item);
   }

   @Override
   public int getItemViewType(int position) {
      SettingItem item = getItem(position);
      return item.getClass().hashCode();
   }
}
