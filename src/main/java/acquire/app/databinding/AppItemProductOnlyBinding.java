/*
 * Has the same bound fields and the same check order as AppItemProductBinding, but inflates the
 * app_item_product_only layout. The root is a MaterialCardView holding a nested card, an image
 * view, a RelativeLayout and four text views. Every path, through inflate or a direct call, ends
 * in bind. bind confirms all seven children exist before building the immutable binding.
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

import com.google.android.material.card.MaterialCardView;

public final class AppItemProductOnlyBinding implements ViewBinding {
  /**
   * The root is distinct from cvCount: cvCount is found among the root's descendants by ID.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTextImage;

  private AppItemProductOnlyBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCount, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlProduct, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTextImage) {
    this.rootView = rootView;
    this.cvCount = cvCount;
    this.ivIcon = ivIcon;
    this.rlProduct = rlProduct;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTextImage = tvTextImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemProductOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemProductOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the root bind expects; a
    // non-null parent is required when attachToParent is true, because it is added by hand.
    View root = inflater.inflate(R.layout.app_item_product_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemProductOnlyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the order cv_count, iv_icon, rl_product, tv_count, tv_name, tv_price,
    // tv_textImage. A break stops at the first null, for example at rl_product when both earlier
    // views exist.
    missingId: {
      id = R.id.cv_count;
      MaterialCardView cvCount = ViewBindings.findChildViewById(rootView, id);
      if (cvCount == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tv_textImage;
      TextView tvTextImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextImage == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a MaterialCardView.
      return new AppItemProductOnlyBinding((MaterialCardView) rootView, cvCount, ivIcon, rlProduct,
          tvCount, tvName, tvPrice, tvTextImage);
    }
    // The exception message carries the full resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
