/*
 * Holds typed references to the views of the Bluetooth screen layout, so callers skip repeated ID
 * lookups. inflate builds the layout and passes its root to bind, which looks up each required
 * child by ID in a fixed order and stops at the first one absent. The root view must be a
 * LinearLayout, because bind casts it to one.
 */
package com.selveto.hipay.port.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.selveto.hipay.port.R;
import com.selveto.hipay.port.bluetooth.view.BluetoothItemView;

public final class HipayBluetoothActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BluetoothItemView bivConnectedDevice;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDeviceLayout;

  @NonNull
  public final ProgressBar pbDiscovering;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final MaterialSwitch swOpen;

  @NonNull
  public final TextView tvStatus;

  private HipayBluetoothActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BluetoothItemView bivConnectedDevice, @NonNull MaterialButton btnRefresh,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDeviceLayout,
      @NonNull ProgressBar pbDiscovering, @NonNull RecyclerView rvDevices,
      @NonNull MaterialSwitch swOpen, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bivConnectedDevice = bivConnectedDevice;
    this.btnRefresh = btnRefresh;
    this.ivBack = ivBack;
    this.llDeviceLayout = llDeviceLayout;
    this.pbDiscovering = pbDiscovering;
    this.rvDevices = rvDevices;
    this.swOpen = swOpen;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayBluetoothActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach means the root is built without any parent's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayBluetoothActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, because inflating with
    // attach true would return the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.hipay_bluetooth_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayBluetoothActivityBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block; reaching the code after the
    // block therefore always means a required view was missing.
    missingId: {
      id = R.id.biv_connectedDevice;
      // The lookup searches the views under rootView.
      BluetoothItemView bivConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (bivConnectedDevice == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_device_layout;
      LinearLayout llDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceLayout == null) {
        break missingId;
      }

      id = R.id.pb_discovering;
      ProgressBar pbDiscovering = ViewBindings.findChildViewById(rootView, id);
      if (pbDiscovering == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.sw_open;
      MaterialSwitch swOpen = ViewBindings.findChildViewById(rootView, id);
      if (swOpen == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new HipayBluetoothActivityBinding((LinearLayout) rootView, bivConnectedDevice,
          btnRefresh, ivBack, llDeviceLayout, pbDiscovering, rvDevices, swOpen, tvStatus);
    }
    // Example: if only tv_status is absent, id is R.id.tv_status, getResourceName yields its full
    // name in package:id/tv_status form, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
