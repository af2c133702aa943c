/*
 * Binds the core_presentation_result_small layout, a RelativeLayout root holding a Lottie
 * animation view and two text views, tv_amount and tv_content. Both inflate overloads end in bind,
 * which resolves the three ids in order and throws NullPointerException naming the first missing
 * one. A returned binding therefore always has all three views.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class CorePresentationResultSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view at lottie_animation must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContent;

  private CorePresentationResultSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView tvAmount,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationResultSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationResultSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but attached by addView, so
    // the returned binding wraps the root and not the parent.
    View root = inflater.inflate(R.layout.core_presentation_result_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationResultSmallBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // tv_amount also appears in other layouts. Each lookup searches only below this rootView, so
      // the shared id does not pick up another layout's view.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new CorePresentationResultSmallBinding((RelativeLayout) rootView, lottieAnimation,
          tvAmount, tvContent);
    }
    // id still holds the failed id, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
