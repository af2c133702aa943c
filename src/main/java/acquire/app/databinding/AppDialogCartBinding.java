/*
 * Binds the cart dialog layout: a title and close icon, a clear action, a list of cart items, a
 * total title and amount, and a charge button inside a LinearLayout. inflate creates the dialog
 * content and bind resolves all seven children by id. If any child is absent, bind throws with
 * that view's resource name.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.fragment.main.charge.widgets.CardItemRecyclerView;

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

@SuppressWarnings("CodeBlock2Expr")
public final class AppDialogCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCharge;

  @NonNull
  public final ImageView ivClose;

  /**
   * Custom CardItemRecyclerView that lists the cart's items.
   */
  @NonNull
  public final CardItemRecyclerView rvItems;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Label that shows the cart total, separate from tvTotalTitle, which holds its caption.
   */
  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalTitle;

  private AppDialogCartBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCharge,
      @NonNull ImageView ivClose, @NonNull CardItemRecyclerView rvItems, @NonNull TextView tvClear,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.ivClose = ivClose;
    this.rvItems = rvItems;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attachment so the root itself reaches bind; addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCartBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from btn_charge to tv_total_title; the first missing child breaks out of
    // the block, leaving its id in id.
    missingId: {
      id = R.id.btn_charge;
      MaterialButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_items;
      CardItemRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Reached only when every child was found; the root is cast to the LinearLayout the layout
      // starts with.
      return new AppDialogCartBinding((LinearLayout) rootView, btnCharge, ivClose, rvItems, tvClear,
          tvTitle, tvTotalAmount, tvTotalTitle);
    }
    // The leftover id is converted to its resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
