/*
 * Binds the core_item_result_receipt layout, exposing an icon and a name as required views and a
 * card container and a badge as optional ones. The root is kept as a plain View, so bind accepts
 * any root type without a cast. The inflate overloads inflate the view detached, optionally add it
 * to a parent, and delegate to bind. bind fails only when the icon or the name is missing.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CoreItemResultReceiptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the bound layout has no view with id cv_container. Callers must check it before use.
   */
  @Nullable
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Null when the bound layout has no view with id tv_badge. Callers must check it before use.
   */
  @Nullable
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  private CoreItemResultReceiptBinding(@NonNull View rootView,
      @Nullable MaterialCardView cvContainer, @NonNull ImageView ivIcon,
      @Nullable TextView tvBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivIcon = ivIcon;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemResultReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemResultReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params. attachToParent true with a null parent makes
    // the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.core_item_result_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemResultReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_container;
      // No null check follows, so a missing container is stored as null. The next assignment to id
      // means this id never appears in the error message.
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      // Optional like cv_container: a null result is passed straight to the constructor.
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CoreItemResultReceiptBinding(rootView, cvContainer, ivIcon, tvBadge, tvName);
    }
    // Only iv_icon or tv_name can reach this point, because those are the only lookups that break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
