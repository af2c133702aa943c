/*
 * Resolves the view_sibs_pin layout into a GridLayout root and twelve TextView children held in
 * final public fields. The inflate overloads inflate the layout and delegate to bind, and bind
 * looks up each child in declaration order. It returns a binding only if none is missing, and
 * otherwise throws with the name of the first id not found.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newland.accessibility.pin.lib.R;

public final class ViewSibsPinBinding implements ViewBinding {
  /**
   * Returned as is by getRoot, and is the same view bind received.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Never null, as with every view field below, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final TextView v0;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView v3;

  @NonNull
  public final TextView v4;

  @NonNull
  public final TextView v5;

  @NonNull
  public final TextView v6;

  @NonNull
  public final TextView v7;

  @NonNull
  public final TextView v8;

  @NonNull
  public final TextView v9;

  @NonNull
  public final TextView vClear;

  @NonNull
  public final TextView vEnter;

  /**
   * Private, so instances exist only through bind, after every argument has been found.
   */
  private ViewSibsPinBinding(@NonNull GridLayout rootView, @NonNull TextView v0,
      @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView v3, @NonNull TextView v4,
      @NonNull TextView v5, @NonNull TextView v6, @NonNull TextView v7, @NonNull TextView v8,
      @NonNull TextView v9, @NonNull TextView vClear, @NonNull TextView vEnter) {
    this.rootView = rootView;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.v8 = v8;
    this.v9 = v9;
    this.vClear = vClear;
    this.vEnter = vEnter;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ViewSibsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but never attaches. The root is added only when
   * attachToParent is true, which then requires a non-null parent for addView.
   */
  @NonNull
  public static ViewSibsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sibs_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a GridLayout, since it is cast once all lookups pass.
   */
  @NonNull
  public static ViewSibsPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to it, skipping the rest. If all ten v_ lookups
    // succeed but v_clear is absent, id is R.id.v_clear and v_enter is never searched.
    missingId: {
      id = R.id.v_0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v_1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_4;
      TextView v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v_5;
      TextView v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v_6;
      TextView v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v_7;
      TextView v7 = ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) {
        break missingId;
      }

      id = R.id.v_8;
      TextView v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.v_9;
      TextView v9 = ViewBindings.findChildViewById(rootView, id);
      if (v9 == null) {
        break missingId;
      }

      id = R.id.v_clear;
      TextView vClear = ViewBindings.findChildViewById(rootView, id);
      if (vClear == null) {
        break missingId;
      }

      id = R.id.v_enter;
      TextView vEnter = ViewBindings.findChildViewById(rootView, id);
      if (vEnter == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. A non-GridLayout root throws
      // ClassCastException here.
      return new ViewSibsPinBinding((GridLayout) rootView, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9,
          vClear, vEnter);
    }
    // The resource name, such as one ending in id/v_clear, makes the error identify the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
