/*
 * Binds a category item whose root is a MaterialCardView holding a name TextView, a tax TextView
 * and a plain View, v_color. inflate builds the tree and passes it to bind. bind resolves tv_name,
 * tv_tax and v_color in that order and throws a NullPointerException naming the first one missing.
 * A successful bind returns an instance whose three public fields are all non-null.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AppItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTax;

  /**
   * Typed only as View, so any view class carrying the v_color id passes the lookup.
   */
  @NonNull
  public final View vColor;

  private AppItemCategoryBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvTax, @NonNull View vColor) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTax = tvTax;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.app_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.v_color;
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView for this cast to succeed.
      return new AppItemCategoryBinding((MaterialCardView) rootView, tvName, tvTax, vColor);
    }
    // id still holds the last id assigned before the break, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
