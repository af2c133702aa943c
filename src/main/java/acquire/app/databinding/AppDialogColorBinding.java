/*
 * Binds the color picker dialog layout: a title, a RecyclerView of color choices, and cancel and
 * confirm buttons in a RelativeLayout. inflate produces the view tree and bind resolves the four
 * children by id. If one is absent, bind throws naming the missing view.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("CodeBlock2Expr")
public final class AppDialogColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Plain RecyclerView; it shows nothing until an adapter and layout manager are set on it.
   */
  @NonNull
  public final RecyclerView rvColorMenu;

  @NonNull
  public final TextView tvTitle;

  private AppDialogColorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull RecyclerView rvColorMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvColorMenu = rvColorMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the layout's own root is returned, then added to the
    // parent only when requested.
    View root = inflater.inflate(R.layout.app_dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogColorBinding bind(@NonNull View rootView) {
    int id;
    // btn_cancel, btn_confirm, rv_color_menu and tv_title are checked in order; the first absent
    // one exits the block with its id retained.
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

      id = R.id.rv_color_menu;
      RecyclerView rvColorMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvColorMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all four children exist; the root is cast to RelativeLayout.
      return new AppDialogColorBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          rvColorMenu, tvTitle);
    }
    // The id of the failed lookup becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
