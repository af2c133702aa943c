/*
 * Binds the core_layout_card_entry_n560k layout, a RelativeLayout root holding three prompt
 * LinearLayouts and an rlPos RelativeLayout. bind looks up all four by id in a fixed order and
 * requires each one. If one is missing, it throws a NullPointerException naming it, so a binding
 * exists only for a complete tree. The inflate overloads inflate the view detached, optionally
 * attach it to a parent, and delegate to bind.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreLayoutCardEntryN560kBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llIcPrompt;

  @NonNull
  public final LinearLayout llMagPrompt;

  @NonNull
  public final LinearLayout llTapPrompt;

  @NonNull
  public final RelativeLayout rlPos;

  private CoreLayoutCardEntryN560kBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llIcPrompt, @NonNull LinearLayout llMagPrompt,
      @NonNull LinearLayout llTapPrompt, @NonNull RelativeLayout rlPos) {
    this.rootView = rootView;
    this.llIcPrompt = llIcPrompt;
    this.llMagPrompt = llMagPrompt;
    this.llTapPrompt = llTapPrompt;
    this.rlPos = rlPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutCardEntryN560kBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the caller places
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutCardEntryN560kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.core_layout_card_entry_n560k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutCardEntryN560kBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out of the block,
    // id names that view.
    missingId: {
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

      id = R.id.rl_pos;
      RelativeLayout rlPos = ViewBindings.findChildViewById(rootView, id);
      if (rlPos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CoreLayoutCardEntryN560kBinding((RelativeLayout) rootView, llIcPrompt, llMagPrompt,
          llTapPrompt, rlPos);
    }
    // For example, if ll_mag_prompt is missing, the message ends in id/ll_mag_prompt, and the
    // ll_tap_prompt and rl_pos lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
