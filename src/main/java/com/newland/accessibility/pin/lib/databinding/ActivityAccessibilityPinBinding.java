/*
 * Binds the activity_accessibility_pin layout to typed fields. Its root is itself the frame that
 * hosts fragments. The inflate overloads inflate the layout and pass its root to bind, which casts
 * it once and stores that same object both as the root and as fragmentLayout.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.R;

public final class ActivityAccessibilityPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  private ActivityAccessibilityPinBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessibilityPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessibilityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment is decided by the flag below. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accessibility_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessibilityPinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here, and the layout root must be a FrameLayout for this cast to
    // succeed.
    FrameLayout fragmentLayout = (FrameLayout) rootView;

    return new ActivityAccessibilityPinBinding((FrameLayout) rootView, fragmentLayout);
  }
}
