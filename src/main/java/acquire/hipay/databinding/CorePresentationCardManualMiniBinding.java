/*
 * Wraps the core_presentation_card_manual_mini layout, a LinearLayout holding the tv_amt and
 * tv_message2 text views, and exposes those two views as final fields. inflate inflates the layout
 * and hands it to bind, which finds both children by ID and throws at once if either is absent.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CorePresentationCardManualMiniBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvAmt;

  @NonNull public final TextView tvMessage2;

  private CorePresentationCardManualMiniBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmt, @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardManualMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardManualMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.core_presentation_card_manual_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardManualMiniBinding bind(@NonNull View rootView) {
    int id;
    // If tv_amt is found but tv_message2 is not, id keeps R.id.tv_message2 after the break. The
    // exception then names that view, not the first one checked.
    missingId: {
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires a LinearLayout root.
      return new CorePresentationCardManualMiniBinding((LinearLayout) rootView, tvAmt, tvMessage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
