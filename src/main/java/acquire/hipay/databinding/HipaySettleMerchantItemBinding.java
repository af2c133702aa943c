/*
 * Binds hipay_settle_merchant_item: a root LinearLayout holding a checkbox and a RecyclerView of
 * records. The inflate overloads end in bind, which checks cb_type and then rv_records and throws
 * a NullPointerException naming the first one missing.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for hipay_settle_merchant_item.
 */
public final class HipaySettleMerchantItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCheckBox cbType;

    public final RecyclerView rvRecords;


    private HipaySettleMerchantItemBinding(LinearLayout rootView, MaterialCheckBox cbType, RecyclerView rvRecords) {
        this.rootView = rootView;
        this.cbType = cbType;
        this.rvRecords = rvRecords;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HipaySettleMerchantItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HipaySettleMerchantItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added
        // afterwards, so the parent must be non-null.
        View root = inflater.inflate(R.layout.hipay_settle_merchant_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HipaySettleMerchantItemBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block, leaving in id the id of the view that was not
        // found.
        missingId:
        {
            id = R.id.cb_type;
            MaterialCheckBox cbType = ViewBindings.findChildViewById(rootView, id);
            if (cbType == null) {
                break missingId;
            }

            // Checked only after cb_type is found, so if both views are missing the error names
            // cb_type.
            id = R.id.rv_records;
            RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }


            // Casts the root, so bind only accepts a view whose root is a LinearLayout.
            return new HipaySettleMerchantItemBinding((LinearLayout) rootView, cbType, rvRecords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
