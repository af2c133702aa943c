/*
 * Binds the small variant of the category item: a MaterialCardView root with name and tax
 * TextViews and a plain View, v_color. It uses the same three ids, checked in the same order, as
 * the full category binding, so bind behaves the same way; only the inflated layout resource
 * differs. A missing child ends bind with a NullPointerException naming its id. Otherwise the
 * fields are filled and never change.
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

public final class AppItemCategorySmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final View vColor;

  private AppItemCategorySmallBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvName,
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
  public static AppItemCategorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the one line that sets this binding apart from the full-size category
    // binding.
    View root = inflater.inflate(R.layout.app_item_category_small, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCategorySmallBinding bind(@NonNull View rootView) {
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
      // Any View type with the v_color id is accepted here.
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root.
      return new AppItemCategorySmallBinding((MaterialCardView) rootView, tvName, tvTax, vColor);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
