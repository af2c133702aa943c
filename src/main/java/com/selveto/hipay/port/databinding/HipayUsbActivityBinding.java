/*
 * Holds typed references for the USB device screen layout: a refresh button, a back icon, a device
 * list and a no-device text. inflate builds the layout and bind resolves each child by ID,
 * throwing NullPointerException with the name of the first absent one. It uses the same
 * btn_refresh, iv_back and rv_devices IDs as the Bluetooth screen, but each binding only searches
 * its own root. The root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveto.hipay.port.R;

public final class HipayUsbActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvNoDevice;

  private HipayUsbActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivBack = ivBack;
    this.rvDevices = rvDevices;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayUsbActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the screen is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayUsbActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root rather than the parent;
    // adding it happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.hipay_usb_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayUsbActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so it names the missing view after a break.
    int id;
    // Any null lookup jumps past the return to the throw below; falling out of the block happens
    // only on failure.
    missingId: {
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

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      // tvNoDevice must exist in the layout even if it is hidden, since a missing view fails the
      // whole bind.
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // All four views were found; a non-LinearLayout root throws ClassCastException at this cast.
      return new HipayUsbActivityBinding((LinearLayout) rootView, btnRefresh, ivBack, rvDevices,
          tvNoDevice);
    }
    // Example: if rv_devices is absent, the checks for btn_refresh and iv_back pass, id stops at
    // R.id.rv_devices, and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
