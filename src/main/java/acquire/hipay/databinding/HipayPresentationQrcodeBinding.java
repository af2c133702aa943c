/*
 * Binds hipay_presentation_qrcode: its root LinearLayout, the code image and the amount text.
 * inflate always goes through bind, which checks the views in order and reports the first one that
 * is missing.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding for hipay_presentation_qrcode.
 */
public final class HipayPresentationQrcodeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivQrcode;

    public final TextView tvAmount;


    private HipayPresentationQrcodeBinding(LinearLayout rootView, ImageView ivQrcode, TextView tvAmount) {
        this.rootView = rootView;
        this.ivQrcode = ivQrcode;
        this.tvAmount = tvAmount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HipayPresentationQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HipayPresentationQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added to the parent by hand after inflating, so the binding's root is the inflated
        // layout and not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.hipay_presentation_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HipayPresentationQrcodeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so if iv_qrcode is found but tv_amount is not,
            // the error names tv_amount.
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }


            return new HipayPresentationQrcodeBinding((LinearLayout) rootView, ivQrcode, tvAmount);
        }
        // getResourceName gives the full package:type/entry name of the id that was not found, and
        // that name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
