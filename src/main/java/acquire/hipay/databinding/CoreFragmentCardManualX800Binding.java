/*
 * Binds the layout core_fragment_card_manual_x800, whose LinearLayout root holds an exit button
 * and a prompt text. inflate builds the tree and passes its root to bind, which finds both
 * children by id and throws if either is missing, so neither field is null in a built binding.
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

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentCardManualX800Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final TextView tvPrompt;

  private CoreFragmentCardManualX800Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentCardManualX800Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentCardManualX800Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_card_manual_x800, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentCardManualX800Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // btn_exit is checked before tv_prompt, so if both are missing the message names btn_exit.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CoreFragmentCardManualX800Binding((LinearLayout) rootView, btnExit, tvPrompt);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
