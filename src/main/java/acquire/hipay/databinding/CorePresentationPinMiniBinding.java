/*
 * Binds the core_presentation_pin_mini layout, a LinearLayout root with two text views, tv_amount
 * and tvPinType. Both inflate overloads funnel into bind. bind finds the two views below the root
 * in that order and throws NullPointerException naming the first missing id, so a returned binding
 * always has both fields set.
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

public final class CorePresentationPinMiniBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the two text views are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPinType;

  private CorePresentationPinMiniBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvPinType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvPinType = tvPinType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationPinMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationPinMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so it picks up the parent's layout params, but it is
    // attached separately. This keeps the returned binding on the root itself, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.core_presentation_pin_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationPinMiniBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // This id is camel case while tv_amount uses underscores; the layout must match each
      // spelling exactly.
      id = R.id.tvPinType;
      TextView tvPinType = ViewBindings.findChildViewById(rootView, id);
      if (tvPinType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new CorePresentationPinMiniBinding((LinearLayout) rootView, tvAmount, tvPinType);
    }
    // id still holds the failed lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
