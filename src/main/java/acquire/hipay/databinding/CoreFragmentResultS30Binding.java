/*
 * Binds the core_fragment_result_s30 layout to typed fields: two buttons, one image and two text
 * views. It works the same way as the other bindings here. An inflate overload creates the view
 * tree with the inflater told not to attach, then hands it to bind. bind finds each required child
 * by id, in declaration order, and either builds the instance or throws naming the first view it
 * could not find. The root is expected to be a LinearLayout.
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

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentResultS30Binding implements ViewBinding {
    /**
     * This is the LinearLayout root returned by getRoot; it is set once in the constructor.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnDone;

    public final MaterialButton btnReceipt;

    public final ImageView ivResult;

    public final TextView tvAmount;

    public final TextView tvResult;

    private CoreFragmentResultS30Binding(LinearLayout rootView, MaterialButton btnDone, MaterialButton btnReceipt, ImageView ivResult, TextView tvAmount, TextView tvResult) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnReceipt = btnReceipt;
        this.ivResult = ivResult;
        this.tvAmount = tvAmount;
        this.tvResult = tvResult;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is a convenience overload with no parent, so nothing is attached.
     */
    public static CoreFragmentResultS30Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoreFragmentResultS30Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_fragment_result_s30, parent, false);
        // Attaching manually after inflating with false keeps root pointing at the layout's own
        // top view. A null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreFragmentResultS30Binding bind(View rootView) {
        // This tracks the id currently being looked up, so the error after the block can name the
        // missing view.
        int id;
        missingId:
        {
            // Lookups run in a fixed order, and the first missing view stops the search. If both
            // buttons were absent, only btn_done would be reported.
            id = R.id.btn_done;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_receipt;
            MaterialButton btnReceipt = ViewBindings.findChildViewById(rootView, id);
            if (btnReceipt == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // This is reached only when all five lookups succeeded. A non-LinearLayout root fails
            // on the cast.
            return new CoreFragmentResultS30Binding((LinearLayout) rootView, btnDone, btnReceipt, ivResult, tvAmount, tvResult);
        }
        // This runs only after a break. id then still holds the identifier of the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
