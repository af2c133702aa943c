/*
 * Exposes four views of the core_presentation_card_small layout, which has a RelativeLayout root:
 * a Lottie animation view and the amount, entry-mode and error text views. inflate turns the
 * layout into views and passes the root to bind. bind looks up all four children by ID and builds
 * the binding only if none is missing; otherwise it throws, naming the first ID it could not find.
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

public final class CorePresentationCardSmallBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view with ID lottie_card must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull public final LottieAnimationView lottieCard;

  @NonNull public final TextView tvAmount;

  @NonNull public final TextView tvEntryMode;

  @NonNull public final TextView tvError;

  private CorePresentationCardSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieCard, @NonNull TextView tvAmount,
      @NonNull TextView tvEntryMode, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.lottieCard = lottieCard;
    this.tvAmount = tvAmount;
    this.tvEntryMode = tvEntryMode;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent true requires a non-null parent,
    // because attaching happens through addView.
    View root = inflater.inflate(R.layout.core_presentation_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardSmallBinding bind(@NonNull View rootView) {
    int id;
    // lottie_card is checked first, so a layout lacking every child reports lottie_card. After
    // that the order is tv_amount, tv_entry_mode, tv_error.
    missingId: {
      id = R.id.lottie_card;
      LottieAnimationView lottieCard = ViewBindings.findChildViewById(rootView, id);
      if (lottieCard == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_entry_mode;
      TextView tvEntryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryMode == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new CorePresentationCardSmallBinding((RelativeLayout) rootView, lottieCard, tvAmount,
          tvEntryMode, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
