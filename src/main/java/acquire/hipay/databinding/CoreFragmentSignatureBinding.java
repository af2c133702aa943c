/*
 * Binds the core_fragment_signature layout: two buttons, a HandWriteView, a back image and a
 * PrimaryToolbar. An inflate overload inflates without attaching, adds the result to the parent if
 * asked, and hands the root to bind. bind looks up the views in order and throws on the first
 * required one that is missing. iv_back is looked up without a check, so the binding can be built
 * with that field null. Callers must null-check ivBack before using it.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.widget.HandWriteView;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class CoreFragmentSignatureBinding implements ViewBinding {
    /**
     * This is the LinearLayout root passed to bind and returned by getRoot.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnClear;

    public final MaterialButton btnDone;

    public final HandWriteView handWrite;

    /**
     * This field is null whenever the inflated layout has no iv_back view, because bind stores the
     * lookup result without checking it.
     */
    public final ImageView ivBack;

    public final PrimaryToolbar toolbar;

    private CoreFragmentSignatureBinding(LinearLayout rootView, MaterialButton btnClear, MaterialButton btnDone, HandWriteView handWrite, ImageView ivBack, PrimaryToolbar toolbar) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnDone = btnDone;
        this.handWrite = handWrite;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoreFragmentSignatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent. The inflater itself never attaches, so root is
     * always the layout's own top view.
     */
    public static CoreFragmentSignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_fragment_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreFragmentSignatureBinding bind(View rootView) {
        // This holds the id of the lookup in progress, so a break leaves it pointing at the
        // missing view.
        int id;
        missingId:
        {
            // The required views are checked one at a time. The first null breaks out and skips
            // the remaining lookups.
            id = R.id.btn_clear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_done;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.hand_write;
            HandWriteView handWrite = ViewBindings.findChildViewById(rootView, id);
            if (handWrite == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            id = R.id.iv_back;
            // A null result here does not break, so a missing iv_back never causes the exception
            // below.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

            // id is reassigned before this lookup, so a missing toolbar is reported under its own
            // name and not under iv_back.
            id = R.id.toolbar;
            PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new CoreFragmentSignatureBinding((LinearLayout) rootView, btnClear, btnDone, handWrite, ivBack, toolbar);
        }
        // This runs only after a break. It turns id into a resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
