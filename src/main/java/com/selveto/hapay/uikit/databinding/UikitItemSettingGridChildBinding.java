/*
 * Binds a grid cell layout of one icon and one name label to typed fields. bind must find both ids
 * under the root; for the first one absent it throws with that id's resource name, and it casts
 * the root to LinearLayout.
 */
package com.selveto.hapay.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.R;

public final class UikitItemSettingGridChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private UikitItemSettingGridChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemSettingGridChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemSettingGridChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's own view; a true flag here would make
    // inflate return the parent.
    View root = inflater.inflate(R.layout.uikit_item_setting_grid_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemSettingGridChildBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after the block report which child was absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new UikitItemSettingGridChildBinding((LinearLayout) rootView, icon, tvName);
    }
    // For example, a layout lacking tv_name leaves id at R.id.tv_name, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
