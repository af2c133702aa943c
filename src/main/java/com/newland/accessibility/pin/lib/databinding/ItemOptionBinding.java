/*
 * Wraps the views of the item_option layout: inflate builds the view tree and hands its root to
 * bind, which checks that the tv_option text view exists and stores it with the root, and callers
 * then read the public fields or getRoot.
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

/**
 * 选项
 */
public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvOption;

  /**
   * Only bind calls this, so each instance holds views that are already known to be present, and
   * rootView and rootLayout are the same object.
   */
  private ItemOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and
    // attaching is done separately; passing attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // This cast runs before any child is looked up, so a root that is not a ConstraintLayout
    // throws ClassCastException here.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id = R.id.tv_option;
    AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
    if (tvOption == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemOptionBinding((ConstraintLayout) rootView, rootLayout, tvOption);
  }
}
