/*
 * Binds the core_item_presentation_dcc layout, a LinearLayout root with an icon and two text views
 * for a name and an amount. Callers either inflate through one of the two inflate methods or pass
 * an already inflated view to bind. Both routes end in bind, which checks the children in a fixed
 * order. The result is an immutable holder whose fields are all non-null, or a
 * NullPointerException naming the first missing child.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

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

public final class CoreItemPresentationDccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  private CoreItemPresentationDccBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemPresentationDccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemPresentationDccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, and attaching is done by
    // addView below. Passing true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.core_item_presentation_dcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemPresentationDccBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before every lookup, so on a break it identifies the view that
    // was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CoreItemPresentationDccBinding((LinearLayout) rootView, ivIcon, tvAmount, tvName);
    }
    // Reached only when a lookup returned null. For example, if the name view is missing, the
    // message ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
