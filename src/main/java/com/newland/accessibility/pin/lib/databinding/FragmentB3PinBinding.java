/*
 * Binds the fragment_b3_pin layout to its ConstraintLayout root and the CustomKeyboard that serves
 * as its PIN pad. The single-argument inflate delegates with no parent. The full overload inflates
 * detached, attaches on request and then calls bind, which searches the root for pin_pad.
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

public final class FragmentB3PinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomKeyboard pinPad;

  private FragmentB3PinBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentB3PinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentB3PinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_b3_pin, parent, false);
    // attachToParent true needs a non-null parent; inflating with false above keeps the view from
    // being added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentB3PinBinding bind(@NonNull View rootView) {
    int id;
    // If pin_pad is absent, the break skips the return and the exception below reports that ID by
    // name.
    missingId: {
      id = R.id.pin_pad;
      CustomKeyboard pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout.
      return new FragmentB3PinBinding((ConstraintLayout) rootView, pinPad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
