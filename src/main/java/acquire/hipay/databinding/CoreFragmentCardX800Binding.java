/*
 * Binds the layout core_fragment_card_x800: a LinearLayout root with an exit button, an entry
 * image and three TextViews for manual, amount and prompt. Both inflate overloads end in bind,
 * which resolves all five children by id in a fixed order and fails on the first one it cannot
 * find, so a built binding has no null fields.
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

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentCardX800Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final TextView manual;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrompt;

  private CoreFragmentCardX800Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull ImageView ivEntry, @NonNull TextView manual,
      @NonNull TextView tvAmount, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivEntry = ivEntry;
    this.manual = manual;
    this.tvAmount = tvAmount;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentCardX800Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentCardX800Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView serves both cases; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_card_x800, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentCardX800Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookup order is btn_exit, iv_entry, manual, tv_amount, tv_prompt; with iv_entry and
    // tv_prompt both absent, the error reports iv_entry, since the block breaks at the first miss.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.iv_entry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.manual;
      TextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new CoreFragmentCardX800Binding((LinearLayout) rootView, btnExit, ivEntry, manual,
          tvAmount, tvPrompt);
    }
    // id still holds the failing lookup's id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
