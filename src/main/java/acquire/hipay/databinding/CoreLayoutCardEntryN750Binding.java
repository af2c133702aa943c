/*
 * Binds the core_layout_card_entry_n750 layout, a ConstraintLayout root with two images, ivCircle
 * and ivPos, and three prompt LinearLayouts. All five children are required. bind checks them in a
 * fixed order and throws a NullPointerException naming the first missing one, so a binding only
 * exists for a complete view tree. The inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and then run bind.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreLayoutCardEntryN750Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivPos;

  @NonNull
  public final LinearLayout llIcPrompt;

  @NonNull
  public final LinearLayout llMagPrompt;

  @NonNull
  public final LinearLayout llTapPrompt;

  private CoreLayoutCardEntryN750Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull ImageView ivPos, @NonNull LinearLayout llIcPrompt,
      @NonNull LinearLayout llMagPrompt, @NonNull LinearLayout llTapPrompt) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivPos = ivPos;
    this.llIcPrompt = llIcPrompt;
    this.llMagPrompt = llMagPrompt;
    this.llTapPrompt = llTapPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutCardEntryN750Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutCardEntryN750Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The addView below does, so attachToParent true needs a
    // non-null parent, or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.core_layout_card_entry_n750, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutCardEntryN750Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of the block with that id kept for
    // the error path.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_pos;
      ImageView ivPos = ViewBindings.findChildViewById(rootView, id);
      if (ivPos == null) {
        break missingId;
      }

      // The three prompt layouts are looked up after both images, so a missing image is reported
      // ahead of any missing prompt.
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

      id = R.id.ll_tap_prompt;
      LinearLayout llTapPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llTapPrompt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CoreLayoutCardEntryN750Binding((ConstraintLayout) rootView, ivCircle, ivPos,
          llIcPrompt, llMagPrompt, llTapPrompt);
    }
    // Reached only through a break. For example, a missing iv_pos yields a message ending in
    // id/iv_pos, and none of the prompt lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
