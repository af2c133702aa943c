/*
 * Binds the views of the core_fragment_result_n560k layout to typed fields, so a caller can reach
 * them without repeated lookups. A caller can use either inflate overload, which creates the
 * layout and hands the new root to bind. A caller can also call bind directly on a view tree that
 * already exists. bind looks up six child views in a fixed order and returns an instance only if
 * every one is found; otherwise it throws. The root must be a LinearLayout, because bind casts it.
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

public final class CoreFragmentResultN560kBinding implements ViewBinding {

    /**
     * This is the view that was passed to bind, cast to LinearLayout. getRoot returns it
     * unchanged.
     */
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivReceipt;

    public final ImageView ivResult;

    public final TextView tvAmount;

    public final TextView tvCountdown;

    public final TextView tvResult;

    private CoreFragmentResultN560kBinding(
            LinearLayout rootView,
            ImageView ivBack,
            ImageView ivReceipt,
            ImageView ivResult,
            TextView tvAmount,
            TextView tvCountdown,
            TextView tvResult
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivReceipt = ivReceipt;
        this.ivResult = ivResult;
        this.tvAmount = tvAmount;
        this.tvCountdown = tvCountdown;
        this.tvResult = tvResult;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes no parent and never attaches. The inflated root's layout parameters are
     * then not resolved against any container.
     */
    public static CoreFragmentResultN560kBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoreFragmentResultN560kBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Attaching happens by hand below, so the
        // inflater returns the layout's own root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.core_fragment_result_n560k, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreFragmentResultN560kBinding bind(View rootView) {
        // This holds the resource id of the lookup in progress. After a break it still names the
        // view that was not found.
        int id;
        // Any failed lookup breaks out of this labelled block. That skips the constructor and
        // falls through to the throw after the block.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_receipt;
            ImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
            if (ivReceipt == null) break missingId;

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) break missingId;

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) break missingId;

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) break missingId;

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) break missingId;

            // This cast throws a ClassCastException if the layout's root is not a LinearLayout.
            return new CoreFragmentResultN560kBinding(
                    (LinearLayout) rootView,
                    ivBack,
                    ivReceipt,
                    ivResult,
                    tvAmount,
                    tvCountdown,
                    tvResult
            );
        }
        // The numeric id is converted to its full resource name for the message. For example, a
        // missing tv_countdown is reported by its name and not by an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
