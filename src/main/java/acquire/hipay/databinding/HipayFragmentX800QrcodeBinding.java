/*
 * Inflates hipay_fragment_x800_qrcode and holds its root LinearLayout and the exit button, which
 * the layout must have. Both inflate overloads end in bind, which looks the button up and throws a
 * NullPointerException naming the id it could not find.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for hipay_fragment_x800_qrcode.
 */
public final class HipayFragmentX800QrcodeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnExit;


    private HipayFragmentX800QrcodeBinding(LinearLayout rootView, MaterialButton btnExit) {
        this.rootView = rootView;
        this.btnExit = btnExit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HipayFragmentX800QrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HipayFragmentX800QrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so the returned root is the layout
        // itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.hipay_fragment_x800_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HipayFragmentX800QrcodeBinding bind(View rootView) {
        int id;
        // The labelled block lets a failed lookup break out with id still holding the id that was
        // not found, which the message after the block then names.
        missingId:
        {
            id = R.id.btn_exit;
            MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }


            // Casts the root, so bind only accepts a view whose root is a LinearLayout.
            return new HipayFragmentX800QrcodeBinding((LinearLayout) rootView, btnExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
