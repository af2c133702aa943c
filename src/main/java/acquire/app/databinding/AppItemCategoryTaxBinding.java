/*
 * Binds a tax row layout with a LinearLayout root holding a MaterialCheckBox, cb_enable, and two
 * TextViews for name and value. inflate builds the tree and passes it to bind. bind resolves
 * cb_enable, tv_name and tv_value in that order and returns a binding only if all three exist;
 * otherwise it throws a NullPointerException with the missing id's resource name.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class AppItemCategoryTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbEnable;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind after every child is found.
   */
  private AppItemCategoryTaxBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbEnable, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cbEnable = cbEnable;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCategoryTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCategoryTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the following branch attaches only when
    // asked.
    View root = inflater.inflate(R.layout.app_item_category_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCategoryTaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If cb_enable is present but tv_name is absent, id stops at R.id.tv_name and tv_value is
    // never looked up.
    missingId: {
      id = R.id.cb_enable;
      MaterialCheckBox cbEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbEnable == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppItemCategoryTaxBinding((LinearLayout) rootView, cbEnable, tvName, tvValue);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
