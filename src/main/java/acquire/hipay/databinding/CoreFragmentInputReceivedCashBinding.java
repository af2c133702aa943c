/*
 * Binds the core_fragment_input_received_cash layout. inflate creates the view tree, and bind
 * resolves each child by id into a final field of an immutable holder. Lookups run in field order
 * and stop at the first required child that is missing, raising a NullPointerException that names
 * its id. btnConfirm, ivBack, rvAmounts, tvChange and tvDue are required; btnCustom may be null.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentInputReceivedCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * bind does not check this field, so callers must handle null when the layout lacks btn_custom.
   */
  @Nullable
  public final MaterialButton btnCustom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAmounts;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDue;

  private CoreFragmentInputReceivedCashBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @Nullable MaterialButton btnCustom,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAmounts, @NonNull TextView tvChange,
      @NonNull TextView tvDue) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCustom = btnCustom;
    this.ivBack = ivBack;
    this.rvAmounts = rvAmounts;
    this.tvChange = tvChange;
    this.tvDue = tvDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentInputReceivedCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards, so the returned binding wraps the new root and not
   * the parent. parent still supplies layout params, and it must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static CoreFragmentInputReceivedCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_input_received_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentInputReceivedCashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This child is optional, so no break follows. id is overwritten by the next assignment, so
      // a missing btn_custom never appears in the error message.
      id = R.id.btn_custom;
      MaterialButton btnCustom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_amounts;
      RecyclerView rvAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAmounts == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_due;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      return new CoreFragmentInputReceivedCashBinding((LinearLayout) rootView, btnConfirm,
          btnCustom, ivBack, rvAmounts, tvChange, tvDue);
    }
    // For example, with btn_confirm present and rv_amounts absent, id equals R.id.rv_amounts, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
