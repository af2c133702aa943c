/*
 * Provides the amount, error and message text views of the core_presentation_card_mini layout as
 * final fields on a LinearLayout root. Every instance is built through bind, called either
 * directly or from an inflate overload. bind builds the instance only if all three views are
 * found.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CorePresentationCardMiniBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvAmount;

  @NonNull public final TextView tvError;

  @NonNull public final TextView tvMessage;

  private CorePresentationCardMiniBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvError, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationCardMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationCardMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root. The optional addView below attaches it
    // instead, after layout params have been taken from parent.
    View root = inflater.inflate(R.layout.core_presentation_card_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationCardMiniBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order tv_amount, tv_error, tv_message. A break at any step leaves id
    // on that view's ID for the message built after the block.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CorePresentationCardMiniBinding((LinearLayout) rootView, tvAmount, tvError,
          tvMessage);
    }
    // getResourceName converts the ID to its package:type/entry form, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
