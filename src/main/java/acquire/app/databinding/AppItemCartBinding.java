/*
 * Binds a cart row layout: a RelativeLayout root with four ImageViews (add, delete, product,
 * reduce) and five TextViews (count, name, price, tax description, text image). bind resolves all
 * nine children in the order the fields are declared and only then calls the private constructor,
 * so every public field is non-null in any instance. The first id that cannot be found stops the
 * chain and is reported through a NullPointerException carrying its resource name. inflate reaches
 * the same checks by passing the newly inflated root to bind.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemTaxDesc;

  @NonNull
  public final TextView tvTextImage;

  /**
   * Private, so the nine child references can only arrive from bind's checked lookups.
   */
  private AppItemCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull ImageView ivProduct, @NonNull ImageView ivReduce,
      @NonNull TextView tvCartCount, @NonNull TextView tvItemName, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemTaxDesc, @NonNull TextView tvTextImage) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivProduct = ivProduct;
    this.ivReduce = ivReduce;
    this.tvCartCount = tvCartCount;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTaxDesc = tvItemTaxDesc;
    this.tvTextImage = tvTextImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with default layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; whether the row is added to it is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.app_item_cart, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if only tv_item_price is absent, the six earlier lookups succeed, id is left at
    // R.id.tv_item_price, and the exception names that id.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_tax_desc;
      TextView tvItemTaxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTaxDesc == null) {
        break missingId;
      }

      id = R.id.tv_textImage;
      TextView tvTextImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextImage == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the root to be a
      // RelativeLayout.
      return new AppItemCartBinding((RelativeLayout) rootView, ivAdd, ivDelete, ivProduct, ivReduce,
          tvCartCount, tvItemName, tvItemPrice, tvItemTaxDesc, tvTextImage);
    }
    // getResourceName maps the integer id back to its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
