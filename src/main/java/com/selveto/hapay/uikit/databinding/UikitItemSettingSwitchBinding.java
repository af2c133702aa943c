/*
 * Holds typed references into the inflated uikit_item_setting_switch layout, whose FrameLayout
 * root holds a LinearLayout, a plain View, a MaterialSwitch and two TextViews. inflate loads the
 * layout and passes the root to bind. bind finds the five children in a fixed order and calls the
 * private constructor only when all of them exist, so no field of a built binding is null.
 */
package com.selveto.hapay.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selveto.hapay.uikit.R;

public final class UikitItemSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final MaterialSwitch switchButton;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private UikitItemSettingSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSwitch, @NonNull View mask, @NonNull MaterialSwitch switchButton,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSwitch = llSwitch;
    this.mask = mask;
    this.switchButton = switchButton;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done below so that bind always
    // gets the layout's own root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.uikit_item_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitItemSettingSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // findChildViewById is generic, so the result is cast to MaterialSwitch by assignment. A
      // view with this id but of another type throws ClassCastException here instead of returning
      // null.
      MaterialSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a FrameLayout; a root of another type throws
      // ClassCastException after all five lookups succeed.
      return new UikitItemSettingSwitchBinding((FrameLayout) rootView, llSwitch, mask, switchButton,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
