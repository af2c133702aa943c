/*
 * Binds the app_item_tax layout, a LinearLayout root holding one TextView, tv_tax_value. inflate
 * creates the view and delegates to bind, which requires that label to exist below the root.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaxValue;

  private AppItemTaxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaxValue) {
    this.rootView = rootView;
    this.tvTaxValue = tvTaxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the caller's flag; parent may be null only when that
    // flag is false, since addView below would otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.app_item_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTaxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tax_value;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new AppItemTaxBinding((LinearLayout) rootView, tvTaxValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
