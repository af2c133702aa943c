/*
 * Holds typed references into the inflated uikit_item_setting_list_group layout: a LinearLayout
 * root, a RecyclerView and a TextView. The inflate overloads load the layout and hand the root to
 * bind, which looks up each child in turn. The binding is built only once both children are found;
 * a missing child ends in a NullPointerException that names its resource.
 */
package com.selveto.hapay.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.R;

public final class UikitItemSettingListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvTitle;

  private UikitItemSettingListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemSettingListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemSettingListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. When attachToParent is
    // true, the next lines add the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uikit_item_setting_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemSettingListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both views were missing, the message
      // names rv_menu, because the first break leaves id at that value.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UikitItemSettingListGroupBinding((LinearLayout) rootView, rvMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
