/*
 * Binds the core_item_cash_amount layout, a FrameLayout holding an amount text and two further
 * text views. The inflate overloads inflate without attaching and delegate to bind. bind requires
 * only tv_amount and throws if it is missing. tv_badge and tv_change are stored as found, so
 * either can be null in the returned binding. Callers must check those two fields before use.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreItemCashAmountBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * This is the only view bind insists on. It is never null in a returned binding.
     */
    public final TextView tvAmount;

    /**
     * This is null when the layout has no tv_badge, because bind does not check this lookup.
     */
    public final TextView tvBadge;

    /**
     * Like tvBadge, this is null when the layout lacks tv_change.
     */
    public final TextView tvChange;

    private CoreItemCashAmountBinding(FrameLayout rootView, TextView tvAmount, TextView tvBadge, TextView tvChange) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvBadge = tvBadge;
        this.tvChange = tvChange;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CoreItemCashAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The inflater never attaches, so root is
     * the layout's own view.
     */
    public static CoreItemCashAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_item_cash_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreItemCashAmountBinding bind(View rootView) {
        // This holds the id being looked up. Only the tv_amount lookup can break, so after a break
        // it always names tv_amount.
        int id;
        missingId:
        {
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // Optional views: may be absent in some layout variants
            id = R.id.tv_badge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);

            // This is reached whether or not the two optional views exist. Only a non-FrameLayout
            // root fails here, on the cast.
            return new CoreItemCashAmountBinding((FrameLayout) rootView, tvAmount, tvBadge, tvChange);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
