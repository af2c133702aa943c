/*
 * Binds the views of the core_layout_card_entry_u200qr layout to final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each required child by ID and then builds the instance, and it can also
 * be called on a root that was inflated elsewhere. All fields are set once in the private
 * constructor, so an instance stays tied to one view tree.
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

public final class CoreLayoutCardEntryU200qrBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivCircle;

  @NonNull public final ImageView ivPos;
  @NonNull public final LinearLayout llIcPrompt;
  @NonNull public final LinearLayout llMagPrompt;
  @NonNull public final LinearLayout llTapPrompt;

  private CoreLayoutCardEntryU200qrBinding(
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
  public static CoreLayoutCardEntryU200qrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutCardEntryU200qrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false leaves attaching to the
    // addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.core_layout_card_entry_u200qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutCardEntryU200qrBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, and id still names that view.
    // For example, if iv_circle is found but iv_pos is not, the exception message ends with the
    // resource name of R.id.iv_pos.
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CoreLayoutCardEntryU200qrBinding((ConstraintLayout) rootView,
          ivCircle, ivPos, llIcPrompt, llMagPrompt, llTapPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
