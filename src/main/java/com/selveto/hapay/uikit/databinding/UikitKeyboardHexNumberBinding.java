/*
 * Holds typed references into the inflated uikit_keyboard_hex_number layout: a GridLayout root and
 * nineteen MaterialButtons. Sixteen are key0 to key9 and keyA to keyF, and the others are keyBack,
 * keyCancel and keyEnter. The inflate overloads load the layout and hand its root to bind, which
 * looks up every button by id in a fixed order and builds the binding only when all nineteen
 * exist. Callers then reach the buttons through the public final fields. The class sets no
 * listener and keeps no state beyond these references.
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

public final class UikitKeyboardHexNumberBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Each key field is final and set once in the constructor, so a binding keeps pointing at the
   * buttons of the view it was built from.
   */
  @NonNull
  public final MaterialButton key0;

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
  public final MaterialButton keyA;

  @NonNull
  public final MaterialButton keyB;

  @NonNull
  public final MaterialButton keyBack;

  @NonNull
  public final MaterialButton keyC;

  @NonNull
  public final MaterialButton keyCancel;

  @NonNull
  public final MaterialButton keyD;

  @NonNull
  public final MaterialButton keyE;

  @NonNull
  public final MaterialButton keyEnter;

  @NonNull
  public final MaterialButton keyF;

  /**
   * Parameters follow the field order, which is alphabetical by id rather than keypad order. A
   * call that swaps two MaterialButton arguments still compiles, so bind must pass them in exactly
   * this order.
   */
  private UikitKeyboardHexNumberBinding(@NonNull GridLayout rootView, @NonNull MaterialButton key0,
      @NonNull MaterialButton key1, @NonNull MaterialButton key2, @NonNull MaterialButton key3,
      @NonNull MaterialButton key4, @NonNull MaterialButton key5, @NonNull MaterialButton key6,
      @NonNull MaterialButton key7, @NonNull MaterialButton key8, @NonNull MaterialButton key9,
      @NonNull MaterialButton keyA, @NonNull MaterialButton keyB, @NonNull MaterialButton keyBack,
      @NonNull MaterialButton keyC, @NonNull MaterialButton keyCancel, @NonNull MaterialButton keyD,
      @NonNull MaterialButton keyE, @NonNull MaterialButton keyEnter, @NonNull MaterialButton keyF) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyA = keyA;
    this.keyB = keyB;
    this.keyBack = keyBack;
    this.keyC = keyC;
    this.keyCancel = keyCancel;
    this.keyD = keyD;
    this.keyE = keyE;
    this.keyEnter = keyEnter;
    this.keyF = keyF;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitKeyboardHexNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitKeyboardHexNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the GridLayout itself, which bind casts. Attaching
    // is then done by hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.uikit_keyboard_hex_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitKeyboardHexNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several buttons are absent the error names the earliest.
    // For instance, if keyBack and keyF are both missing, the message reports keyBack.
    missingId: {
      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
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

      id = R.id.keyA;
      MaterialButton keyA = ViewBindings.findChildViewById(rootView, id);
      if (keyA == null) {
        break missingId;
      }

      id = R.id.keyB;
      MaterialButton keyB = ViewBindings.findChildViewById(rootView, id);
      if (keyB == null) {
        break missingId;
      }

      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyC;
      MaterialButton keyC = ViewBindings.findChildViewById(rootView, id);
      if (keyC == null) {
        break missingId;
      }

      id = R.id.keyCancel;
      MaterialButton keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.keyD;
      MaterialButton keyD = ViewBindings.findChildViewById(rootView, id);
      if (keyD == null) {
        break missingId;
      }

      id = R.id.keyE;
      MaterialButton keyE = ViewBindings.findChildViewById(rootView, id);
      if (keyE == null) {
        break missingId;
      }

      id = R.id.keyEnter;
      MaterialButton keyEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyEnter == null) {
        break missingId;
      }

      id = R.id.keyF;
      MaterialButton keyF = ViewBindings.findChildViewById(rootView, id);
      if (keyF == null) {
        break missingId;
      }

      // The GridLayout cast requires the bound root to be that type; another root type throws
      // ClassCastException only after all nineteen lookups pass.
      return new UikitKeyboardHexNumberBinding((GridLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyA, keyB, keyBack, keyC, keyCancel, keyD, keyE, keyEnter,
          keyF);
    }
    // Reached only by a break, so id here is always the id that was just looked up and came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
