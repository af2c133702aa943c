/*
 * Base type for setting rows. It gives each row an id for diff matching and declares the view
 * holder, click and value-access interfaces that subclasses build on.
 */
package com.selveto.hapay.uikit.fragment.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * @className : SettingItem
 * @description : setting基础项目
 */
public abstract class SettingItem {
   protected long id = -1;

   public abstract static class SettingViewHolder extends RecyclerView.ViewHolder {
      public SettingViewHolder(@NonNull View itemView) {
         super(itemView);
      }

      public abstract void bind(SettingItem item);
   }

   public boolean same(SettingItem other) {
      // The default id of -1 matches nothing, so the diff always treats items without an id as
      // new.
      return this.id >= 0 && this.id == other.id;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof SettingItem) {
         long objId = ((SettingItem) obj).id;
         if (id != objId)
            return false;
         // Once the ids agree, this falls back to Object.equals, so unless a subclass overrides
         // it, only the same instance is equal.
         return super.equals(obj);
      }
      return false;
   }

   @FunctionalInterface
   public interface OnClickItemListener<VB extends ViewBinding> {
      void onClick(VB binding);
   }

   public interface ItemGetSet<T> {

      T getValue();

      void setValue(T value);
   }
}
