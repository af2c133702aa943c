/*
 * Binds the three text views of the USB device list item layout to typed fields, either by
 * inflating that layout or by looking them up in an existing view tree. Both inflate overloads end
 * in bind, which fails unless every child view is found.
 */
package com.selveto.hipay.port.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hipay.port.R;

public final class HipayUsbItemDeviceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvIds;

    public final TextView tvName;

    public final TextView tvSelected;

    private HipayUsbItemDeviceBinding(
            LinearLayout rootView,
            TextView tvIds,
            TextView tvName,
            TextView tvSelected
    ) {
        this.rootView = rootView;
        this.tvIds = tvIds;
        this.tvName = tvName;
        this.tvSelected = tvSelected;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HipayUsbItemDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HipayUsbItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the item root rather than the
        // parent; the parent is then added to by hand, and it must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.hipay_usb_item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HipayUsbItemDeviceBinding bind(View rootView) {
        int id;
        // Each lookup sets id before its null check, so breaking out leaves id naming the first
        // missing view, which the message below reports.
        missingId: {
            id = R.id.tv_ids;
            TextView tvIds = ViewBindings.findChildViewById(rootView, id);
            if (tvIds == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_selected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout.
            return new HipayUsbItemDeviceBinding((LinearLayout) rootView, tvIds, tvName,
                    tvSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
