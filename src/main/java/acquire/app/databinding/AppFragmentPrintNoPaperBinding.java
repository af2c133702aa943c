/*
 * Binds the layout app_fragment_print_no_paper, a RelativeLayout root holding two MaterialButtons
 * and a LinearLayout. inflate builds the tree and bind checks each required ID in turn before the
 * private constructor stores them in final fields.
 */
package acquire.app.databinding;

import acquire.app.R;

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

public final class AppFragmentPrintNoPaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnReprint;

  @NonNull
  public final LinearLayout llButtonContainer;

  /**
   * Private, so a binding can exist only after bind has found all three views.
   */
  private AppFragmentPrintNoPaperBinding(@NonNull RelativeLayout rootView,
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
  public static AppFragmentPrintNoPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPrintNoPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root; if it attached, the returned
    // view would be parent. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.app_fragment_print_no_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPrintNoPaperBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so breaking out of this block leaves the missing view's ID
    // for the message; with btn_cancel and btn_reprint both absent, only btn_cancel is named.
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new AppFragmentPrintNoPaperBinding((RelativeLayout) rootView, btnCancel, btnReprint,
          llButtonContainer);
    }
    // The integer ID is turned into its package:type/entry name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
