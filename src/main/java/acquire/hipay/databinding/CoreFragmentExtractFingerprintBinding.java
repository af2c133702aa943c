/*
 * Binds the layout core_fragment_extract_fingerprint: a LinearLayout root holding a
 * MaterialCardView container, an inner LinearLayout, a LottieAnimationView, a ProgressBar and two
 * TextViews. inflate builds the view tree and hands the root to bind, which resolves all six
 * children by id in a fixed order and throws on the first one missing, so no field of a built
 * binding is null. The class only holds references; it does not start the animation or change any
 * view.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class CoreFragmentExtractFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  /**
   * A nested LinearLayout found by id, separate from rootView, which is the layout's root.
   */
  @NonNull
  public final LinearLayout llFingerprint;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPromote;

  private CoreFragmentExtractFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull LinearLayout llFingerprint,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAmount, @NonNull TextView tvPromote) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.llFingerprint = llFingerprint;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvPromote = tvPromote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentExtractFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentExtractFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_extract_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentExtractFingerprintBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      LinearLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // This id is progressBar in camel case, unlike the snake_case ids around it; renaming it in
      // the layout means changing this lookup too.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_promote;
      TextView tvPromote = ViewBindings.findChildViewById(rootView, id);
      if (tvPromote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new CoreFragmentExtractFingerprintBinding((LinearLayout) rootView, cvContainer,
          llFingerprint, lottieAnimationView, progressBar, tvAmount, tvPromote);
    }
    // Only reached by a break; id still holds the missing view's id, for example tv_amount if
    // every lookup before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
