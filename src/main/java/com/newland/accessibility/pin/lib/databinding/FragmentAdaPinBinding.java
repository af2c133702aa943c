/*
 * Binds the fragment_ada_pin layout to typed fields for its ConstraintLayout root, a switch image
 * view and the CustomKeyboard PIN pad. inflate inflates the layout, attaches it to the parent only
 * when asked, and passes the root to bind. bind looks up each child by ID and throws as soon as
 * one is absent.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.CustomKeyboard;

public final class FragmentAdaPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final CustomKeyboard pinPad;

  private FragmentAdaPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSwitch, @NonNull CustomKeyboard pinPad) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.pinPad = pinPad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdaPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdaPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ada_pin, parent, false);
    // Parent must be non-null here; inflation above passed false, so this is the only add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdaPinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view; e.g. if iv_switch is found but pin_pad is not, the message
    // names pin_pad.
    missingId: {
      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.pin_pad;
      CustomKeyboard pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      return new FragmentAdaPinBinding((ConstraintLayout) rootView, ivSwitch, pinPad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
