/*
 * Binds the core_item_tip_percentage layout, exposing an emotion image and percent and amount text
 * views as required and a badge text view as optional. The root is stored as a plain View with no
 * cast. The inflate overloads create the view detached, attach it to the parent when asked, and
 * pass it to bind. bind returns a populated instance or throws, naming the first required view it
 * could not find.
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

public final class CoreItemTipPercentageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final TextView tvAmount;

  /**
   * Null when the bound layout has no tv_badge view. bind does not require it, so callers must
   * check it before use.
   */
  @Nullable
  public final TextView tvBadge;

  @NonNull
  public final TextView tvPercent;

  private CoreItemTipPercentageBinding(@NonNull View rootView, @NonNull ImageView ivEmotion,
      @NonNull TextView tvAmount, @Nullable TextView tvBadge, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.tvAmount = tvAmount;
    this.tvBadge = tvBadge;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemTipPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemTipPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true it must be non-null, or
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.core_item_tip_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemTipPercentageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several required views are missing, the first one checked
    // is the one reported.
    missingId: {
      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      // Not checked, so a missing badge is stored as null. id is then overwritten by the
      // tv_percent lookup, so the badge never appears in the error.
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new CoreItemTipPercentageBinding(rootView, ivEmotion, tvAmount, tvBadge, tvPercent);
    }
    // Only iv_emotion, tv_amount or tv_percent can be named here, because they are the only
    // lookups that break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
