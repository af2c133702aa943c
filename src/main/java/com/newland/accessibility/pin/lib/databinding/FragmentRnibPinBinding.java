/*
 * Binds the fragment_rnib_pin layout to typed fields for its ConstraintLayout root, a
 * CustomKeyboard PIN pad and two text views, tvAmount and tvPin. inflate inflates detached and
 * attaches to the parent only when asked. It then calls bind, which resolves the three children in
 * order and throws, naming the first absent one.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newland.accessibility.pin.lib.R;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.CustomKeyboard;

public final class FragmentRnibPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomKeyboard pinPad;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvPin;

  private FragmentRnibPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomKeyboard pinPad, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvPin) {
    this.rootView = rootView;
    this.pinPad = pinPad;
    this.tvAmount = tvAmount;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnibPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnibPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rnib_pin, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnibPinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failed ID; e.g. a
    // layout lacking tv_amount yields a message naming tv_amount, and tv_pin is never searched.
    missingId: {
      id = R.id.pin_pad;
      CustomKeyboard pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      AppCompatTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Reached only once all three children are non-null; the root must be a ConstraintLayout for
      // the cast.
      return new FragmentRnibPinBinding((ConstraintLayout) rootView, pinPad, tvAmount, tvPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
