/*
 * Binds the core_item_card_manual_method layout, an icon and a name label under a LinearLayout
 * root. The inflate overloads inflate without attaching, attach by hand if requested, and hand the
 * root to bind. bind requires both children and throws naming whichever one it failed to find
 * first.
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

public final class CoreItemCardManualMethodBinding implements ViewBinding {
    /**
     * This is the LinearLayout root stored by the constructor and returned from getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView ivIcon;

    public final TextView tvName;

    private CoreItemCardManualMethodBinding(LinearLayout rootView, ImageView ivIcon, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoreItemCardManualMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent parameter supplies layout parameters to the inflater even though it is told not
     * to attach. Attaching happens here only when attachToParent is true, which then needs a
     * non-null parent.
     */
    public static CoreItemCardManualMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_item_card_manual_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreItemCardManualMethodBinding bind(View rootView) {
        // This keeps the id of the lookup in progress, so a break leaves it naming the missing
        // view.
        int id;
        missingId:
        {
            // iv_icon is checked first, so if both views are missing only iv_icon appears in the
            // message.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This is reached only when both lookups succeed. The cast fails if the root is not a
            // LinearLayout.
            return new CoreItemCardManualMethodBinding((LinearLayout) rootView, ivIcon, tvName);
        }
        // This runs only after a break and names the id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
