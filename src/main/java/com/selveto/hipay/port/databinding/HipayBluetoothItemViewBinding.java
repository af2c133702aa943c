/*
 * Holds typed references for the layout inside a BluetoothItemView: the bonded and type icons, a
 * text container, and the device and description texts. BluetoothItemView inflates it with attach
 * true, so the row's views end up as that FrameLayout's child. bind checks five IDs in order and
 * fails on the first absent one; the root must be a LinearLayout.
 */
package com.selveto.hipay.port.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hipay.port.R;

public final class HipayBluetoothItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBonded;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDevice;

  private HipayBluetoothItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBonded, @NonNull ImageView ivType, @NonNull LinearLayout llText,
      @NonNull TextView tvDescription, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.ivBonded = ivBonded;
    this.ivType = ivType;
    this.llText = llText;
    this.tvDescription = tvDescription;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayBluetoothItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayBluetoothItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind gets the layout's own root
    // instead of the parent; with attach true, parent must be non-null.
    View root = inflater.inflate(R.layout.hipay_bluetooth_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayBluetoothItemViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the ID that was not found.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.iv_bonded;
      // The lookup searches only the views under rootView.
      ImageView ivBonded = ViewBindings.findChildViewById(rootView, id);
      if (ivBonded == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_text;
      // llText is required here even though BluetoothItemView never reads it.
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // All five views were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new HipayBluetoothItemViewBinding((LinearLayout) rootView, ivBonded, ivType, llText,
          tvDescription, tvDevice);
    }
    // Example: with iv_type absent and iv_bonded present, the loop stops at iv_type and the
    // message reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
