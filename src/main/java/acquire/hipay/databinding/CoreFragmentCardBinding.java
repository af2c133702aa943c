/*
 * Binds the card-presentation screen to its LinearLayout root and sixteen child references: three
 * access-PIN checkboxes, method and scheme lists, a Lottie animation with its container and
 * prompt, a stub for static images, and amount, action and error text. The inflate overloads
 * inflate and optionally attach the layout, then call bind. bind resolves each view in field order
 * and reports the first missing required view by resource name. Only llAmount and tvAction may end
 * up null.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * 布局 core_fragment_card.xml 封装类
 */
public final class CoreFragmentCardBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialCheckBox cbAccessPin;

  @NonNull public final MaterialCheckBox cbAccessPinB3;

  @NonNull public final MaterialCheckBox cbAccessPinB3Low;

  /**
   * Unlike the amount screens' back icon, this one is required here, and bind fails if it is
   * absent.
   */
  @NonNull public final ImageView ivBack;

  /**
   * This is optional: bind stores the lookup result without a null check.
   */
  @Nullable public final LinearLayout llAmount;

  @NonNull public final LinearLayout llMethod;

  @NonNull public final LottieAnimationView lottieAnimation;

  @NonNull public final RelativeLayout rlAnimations;

  /**
   * The stub is held as found at bind time. Inflating it through ViewStub replaces it in the
   * hierarchy, after which this reference no longer sits in the view tree.
   */
  @NonNull public final ViewStub rlStaticImages;

  @NonNull public final RecyclerView rvMethod;

  @NonNull public final RecyclerView rvSchemes;

  /**
   * This is optional, like llAmount, so callers must null-check it.
   */
  @Nullable public final TextView tvAction;

  @NonNull public final TextView tvAmount;

  @NonNull public final TextView tvAnimationPrompt;

  @NonNull public final TextView tvError;

  private CoreFragmentCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbAccessPin, @NonNull MaterialCheckBox cbAccessPinB3,
      @NonNull MaterialCheckBox cbAccessPinB3Low, @NonNull ImageView ivBack,
      @Nullable LinearLayout llAmount, @NonNull LinearLayout llMethod,
      @NonNull LottieAnimationView lottieAnimation, @NonNull RelativeLayout rlAnimations,
      @NonNull ViewStub rlStaticImages, @NonNull RecyclerView rvMethod,
      @NonNull RecyclerView rvSchemes, @Nullable TextView tvAction, @NonNull TextView tvAmount,
      @NonNull TextView tvAnimationPrompt, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.cbAccessPin = cbAccessPin;
    this.cbAccessPinB3 = cbAccessPinB3;
    this.cbAccessPinB3Low = cbAccessPinB3Low;
    this.ivBack = ivBack;
    this.llAmount = llAmount;
    this.llMethod = llMethod;
    this.lottieAnimation = lottieAnimation;
    this.rlAnimations = rlAnimations;
    this.rlStaticImages = rlStaticImages;
    this.rvMethod = rvMethod;
    this.rvSchemes = rvSchemes;
    this.tvAction = tvAction;
    this.tvAmount = tvAmount;
    this.tvAnimationPrompt = tvAnimationPrompt;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // There are fourteen required views and two optional ones. The first required view that cannot
    // be found stops the remaining lookups.
    missingId: {
      id = R.id.cb_access_pin;
      MaterialCheckBox cbAccessPin = ViewBindings.findChildViewById(rootView, id);
      if (cbAccessPin == null) {
        break missingId;
      }

      id = R.id.cb_access_pin_b3;
      MaterialCheckBox cbAccessPinB3 = ViewBindings.findChildViewById(rootView, id);
      if (cbAccessPinB3 == null) {
        break missingId;
      }

      id = R.id.cb_access_pin_b3_low;
      MaterialCheckBox cbAccessPinB3Low = ViewBindings.findChildViewById(rootView, id);
      if (cbAccessPinB3Low == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_method;
      LinearLayout llMethod = ViewBindings.findChildViewById(rootView, id);
      if (llMethod == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.rl_animations;
      RelativeLayout rlAnimations = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimations == null) {
        break missingId;
      }

      // This is looked up as a ViewStub, so the layout must still contain the uninflated stub when
      // bind runs; otherwise the cast or the null check fails.
      id = R.id.rl_static_images;
      ViewStub rlStaticImages = ViewBindings.findChildViewById(rootView, id);
      if (rlStaticImages == null) {
        break missingId;
      }

      id = R.id.rv_method;
      RecyclerView rvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMethod == null) {
        break missingId;
      }

      id = R.id.rv_schemes;
      RecyclerView rvSchemes = ViewBindings.findChildViewById(rootView, id);
      if (rvSchemes == null) {
        break missingId;
      }

      // With no break after this lookup, a missing action label continues on to tv_amount.
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_animation_prompt;
      TextView tvAnimationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationPrompt == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, which mirrors the field
      // declarations. Swapping two views of the same type, such as rvMethod and rvSchemes, would
      // still compile but would bind the wrong views.
      return new CoreFragmentCardBinding((LinearLayout) rootView, cbAccessPin, cbAccessPinB3,
          cbAccessPinB3Low, ivBack, llAmount, llMethod, lottieAnimation, rlAnimations,
          rlStaticImages, rvMethod, rvSchemes, tvAction, tvAmount, tvAnimationPrompt, tvError);
    }
    // For example, if every view exists except tv_error, id is R.id.tv_error and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
