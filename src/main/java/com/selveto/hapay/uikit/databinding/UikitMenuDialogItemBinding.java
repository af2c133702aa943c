/*
 * Binds the menu dialog item layout, a FrameLayout root holding one AppCompatRadioButton. inflate
 * builds the tree and bind looks up the radio button, returning a binding that exposes it, or
 * throwing with the missing id's name.
 */
package com.selveto.hapay.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.R;

public final class UikitMenuDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton radio;

  private UikitMenuDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uikit_menu_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitMenuDialogItemBinding bind(@NonNull View rootView) {
    // With a single child to find, bind needs no labeled block: the one failure path throws
    // directly.
    int id = R.id.radio;
    AppCompatRadioButton radio = ViewBindings.findChildViewById(rootView, id);
    // The id is converted to its resource name only on failure, so a successful bind makes no
    // resource lookup.
    if (radio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a FrameLayout; any other root type throws
    // ClassCastException.
    return new UikitMenuDialogItemBinding((FrameLayout) rootView, radio);
  }
}
