/*
 * Binds the hipay_fragment_card layout, a LinearLayout root, to sixteen child views: an ImageView,
 * five LinearLayouts, a LottieAnimationView, three RelativeLayouts, two RecyclerViews and four
 * TextViews. The inflate overloads only create the tree and delegate to bind. bind finds each
 * child by id in alphabetical id order and builds the instance only after all sixteen are found,
 * so a returned binding never holds a null field. On the first missing view it throws instead,
 * with a message naming that view's id.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class HipayFragmentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llIcPrompt;

  @NonNull
  public final LinearLayout llMagPrompt;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final LinearLayout llTapPrompt;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RelativeLayout rlAnimations;

  @NonNull
  public final RelativeLayout rlPos;

  @NonNull
  public final RelativeLayout rlStaticImages;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final RecyclerView rvSchemes;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAnimationPrompt;

  @NonNull
  public final TextView tvError;

  /**
   * Argument order in bind must match this parameter list. Neighbouring parameters often share a
   * type (five LinearLayouts, three RelativeLayouts, four TextViews), so a swapped pair would
   * still compile and silently put views in the wrong fields.
   */
  private HipayFragmentCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llIcPrompt,
      @NonNull LinearLayout llMagPrompt, @NonNull LinearLayout llMethod,
      @NonNull LinearLayout llTapPrompt, @NonNull LottieAnimationView lottieAnimation,
      @NonNull RelativeLayout rlAnimations, @NonNull RelativeLayout rlPos,
      @NonNull RelativeLayout rlStaticImages, @NonNull RecyclerView rvMethod,
      @NonNull RecyclerView rvSchemes, @NonNull TextView tvAction, @NonNull TextView tvAmount,
      @NonNull TextView tvAnimationPrompt, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAmount = llAmount;
    this.llIcPrompt = llIcPrompt;
    this.llMagPrompt = llMagPrompt;
    this.llMethod = llMethod;
    this.llTapPrompt = llTapPrompt;
    this.lottieAnimation = lottieAnimation;
    this.rlAnimations = rlAnimations;
    this.rlPos = rlPos;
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
  public static HipayFragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout root that bind expects. parent
    // serves only for layout params here, and it must be non-null if attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.hipay_fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayFragmentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so at a break it holds the failing id. For example,
    // with both ll_method and tv_error absent, the break happens at ll_method (fifth check) and
    // only ll_method is named.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns its result as whatever type the variable declares, so if an id
      // exists on a view of another type, this assignment throws ClassCastException rather than
      // taking the missing-id path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_ic_prompt;
      LinearLayout llIcPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llIcPrompt == null) {
        break missingId;
      }

      id = R.id.ll_mag_prompt;
      LinearLayout llMagPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llMagPrompt == null) {
        break missingId;
      }

      id = R.id.ll_method;
      LinearLayout llMethod = ViewBindings.findChildViewById(rootView, id);
      if (llMethod == null) {
        break missingId;
      }

      id = R.id.ll_tap_prompt;
      LinearLayout llTapPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llTapPrompt == null) {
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

      id = R.id.rl_pos;
      RelativeLayout rlPos = ViewBindings.findChildViewById(rootView, id);
      if (rlPos == null) {
        break missingId;
      }

      id = R.id.rl_static_images;
      RelativeLayout rlStaticImages = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // tv_amount is also looked up by CoreSettleItemBinding and HipayFragmentResultBinding. Each
      // lookup searches only under its own rootView, so the shared id does not mix views across
      // layouts.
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

      // The root must be a LinearLayout or this cast throws, even after all sixteen children were
      // found.
      return new HipayFragmentCardBinding((LinearLayout) rootView, ivBack, llAmount, llIcPrompt,
          llMagPrompt, llMethod, llTapPrompt, lottieAnimation, rlAnimations, rlPos, rlStaticImages,
          rvMethod, rvSchemes, tvAction, tvAmount, tvAnimationPrompt, tvError);
    }
    // Reached only by a break; the resource name turns the numeric id into text the message can
    // show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
