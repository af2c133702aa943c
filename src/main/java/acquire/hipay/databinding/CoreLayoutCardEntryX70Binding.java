/*
 * Gives typed access to the views of the core_layout_card_entry_x70 layout: two ImageViews and
 * three LinearLayout prompt rows under a ConstraintLayout root. Callers either use one of the
 * inflate overloads, which end in bind, or call bind on a root they inflated themselves. bind
 * checks every required child and builds the instance only after all are found. The fields are
 * public and final, so callers read them directly after binding.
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

public final class CoreLayoutCardEntryX70Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivCircle;

  @NonNull public final ImageView ivPos;
  @NonNull public final LinearLayout llIcPrompt;
  @NonNull public final LinearLayout llMagPrompt;
  @NonNull public final LinearLayout llTapPrompt;

  private CoreLayoutCardEntryX70Binding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle,
      @NonNull ImageView ivPos,
      @NonNull LinearLayout llIcPrompt,
      @NonNull LinearLayout llMagPrompt,
      @NonNull LinearLayout llTapPrompt) {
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
  public static CoreLayoutCardEntryX70Binding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach, so the root's layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutCardEntryX70Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_layout_card_entry_x70, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutCardEntryX70Binding bind(@NonNull View rootView) {
    int id;
    // Each view is looked up in the order the fields are declared, and id is reassigned before
    // every lookup. A break therefore leaves id pointing at the missing view: if ll_mag_prompt is
    // absent after three successful lookups, the error names R.id.ll_mag_prompt.
    missingId:
    {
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

      return new CoreLayoutCardEntryX70Binding((ConstraintLayout) rootView,
          ivCircle, ivPos, llIcPrompt, llMagPrompt, llTapPrompt);
    }
    // Reached only through a break. getResourceName turns the integer ID into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
