/*
 * Binds the view_b3_low_vision_pin layout, whose root is a GridLayout. The layout holds ten digit
 * text views v0 to v9 and, for cancel and enter, an image view, a text view and a
 * LinearLayoutCompat each. inflate builds the tree and hands the root to bind. bind looks up 16
 * children by id and either returns a binding holding all of them or throws, naming the first one
 * that is missing. Unlike ViewAdaPinKeyboardBinding, it has no backspace views and no left, center
 * or right containers.
 */
package com.newland.accessibility.pin.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newland.accessibility.pin.lib.R;

/**
 * For the keys both classes share, the field names and ids match those in
 * ViewAdaPinKeyboardBinding, so v0 to v9, vCancel and vEnter refer to views with the same ids in
 * either layout.
 */
public final class ViewB3LowVisionPinBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnter;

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
  public final LinearLayoutCompat vCancel;

  @NonNull
  public final LinearLayoutCompat vEnter;

  /**
   * Private, so only bind constructs this, after confirming that every view exists; the fields are
   * final and never point at a different view later.
   */
  private ViewB3LowVisionPinBinding(@NonNull GridLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivEnter,
      @NonNull TextView tvCancel, @NonNull TextView tvEnter, @NonNull TextView v0,
      @NonNull TextView v1, @NonNull TextView v2, @NonNull TextView v3, @NonNull TextView v4,
      @NonNull TextView v5, @NonNull TextView v6, @NonNull TextView v7, @NonNull TextView v8,
      @NonNull TextView v9, @NonNull LinearLayoutCompat vCancel,
      @NonNull LinearLayoutCompat vEnter) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivEnter = ivEnter;
    this.tvCancel = tvCancel;
    this.tvEnter = tvEnter;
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
    this.vCancel = vCancel;
    this.vEnter = vEnter;
  }

  /**
   * Returns GridLayout, a narrower type than ViewBinding's View, so callers can use grid methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewB3LowVisionPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewB3LowVisionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand; when attachToParent is true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_b3_low_vision_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewB3LowVisionPinBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Lookups run in the order iv_cancel, iv_enter, tv_cancel, tv_enter, v_0 to v_9, v_cancel,
      // v_enter; the first absent id stops the search, so the ids after it are never checked.
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      AppCompatImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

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

      id = R.id.v_cancel;
      LinearLayoutCompat vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_enter;
      LinearLayoutCompat vEnter = ViewBindings.findChildViewById(rootView, id);
      if (vEnter == null) {
        break missingId;
      }

      // The GridLayout cast comes after all 16 lookups, so a root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new ViewB3LowVisionPinBinding((GridLayout) rootView, ivCancel, ivEnter, tvCancel,
          tvEnter, v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, vCancel, vEnter);
    }
    // getResourceName turns the failed id into its full name, so a missing v_cancel gives "Missing
    // required view with ID: <package>:id/v_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
