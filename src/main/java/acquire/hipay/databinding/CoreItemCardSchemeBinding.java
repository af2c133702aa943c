/*
 * Binds the core_item_card_scheme layout, whose only required child is an icon inside a
 * FrameLayout root. The inflate overloads inflate without attaching and pass the root to bind.
 * With one view to check, bind throws directly instead of using a labelled block.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreItemCardSchemeBinding implements ViewBinding {

    /**
     * This is the FrameLayout root; bind casts the given view to this type.
     */
    private final FrameLayout rootView;

    public final ImageView ivIcon;

    private CoreItemCardSchemeBinding(
            FrameLayout rootView,
            ImageView ivIcon
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CoreItemCardSchemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done manually after inflating with false, so root is the layout's own view. A
     * true attachToParent with a null parent throws.
     */
    public static CoreItemCardSchemeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.core_item_card_scheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreItemCardSchemeBinding bind(View rootView) {
        int id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        // A missing icon is the only failure case. The exception names it by resource name, not by
        // the numeric id.
        if (ivIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws a ClassCastException if the layout root is not a FrameLayout.
        return new CoreItemCardSchemeBinding((FrameLayout) rootView, ivIcon);
    }
}
