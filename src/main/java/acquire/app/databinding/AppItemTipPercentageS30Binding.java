/*
 * Binds the app_item_tip_percentage_s30 layout, whose root is a MaterialCardView, to an ImageView,
 * a LinearLayout and two TextViews. inflate builds the tree and passes it to bind, which finds the
 * four children in a fixed order and only then constructs the binding, so no field is ever null.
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

import com.google.android.material.card.MaterialCardView;

public final class AppItemTipPercentageS30Binding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so callers can use card methods on getRoot without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final LinearLayout llPercent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPercent;

  private AppItemTipPercentageS30Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivEmotion, @NonNull LinearLayout llPercent, @NonNull TextView tvAmount,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.llPercent = llPercent;
    this.tvAmount = tvAmount;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTipPercentageS30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTipPercentageS30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater. Here parent is
    // used only for layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_tip_percentage_s30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTipPercentageS30Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_emotion, ll_percent, tv_amount, tv_percent. The first lookup
    // that returns null breaks out with id set to that view, so a layout missing tv_amount is
    // reported by that id.
    missingId: {
      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.ll_percent;
      LinearLayout llPercent = ViewBindings.findChildViewById(rootView, id);
      if (llPercent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // This cast makes bind throw ClassCastException when given a root that is not a
      // MaterialCardView.
      return new AppItemTipPercentageS30Binding((MaterialCardView) rootView, ivEmotion, llPercent,
          tvAmount, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
