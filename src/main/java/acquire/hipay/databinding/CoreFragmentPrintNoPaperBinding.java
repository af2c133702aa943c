/*
 * Gives typed access to the three views of the core_fragment_print_no_paper layout: a cancel
 * button, a reprint button and the linear layout that holds buttons. Both inflate overloads end in
 * bind, which requires all three ids and a RelativeLayout root. A missing id ends in a
 * NullPointerException that names it; a root of another type ends in a ClassCastException.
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

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentPrintNoPaperBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnReprint;

  @NonNull
  public final LinearLayout llButtonContainer;

  /**
   * Private, so objects exist only after bind has found all three views.
   */
  private CoreFragmentPrintNoPaperBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnReprint,
      @NonNull LinearLayout llButtonContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReprint = btnReprint;
    this.llButtonContainer = llButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentPrintNoPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentPrintNoPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching happens below.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.core_fragment_print_no_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentPrintNoPaperBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up in order; the first null breaks out with id still set to
    // that view's id, so a missing btn_reprint yields an exception naming btn_reprint even if
    // ll_button_container is also absent.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reprint;
      MaterialButton btnReprint = ViewBindings.findChildViewById(rootView, id);
      if (btnReprint == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      // Casting here means a root that is not a RelativeLayout fails even when all three children
      // are present.
      return new CoreFragmentPrintNoPaperBinding((RelativeLayout) rootView, btnCancel, btnReprint,
          llButtonContainer);
    }
    // getResourceName renders the failed id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
