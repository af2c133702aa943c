/*
 * Binds the biz_password_item layout, whose root is a MaterialCardView holding a single dot
 * ImageView. inflate creates the view and then calls bind. bind requires iv_dot below the root and
 * throws if it is absent.
 */
package acquire.bizcontract.databinding;

import acquire.bizcontract.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class BizPasswordItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDot;

  private BizPasswordItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivDot) {
    this.rootView = rootView;
    this.ivDot = ivDot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BizPasswordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizPasswordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself rather than parent, so bind receives the card.
    View root = inflater.inflate(R.layout.biz_password_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizPasswordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new BizPasswordItemBinding((MaterialCardView) rootView, ivDot);
    }
    // iv_dot is the only lookup, so its resource name is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
