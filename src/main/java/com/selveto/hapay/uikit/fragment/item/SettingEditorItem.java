/*
 * Defines a settings row for free text that shows its current value with prefix and suffix and
 * edits it in an EditDialog. A Builder gathers the title, texts, allowed digits, input filters,
 * length limits, an optional SettingInterceptor and an ItemGetSet, which by default reads and
 * writes TerminalRepository under a parameter key. EditorViewHolder fills the row. On tap it runs
 * the interceptor first when one is set and opens the dialog only after the interceptor reports
 * success. Confirming writes the text to the row and through the ItemGetSet.
 */
package com.selveto.hapay.uikit.fragment.item;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.databinding.UikitItemSettingTextBinding;
import com.selveto.hapay.uikit.dialog.edit.EditDialog;
import com.selveto.hapay.uikit.fragment.item.interceptor.SettingInterceptor;
import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.Objects;

/**
 * @className : SettingEditorItem
 * @description : 打开编辑框项目
 **/
public class SettingEditorItem extends SettingItem {
   private final String title;

   private String prefix;
   private String suffix;
   private String subtitle;
   private InputFilter[] inputFilters;
   /**
    * Zero when the Builder's setter is not called, and passed to the dialog unchanged.
    */
   private int maxLen;
   private int minLen;
   /**
    * The character set allowed in the dialog input. It also picks a numeric keyboard when it
    * contains only digits.
    */
   private String digits;

   private ItemGetSet<String> getSet;
   private AppCompatActivity activity;
   /**
    * An optional gate that runs before the dialog opens.
    */
   private SettingInterceptor interceptor;

   private SettingEditorItem(String title) {
      if (!TextUtils.isEmpty(title)) {
         // Uses the same title-hash id scheme as the decimal item: equal titles mean the same row,
         // and an empty or null title leaves the id at -1.
         this.id = title.hashCode();
      }
      this.title = title;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof SettingEditorItem)) {
         return false;
      }
      SettingEditorItem other = (SettingEditorItem) obj;
      if (!Objects.equals(this.title, other.title)) {
         return false;
      }
      if (!Objects.equals(this.subtitle, other.subtitle)) {
         return false;
      }
      if (!Objects.equals(this.suffix, other.suffix)) {
         return false;
      }
      if (!Objects.equals(this.prefix, other.prefix)) {
         return false;
      }
      return true;
   }

   public static class Builder {

      private String title;
      private String prefix;
      private String suffix;
      private String subtitle;
      private ItemGetSet<String> getSet;
      private final AppCompatActivity activity;
      private InputFilter[] inputFilters;
      private int maxLen;
      private int minLen;
      private String digits;
      private SettingInterceptor interceptor;

      public Builder(AppCompatActivity activity) {
         this.activity = activity;
      }

      public Builder setTitle(String title) {
         this.title = title;
         return this;
      }

      public Builder setTitle(int titleId) {
         this.title = this.activity.getString(titleId);
         return this;
      }

      public Builder setSubtitle(String subtitle) {
         this.subtitle = subtitle;
         return this;
      }

      public Builder setSubtitle(int subtitleId) {
         this.subtitle = this.activity.getString(subtitleId);
         return this;
      }

      public Builder setParamKey(String paramKey) {
         // Replaces any ItemGetSet set earlier, so whichever of setParamKey and setGetSet runs
         // last is kept.
         this.getSet = new ItemGetSet<String>() {
            @Override
            public String getValue() {
               return TerminalRepository.getString(paramKey);
            }

            @Override
            public void setValue(String value) {
               TerminalRepository.setString(paramKey, value);
            }
         };
         return this;
      }

      public Builder setGetSet(ItemGetSet<String> getSet) {
         this.getSet = getSet;
         return this;
      }

      public Builder setDigits(String digits) {
         this.digits = digits;
         return this;
      }

      /**
       * A varargs parameter, so a call with no arguments stores an empty array.
       */
      public Builder setInputFilter(InputFilter... inputFilters) {
         this.inputFilters = inputFilters;
         return this;
      }

      public Builder setInputMaxLen(int maxLen) {
         this.maxLen = maxLen;
         return this;
      }

      public Builder setInputMinLen(int minLen) {
         this.minLen = minLen;
         return this;
      }

      public Builder setPrefix(String prefix) {
         this.prefix = prefix;
         return this;
      }

      public Builder setPrefix(int textId) {
         this.prefix = this.activity.getString(textId);
         return this;
      }

      public Builder setSuffix(String suffix) {
         this.suffix = suffix;
         return this;
      }

      public Builder setSuffix(int textId) {
         this.suffix = this.activity.getString(textId);
         return this;
      }

      public final Builder setInterceptor(SettingInterceptor interceptor) {
         this.interceptor = interceptor;
         return this;
      }

      public SettingEditorItem create() {
         SettingEditorItem item = new SettingEditorItem(title);
         item.subtitle = subtitle;
         item.prefix = prefix;
         item.suffix = suffix;
         item.inputFilters = inputFilters;
         item.maxLen = maxLen;
         item.minLen = minLen;
         item.digits = digits;
         item.activity = activity;
         item.getSet = getSet;
         item.interceptor = interceptor;
         return item;
      }
   }


   public static class EditorViewHolder extends SettingViewHolder {

      private final UikitItemSettingTextBinding binding;

      public EditorViewHolder(UikitItemSettingTextBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      @Override
      public void bind(SettingItem settingItem) {
         SettingEditorItem item = (SettingEditorItem) settingItem;
         this.binding.tvTitle.setText(item.title);
         this.binding.tvSubtitle.setText(item.subtitle);
         if (TextUtils.isEmpty(item.subtitle)) {
            this.binding.tvSubtitle.setVisibility(View.GONE);
         } else {
            this.binding.tvSubtitle.setVisibility(View.VISIBLE);
         }
         // Without an ItemGetSet the value view is hidden, and the row shows only title, subtitle,
         // prefix and suffix.
         if (item.getSet != null) {
            this.binding.tvMessage.setText(item.getSet.getValue());
            this.binding.tvMessage.setVisibility(View.VISIBLE);
         } else {
            this.binding.tvMessage.setVisibility(View.GONE);
         }
         this.binding.tvPrefix.setText(item.prefix);
         this.binding.tvSuffix.setText(item.suffix);

         // Built once per bind so that the click handler and the interceptor callback open the
         // same dialog.
         Runnable runnable = () -> {
            Integer inputType = null;
            // For example, digits "0123456789" gives a number keyboard, while "0123456789ABCDEF"
            // leaves inputType null, which is passed on as it is.
            if (item.digits != null && TextUtils.isDigitsOnly(item.digits)) {
               inputType = InputType.TYPE_CLASS_NUMBER;
            }
            new EditDialog.Builder(item.activity)
               .setTitle(item.title)
               .setContent(this.binding.tvMessage.getText().toString())
               .setInputType(inputType)
               .setDigits(item.digits)
               .setMaxLength(item.maxLen)
               .setMinLength(item.minLen)
               .setSuffix(item.suffix)
               .setPrefix(item.prefix)
               .setFilters(item.inputFilters)
               .setConfirmButton((editDialog, text) -> {
                  // The confirmed text is shown and saved unchanged, and returning true accepts
                  // it. This handler does no checks of its own.
                  this.binding.tvMessage.setText(text);
                  if (item.getSet != null) {
                     item.getSet.setValue(text);
                  }
                  return true;
               })
               .show();
         };

         this.binding.getRoot().setOnClickListener(v -> {
            if (ViewUtils.isFastClick(300))
               return;

            if (item.interceptor != null) {
               // If the interceptor reports failure, nothing happens and the interceptor stays
               // set, so the next tap runs it again.
               item.interceptor.intercept((success) -> {
                  if (!success) return;
                  // This writes to the item, not the holder, so the cleared interceptor stays
                  // cleared across rebinds of the same item object, and later taps open the dialog
                  // directly.
                  item.interceptor = null;
                  runnable.run();
               });
            } else {
               runnable.run();
            }
         });
      }
   }
}
