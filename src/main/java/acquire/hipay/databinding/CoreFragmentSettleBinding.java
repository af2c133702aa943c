/*
 * Binds the core_fragment_settle layout: a button, a RecyclerView and a PrimaryToolbar. The
 * inflate overloads inflate without attaching, optionally add the result to the parent, and
 * delegate to bind. bind resolves each child by id and constructs the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class CoreFragmentSettleBinding implements ViewBinding {
    /**
     * This is the root view; bind casts it to LinearLayout before storing it.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnSettle;

    public final RecyclerView rvRecords;

    public final PrimaryToolbar toolbar;

    private CoreFragmentSettleBinding(LinearLayout rootView, MaterialButton btnSettle, RecyclerView rvRecords, PrimaryToolbar toolbar) {
        this.rootView = rootView;
        this.btnSettle = btnSettle;
        this.rvRecords = rvRecords;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoreFragmentSettleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach even when attachToParent is true, so root is the inflated
     * layout itself. attachToParent needs a non-null parent.
     */
    public static CoreFragmentSettleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_fragment_settle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreFragmentSettleBinding bind(View rootView) {
        // This keeps the id of the current lookup for the error message if a view turns out to be
        // missing.
        int id;
        missingId:
        {
            // Checks run in a fixed order, so only the first absent view is reported when several
            // are missing.
            id = R.id.btn_settle;
            MaterialButton btnSettle = ViewBindings.findChildViewById(rootView, id);
            if (btnSettle == null) {
                break missingId;
            }

            id = R.id.rv_records;
            RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or this throws a
            // ClassCastException.
            return new CoreFragmentSettleBinding((LinearLayout) rootView, btnSettle, rvRecords, toolbar);
        }
        // This is reached only by a break, with id holding the failed lookup. Its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
