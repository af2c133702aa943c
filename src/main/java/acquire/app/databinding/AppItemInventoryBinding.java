/*
 * Holds direct references to the icon, name, price, tax and text-image views of one inventory row,
 * so the list can fill them for each product. The inflate overloads build the views from the
 * layout and hand the root to bind. bind looks up each of the five children in a fixed order and
 * builds the holder only when all are found. Otherwise it throws, naming the first missing ID.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.app_item_inventory, one product row of the inventory lists.
 */
public final class AppItemInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTextImage;

  private AppItemInventoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTax, @NonNull TextView tvTextImage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTax = tvTax;
    this.tvTextImage = tvTextImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the row, not the parent; the parent only
    // supplies layout parameters. Attaching, when asked, goes through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so a break leaves id naming exactly the view not
    // found. With tv_price missing, the message reports tv_price, and tv_tax and tv_textImage are
    // never checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_textImage;
      TextView tvTextImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextImage == null) {
        break missingId;
      }

      // Casts to LinearLayout, so bind on a view with another root type throws ClassCastException
      // rather than the missing-view error.
      return new AppItemInventoryBinding((LinearLayout) rootView, ivIcon, tvName, tvPrice, tvTax, tvTextImage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
