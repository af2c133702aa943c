/*
 * Binds the core_presentation_menu layout, whose RelativeLayout root holds a title, a
 * RecyclerView, a divider, and a container with cancel and confirm buttons. inflate builds the
 * view tree and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 * Either way, six ids are resolved in a fixed order, and a NullPointerException names the first
 * one absent. All fields are final and set once in the private constructor, so a binding always
 * refers to a single view tree.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class CorePresentationMenuBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The container is looked up by its own id as well as the two buttons, so the container and each
   * button can be reached independently.
   */
  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialDivider vLine;

  private CorePresentationMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout llButtonContainer, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvTitle, @NonNull MaterialDivider vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llButtonContainer = llButtonContainer;
    this.rvMenu = rvMenu;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned binding wraps the root rather than the parent.
    // Attachment, if asked for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.core_presentation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationMenuBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is camel case, unlike the others here, so the layout must use exactly vLine for
      // the lookup to succeed.
      id = R.id.vLine;
      MaterialDivider vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. A root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new CorePresentationMenuBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          llButtonContainer, rvMenu, tvTitle, vLine);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message;
    // a missing rv_menu, for example, yields a name ending in id/rv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
