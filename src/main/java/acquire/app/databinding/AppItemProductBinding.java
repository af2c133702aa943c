/*
 * Binds a product card layout whose root is a MaterialCardView. It exposes a second, nested
 * MaterialCardView, an image view, a RelativeLayout and four text views. inflate creates the view
 * tree and passes it to bind. bind performs seven child lookups in sequence and constructs the
 * binding only when all of them succeed, throwing with the first missing ID otherwise.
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

public final class AppItemProductBinding implements ViewBinding {
  /**
   * The root is held apart from cvCount: cvCount is a descendant found by ID, while the root is
   * the view handed to bind.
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

  private AppItemProductBinding(@NonNull MaterialCardView rootView,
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
  public static AppItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.app_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to that child's ID. Example: if only tv_price is
    // missing, the first five lookups pass and the message names tv_price.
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

      // This lookup comes last, so its ID is reported only when all six earlier children were
      // found.
      id = R.id.tv_textImage;
      TextView tvTextImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextImage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a MaterialCardView.
      return new AppItemProductBinding((MaterialCardView) rootView, cvCount, ivIcon, rlProduct,
          tvCount, tvName, tvPrice, tvTextImage);
    }
    // The numeric ID is converted to its resource name so the exception identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
