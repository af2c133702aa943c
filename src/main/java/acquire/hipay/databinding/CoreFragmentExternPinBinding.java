/*
 * Binds the layout core_fragment_extern_pin: a LinearLayout root with four TextViews for amount,
 * card scheme, message and PAN. inflate builds the tree and passes its root to bind, which looks
 * up each TextView by id and throws on the first one missing, so every field of a built binding is
 * non-null.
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

public final class CoreFragmentExternPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardScheme;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPan;

  private CoreFragmentExternPinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCardScheme, @NonNull TextView tvMsg, @NonNull TextView tvPan) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCardScheme = tvCardScheme;
    this.tvMsg = tvMsg;
    this.tvPan = tvPan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentExternPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentExternPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply LayoutParams; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_extern_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentExternPinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Checks run tv_amount, tv_card_scheme, tv_msg, tv_pan; the first miss breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_scheme;
      TextView tvCardScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvCardScheme == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CoreFragmentExternPinBinding((LinearLayout) rootView, tvAmount, tvCardScheme,
          tvMsg, tvPan);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
