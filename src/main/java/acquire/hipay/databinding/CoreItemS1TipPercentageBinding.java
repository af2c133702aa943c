/*
 * Binds the core_item_s1_tip_percentage layout, whose root is a MaterialCardView holding an
 * emotion image, a percent row and percent and amount text views. Every child is required. bind
 * looks them up in a fixed order and stops at the first absent one, throwing with its resource
 * name. Both inflate overloads build the view detached and end in bind, so an instance always
 * refers to a complete view tree.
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

import com.google.android.material.card.MaterialCardView;

public final class CoreItemS1TipPercentageBinding implements ViewBinding {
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

  private CoreItemS1TipPercentageBinding(@NonNull MaterialCardView rootView,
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

  /**
   * Inflates with no parent, so the root gets no container-specific layout params until the caller
   * adds it.
   */
  @NonNull
  public static CoreItemS1TipPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemS1TipPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below, never by the inflater. attachToParent true
    // requires a non-null parent, or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.core_item_s1_tip_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemS1TipPercentageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed when a break leaves this block, so the message
    // names that view.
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

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new CoreItemS1TipPercentageBinding((MaterialCardView) rootView, ivEmotion, llPercent,
          tvAmount, tvPercent);
    }
    // For example, if ll_percent is absent, the message ends in id/ll_percent, and the two later
    // lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
