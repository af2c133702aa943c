/*
 * Defines a settings row for a decimal number, with optional minimum and maximum bounds, that
 * shows its current value with prefix and suffix text and edits it in an EditDialog. A Builder
 * collects the title, texts, bounds, owning activity and an ItemGetSet that reads and writes the
 * value, by default through TerminalRepository under a parameter key. DecimalEditorViewHolder
 * fills the row from the item. On tap it opens a numeric dialog whose confirm handler parses the
 * entry, checks the bounds, saves it through the ItemGetSet and updates the row.
 */
package com.selveto.hapay.uikit.fragment.item;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selveto.hapay.uikit.R;
import com.selveto.hapay.uikit.ViewUtils;
import com.selveto.hapay.uikit.databinding.UikitItemSettingTextBinding;
import com.selveto.hapay.uikit.dialog.edit.EditDialog;
import com.selveto.hapay.uikit.widget.DecimalFilter;
import com.selveto.hipay.base.utils.StringUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Objects;

/**
 * @className : SettingDecimalEditorItem
 * @description : 带前缀后缀的float类型专用数字编辑输入选项，并且可以限制最大最小值
 **/
public class SettingDecimalEditorItem extends SettingItem {
   private final String title;

   /**
    * Boxed so that null means no bound. The Builder sets them only when setMaxValue or setMinValue
    * is called.
    */
   private Double maxValue;
   private Double minValue;
   private String prefix;
   private String suffix;
   private String subtitle;

   /**
    * Read when a row is bound and written when a dialog entry is confirmed. When it is null, the
    * row neither loads nor saves a value.
    */
   private ItemGetSet<String> getSet;
   private AppCompatActivity activity;

   private SettingDecimalEditorItem(String title) {
      if (!TextUtils.isEmpty(title)) {
         // The id comes from the title's hash code, so two items with the same title count as the
         // same row for diffing. An empty or null title keeps the default id -1, which matches
         // nothing.
         this.id = title.hashCode();
      }
      this.title = title;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof SettingDecimalEditorItem)) {
         return false;
      }
      SettingDecimalEditorItem other = (SettingDecimalEditorItem) obj;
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
      private Double maxValue;
      private Double minValue;
      private String prefix;
      private String suffix;
      private String subtitle;
      private ItemGetSet<String> getSet;
      private final AppCompatActivity activity;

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
         // Replaces any ItemGetSet set earlier, so whichever of setParamKey and setGetSet is
         // called last wins.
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

      public Builder setMaxValue(double maxValue) {
         this.maxValue = maxValue;
         return this;
      }

      public Builder setMinValue(double minValue) {
         this.minValue = minValue;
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

      public SettingDecimalEditorItem create() {
         SettingDecimalEditorItem item = new SettingDecimalEditorItem(title);
         item.subtitle = subtitle;
         item.prefix = prefix;
         item.suffix = suffix;
         item.maxValue = maxValue;
         item.minValue = minValue;
         item.activity = activity;
         item.getSet = getSet;
         return item;
      }
   }

   public static class DecimalEditorViewHolder extends SettingViewHolder {

      private final UikitItemSettingTextBinding binding;

      public DecimalEditorViewHolder(UikitItemSettingTextBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      @Override
      public void bind(SettingItem settingItem) {
         SettingDecimalEditorItem item = (SettingDecimalEditorItem) settingItem;
         binding.tvTitle.setText(item.title);
         binding.tvSubtitle.setText(item.subtitle);
         if (TextUtils.isEmpty(item.subtitle)) {
            binding.tvSubtitle.setVisibility(View.GONE);
         } else {
            binding.tvSubtitle.setVisibility(View.VISIBLE);
         }

         if (item.getSet != null) {
            binding.tvMessage.setText(item.getSet.getValue());
         }

         binding.tvPrefix.setText(item.prefix);
         binding.tvSuffix.setText(item.suffix);

         // These are the dialog's length limits, 64 and 0 unless bounds are given. With a maximum,
         // the limit is the length of its doubelToStr text plus 2, e.g. 5 if that text is "100".
         // With a minimum, it is the length of the text of the minimum rounded up, e.g. 1 for 0.5,
         // which becomes 1.0, if doubelToStr gives "1".
         int maxLen = 64;
         int minLen = 0;
         Double maxValue = item.maxValue;
         Double minValue = item.minValue;
         if (maxValue != null) {
            maxLen = StringUtils.doubelToStr(maxValue).length() + 2;
         }
         if (minValue != null) {
            minLen = StringUtils.doubelToStr(Math.ceil(minValue)).length();
         }

         // Copied into new locals because the lambda below may capture only effectively final
         // variables, and maxLen and minLen are reassigned above.
         int maxLenValue = maxLen;
         int minLenValue = minLen;
         binding.getRoot().setOnClickListener(v -> {
            if (ViewUtils.isFastClick(300))
               return;

            // The dialog starts from the text currently shown in the row rather than reading the
            // ItemGetSet again.
            new EditDialog.Builder(item.activity)
               .setTitle(item.title)
               .setContent(binding.tvMessage.getText().toString())
               .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
               .setFilters(new DecimalFilter(2))
               .setMaxLength(maxLenValue)
               .setMinLength(minLenValue)
               .setSuffix(item.suffix)
               .setPrefix(item.prefix)
               .setConfirmButton((editDialog, text) -> {
                  double textDouble;
                  // Text that does not parse, e.g. a lone ".", puts a format error on the input
                  // field and returns false.
                  try {
                     textDouble = Double.parseDouble(text);
                  } catch (Exception e) {
                     LoggerUtils.e("parse decimal amount failed!", e);
                     editDialog.getContentEdit().setError(item.activity.getString(R.string.app_settings_widget_edit_format_wrong));
                     return false;
                  }
                  // Each bound is checked only when present. The comparisons are strict, so an
                  // entry equal to a bound is accepted. With maxValue 100, entering 100.5 fails,
                  // and the error text ends with the formatted maximum.
                  if (maxValue != null || minValue != null) {
                     if (maxValue != null && textDouble > maxValue) {
                        editDialog.getContentEdit().setError(item.activity.getString(R.string.app_settings_widget_edit_too_big_front_fm)
                           + StringUtils.doubelToStr(maxValue));
                        return false;
                     }
                     if (minValue != null && textDouble < minValue) {
                        editDialog.getContentEdit().setError(item.activity.getString(R.string.app_settings_widget_edit_too_small_front_fm)
                           + StringUtils.doubelToStr(minValue));
                        return false;
                     }
                  }
                  if (item.getSet != null) {
                     // Stores String.valueOf of the parsed double, so an entry of "5" is saved as
                     // "5.0", while the row shows the text exactly as typed.
                     item.getSet.setValue(String.valueOf(textDouble));
                  }
                  binding.tvMessage.setText(text);
                  return true;
               })
               .show();
         });
      }
   }
}
