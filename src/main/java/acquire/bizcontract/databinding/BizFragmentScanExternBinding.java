/*
 * Binds the biz_fragment_scan_extern layout, a LinearLayout root holding a pay-code text input and
 * a PrimaryToolbar. inflate creates the view tree and hands it to bind. bind finds both children
 * by id and throws if either is missing, so both fields are non-null once constructed.
 */
package acquire.bizcontract.databinding;

import acquire.bizcontract.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class BizFragmentScanExternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etPaycode;

  @NonNull
  public final PrimaryToolbar toolbar;

  private BizFragmentScanExternBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etPaycode, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.etPaycode = etPaycode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizFragmentScanExternBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizFragmentScanExternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent. parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.biz_fragment_scan_extern, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizFragmentScanExternBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // et_paycode is checked first. If both views are absent, the error names et_paycode.
      id = R.id.et_paycode;
      TextInputEditText etPaycode = ViewBindings.findChildViewById(rootView, id);
      if (etPaycode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new BizFragmentScanExternBinding((LinearLayout) rootView, etPaycode, toolbar);
    }
    // id is the one that failed, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
