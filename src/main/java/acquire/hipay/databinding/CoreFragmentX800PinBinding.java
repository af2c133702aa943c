/*
 * Binds the core_fragment_x800_pin layout: an exit button and two text views, one for an amount
 * and one for a prompt. A caller inflates through an inflate overload, which delegates to bind, or
 * calls bind on an existing tree. bind finds the three children in order and builds the binding
 * only if all are present. Otherwise it throws naming the first missing one. The root must be a
 * LinearLayout.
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

public final class CoreFragmentX800PinBinding implements ViewBinding {

    /**
     * This is the LinearLayout root; getRoot returns this same instance.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnExit;

    public final TextView tvAmount;

    public final TextView tvPrompt;

    private CoreFragmentX800PinBinding(
            LinearLayout rootView,
            MaterialButton btnExit,
            TextView tvAmount,
            TextView tvPrompt) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.tvAmount = tvAmount;
        this.tvPrompt = tvPrompt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CoreFragmentX800PinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, and a true attachToParent adds the view afterwards. This
     * keeps root as the layout itself, and a null parent with true throws.
     */
    public static CoreFragmentX800PinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.core_fragment_x800_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoreFragmentX800PinBinding bind(View rootView) {
        // This holds the id of the current lookup, so it names the missing view after a break.
        int id;
        missingId:
        {
            // The lookup order is btn_exit, tv_amount, then tv_prompt. The first one missing ends
            // the search.
            id = R.id.btn_exit;
            MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // The constructor runs only after all three lookups succeed; the cast requires a
            // LinearLayout root.
            return new CoreFragmentX800PinBinding((LinearLayout) rootView, btnExit, tvAmount, tvPrompt);
        }
        // This is reached only via break. The saved id becomes a resource name in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
