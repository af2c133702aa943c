/*
 * Binds the presentation_rnib_pin layout, whose ConstraintLayout root holds a CustomKeyboard and
 * two text views. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id and returns a binding only when all three are found; otherwise it throws, naming the id that
 * is missing.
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

/**
 * 输入pin
 */
public final class PresentationRnibPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomKeyboard pinPad;

  @NonNull
  public final AppCompatTextView tvEnterPin;

  @NonNull
  public final AppCompatTextView tvPin;

  /**
   * Private, so instances come only from bind, which guarantees that every field refers to a view
   * found under rootView.
   */
  private PresentationRnibPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomKeyboard pinPad, @NonNull AppCompatTextView tvEnterPin,
      @NonNull AppCompatTextView tvPin) {
    this.rootView = rootView;
    this.pinPad = pinPad;
    this.tvEnterPin = tvEnterPin;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationRnibPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationRnibPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true and is then added by
    // hand, so parent must be non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.presentation_rnib_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationRnibPinBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Lookups run in the order pin_pad, tv_enter_pin, tv_pin, and only the first missing one is
      // reported; if tv_enter_pin is absent, tv_pin is never checked.
      id = R.id.pin_pad;
      CustomKeyboard pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      id = R.id.tv_enter_pin;
      AppCompatTextView tvEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPin == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      AppCompatTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout but has all its children throws ClassCastException instead of the
      // missing-view error.
      return new PresentationRnibPinBinding((ConstraintLayout) rootView, pinPad, tvEnterPin, tvPin);
    }
    // getResourceName gives the full resource name, so a missing tv_pin reports "Missing required
    // view with ID: <package>:id/tv_pin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
