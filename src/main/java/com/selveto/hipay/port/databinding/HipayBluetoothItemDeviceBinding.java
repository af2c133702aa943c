/*
 * Holds typed references for the device list item layout: a BluetoothItemView plus a mask view
 * over it. inflate creates the layout and bind resolves both children by ID, throwing a
 * NullPointerException that names the first one absent. The root must be a FrameLayout, because
 * bind casts it.
 */
package com.selveto.hipay.port.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hipay.port.R;
import com.selveto.hipay.port.bluetooth.view.BluetoothItemView;

public final class HipayBluetoothItemDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BluetoothItemView bivDevice;

  @NonNull
  public final View vMask;

  private HipayBluetoothItemDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull BluetoothItemView bivDevice, @NonNull View vMask) {
    this.rootView = rootView;
    this.bivDevice = bivDevice;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayBluetoothItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayBluetoothItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the value passed to bind; when asked, it is
    // added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.hipay_bluetooth_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayBluetoothItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id still set to the ID that failed.
    missingId: {
      id = R.id.biv_device;
      BluetoothItemView bivDevice = ViewBindings.findChildViewById(rootView, id);
      if (bivDevice == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // vMask is typed as a plain View, so any view type under v_mask is accepted.
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Both children were found; a root that is not a FrameLayout throws ClassCastException here.
      return new HipayBluetoothItemDeviceBinding((FrameLayout) rootView, bivDevice, vMask);
    }
    // The failing ID becomes a readable resource name, such as package:id/v_mask when the mask is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
