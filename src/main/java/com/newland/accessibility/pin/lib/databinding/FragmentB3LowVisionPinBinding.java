/*
 * Binds the fragment_b3_low_vision_pin layout to its ConstraintLayout root and its CustomKeyboard
 * PIN pad. inflate inflates without attaching and adds the view to parent only on request. It then
 * passes the root to bind, which requires the pin_pad child.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.CustomKeyboard;

public final class FragmentB3LowVisionPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomKeyboard pinPad;

  private FragmentB3LowVisionPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomKeyboard pinPad) {
    this.rootView = rootView;
    this.pinPad = pinPad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentB3LowVisionPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentB3LowVisionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_b3_low_vision_pin, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentB3LowVisionPinBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required view, so the break always leaves id at pin_pad and the exception
    // names that resource.
    missingId: {
      id = R.id.pin_pad;
      CustomKeyboard pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentB3LowVisionPinBinding((ConstraintLayout) rootView, pinPad);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
