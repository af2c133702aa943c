/*
 * Binds the fragment_enter_without_ui layout, which exposes no child views, only its
 * ConstraintLayout root. inflate inflates detached, optionally attaches to the parent, and hands
 * the root to bind.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.R;

public final class FragmentEnterWithoutUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEnterWithoutUiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterWithoutUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterWithoutUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_without_ui, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterWithoutUiBinding bind(@NonNull View rootView) {
    // No child lookups run, so this check is the only thing that stops a null root; the cast below
    // would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEnterWithoutUiBinding((ConstraintLayout) rootView);
  }
}
