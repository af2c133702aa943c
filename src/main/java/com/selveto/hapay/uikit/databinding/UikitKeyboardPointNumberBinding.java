/*
 * Holds direct references to the fifteen buttons of one inflated point-number keypad, whose root
 * is a GridLayout: ten digit keys, a double-zero key, a point key, and back, cancel and enter
 * keys. Either inflate overload builds the view tree from the layout and passes its root to bind.
 * bind looks up every button by id in a fixed order and either returns a binding with all of them
 * set or throws on the first one it cannot find. Callers then read the public fields instead of
 * searching the tree again, and use getRoot as the view to place on screen.
 */
package com.selveto.hapay.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.R;

public final class UikitKeyboardPointNumberBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to GridLayout; getRoot returns it unchanged, so bind fails with
   * ClassCastException if the layout's root is some other type.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Each button field is final and set once by the constructor, and bind calls the constructor
   * only after every lookup has succeeded, so no field is null on a built binding.
   */
  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key00;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyBack;

  @NonNull
  public final MaterialButton keyCancel;

  @NonNull
  public final MaterialButton keyEnter;

  @NonNull
  public final MaterialButton keyPoint;

  /**
   * Private so that bind is the only way to build one; bind's argument order must match this list,
   * since all fifteen buttons share one type and a swapped pair would still compile.
   */
  private UikitKeyboardPointNumberBinding(@NonNull GridLayout rootView,
      @NonNull MaterialButton key0, @NonNull MaterialButton key00, @NonNull MaterialButton key1,
      @NonNull MaterialButton key2, @NonNull MaterialButton key3, @NonNull MaterialButton key4,
      @NonNull MaterialButton key5, @NonNull MaterialButton key6, @NonNull MaterialButton key7,
      @NonNull MaterialButton key8, @NonNull MaterialButton key9, @NonNull MaterialButton keyBack,
      @NonNull MaterialButton keyCancel, @NonNull MaterialButton keyEnter,
      @NonNull MaterialButton keyPoint) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key00 = key00;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.keyCancel = keyCancel;
    this.keyEnter = keyEnter;
    this.keyPoint = keyPoint;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitKeyboardPointNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitKeyboardPointNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root itself rather than the
    // parent, which is what bind needs; a given parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.uikit_keyboard_point_number, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitKeyboardPointNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before the lookup, so after a break id still
    // names the button that was not found. With key0 and key00 present but key1 absent, the block
    // exits holding R.id.key1, and no later id is searched.
    missingId: {
      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key00;
      MaterialButton key00 = ViewBindings.findChildViewById(rootView, id);
      if (key00 == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyCancel;
      MaterialButton keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.keyEnter;
      MaterialButton keyEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyEnter == null) {
        break missingId;
      }

      id = R.id.keyPoint;
      MaterialButton keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new UikitKeyboardPointNumberBinding((GridLayout) rootView, key0, key00, key1, key2,
          key3, key4, key5, key6, key7, key8, key9, keyBack, keyCancel, keyEnter, keyPoint);
    }
    // Converts the numeric id into its package:type/entry name, so the message shows a readable
    // name such as one ending in id/key1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
