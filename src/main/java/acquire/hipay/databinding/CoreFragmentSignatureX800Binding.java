/*
 * Binds the core_fragment_signature_x800 layout, which has only an exit button and a prompt text
 * view. The inflate overloads create the view tree without letting the inflater attach it, then
 * pass it to bind. bind requires both views and a LinearLayout root, and it throws naming the
 * first missing id.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentSignatureX800Binding implements ViewBinding {
    /**
     * This is the root view handed back by getRoot, stored after the cast in bind.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnExit;

    public final TextView tvPrompt;

    private CoreFragmentSignatureX800Binding(LinearLayout rootView, MaterialButton btnExit, TextView tvPrompt) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.tvPrompt = tvPrompt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoreFragmentSignatureX800Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind always gets the layout root. If attachToParent is true,
     * parent must be non-null.
     */
    public static CoreFragmentSignatureX800Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_fragment_signature_x800, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreFragmentSignatureX800Binding bind(View rootView) {
        // This remembers which id is being looked up, for the exception message.
        int id;
        missingId:
        {
            // btn_exit is checked before tv_prompt, so if both are absent only btn_exit is named.
            id = R.id.btn_exit;
            MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // This is reached only when both views were found. The cast fails if the root is not a
            // LinearLayout.
            return new CoreFragmentSignatureX800Binding((LinearLayout) rootView, btnExit, tvPrompt);
        }
        // This is reached only after a failed lookup. It converts the saved id into its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
