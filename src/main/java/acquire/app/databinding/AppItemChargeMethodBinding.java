/*
 * Binds one charge method tile: inflate builds the layout and bind collects its card, icon, name
 * and description views plus an optional badge. The required views are checked in order and the
 * first absent one is named in the thrown exception. The badge alone may be null, because its
 * absence does not stop binding.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds R.layout.app_item_charge_method, one payment method tile. tvBadge is optional.
 */
public final class AppItemChargeMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView ivIcon;

  /**
   * May be null, so callers must check it before use.
   */
  @Nullable
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private AppItemChargeMethodBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvContainer, @NonNull ImageView ivIcon, @Nullable TextView tvBadge, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivIcon = ivIcon;
    this.tvBadge = tvBadge;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemChargeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemChargeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_charge_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemChargeMethodBinding bind(@NonNull View rootView) {
    // Looked up before the checked block because a missing badge is allowed and must not abort
    // binding.
    TextView tvBadge = ViewBindings.findChildViewById(rootView, R.id.tv_badge);
    int id;
    // Each required lookup sets id first, so on a break the message carries the name of the view
    // that was absent; for example, a layout without iv_icon fails naming iv_icon.
    missingId: {
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new AppItemChargeMethodBinding((FrameLayout) rootView, cvContainer, ivIcon, tvBadge, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
