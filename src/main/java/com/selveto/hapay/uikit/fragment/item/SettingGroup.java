/*
 * Holds one section of setting items, identified by a title or an id, and decides when two
 * sections are the same group or have equal contents for diffing.
 */
package com.selveto.hapay.uikit.fragment.item;

import java.util.List;
import java.util.Objects;

/**
 * @className : SettingGroup
 */
public class SettingGroup {
   private long id = -1;
   private String title;

   private final List<SettingItem> items;

   public SettingGroup(long id, List<SettingItem> items) {
      this.id = id;
      this.items = items;
   }

   public SettingGroup(String title, List<SettingItem> items) {
      this.title = title;
      this.items = items;
   }

   public SettingGroup(List<SettingItem> items) {
      this.items = items;
   }

   public String getTitle() {
      return title;
   }

   public List<SettingItem> getItems() {
      return items;
   }

   public boolean same(SettingGroup other) {
      // Matches on title first, then on id. A group built without a title or id keeps id -1, so
      // two such groups never match.
      if (this.title != null && this.title.equals(other.getTitle())) {
         return true;
      }
      return this.id >= 0 && this.id == other.id;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof SettingGroup)) {
         return false;
      }
      SettingGroup other = (SettingGroup) obj;
      if (!Objects.equals(this.title, other.title)) {
         return false;
      }
      // Relies on List.equals, which compares the items pairwise using their own equals methods.
      return this.items.equals(other.items);
   }
}
