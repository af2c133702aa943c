/*
 * Gives typed access to the views of the core_presentation_dialog layout, all under a
 * RelativeLayout root. These are cancel and confirm MaterialButtons, an icon, a button container,
 * a message text and a MaterialDivider. Both inflate overloads lead to bind, which looks up the
 * six children in a fixed order and builds the binding only once every one is found. The fields
 * are public and final, so callers work on the views directly.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class CorePresentationDialogBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final MaterialButton btnCancel;

  @NonNull public final MaterialButton btnConfirm;

  @NonNull public final ImageView ivIcon;

  /**
   * Bound separately from the two buttons, so callers can act on the container as a whole or on
   * each button.
   */
  @NonNull public final LinearLayout llButtonContainer;

  @NonNull public final TextView tvMessage;

  @NonNull public final MaterialDivider vLine;

  private CorePresentationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llButtonContainer,
      @NonNull TextView tvMessage, @NonNull MaterialDivider vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.llButtonContainer = llButtonContainer;
    this.tvMessage = tvMessage;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached. addView attaches it only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.core_presentation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order from btn_cancel to vLine. The first null ends the block
    // with id naming that view.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is camel-cased, so the layout must declare it exactly
      // as vLine for the lookup to find it.
      id = R.id.vLine;
      MaterialDivider vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new CorePresentationDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          ivIcon, llButtonContainer, tvMessage, vLine);
    }
    // If, say, btn_confirm is missing, id still holds R.id.btn_confirm here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
