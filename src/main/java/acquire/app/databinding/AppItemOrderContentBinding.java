/*
 * Holds the seven child views of one order row, so the orders list can fill them without repeated
 * searches. These are the divider, the two tender icons, the amount, the order number, the status
 * and the time. Callers get a holder from an inflate overload, which inflates the layout and
 * delegates to bind, or from bind directly for an existing view. bind resolves each child in a
 * fixed order and throws with the resource name of the first one absent, so a holder never exists
 * with a null field.
 */
package acquire.app.databinding;

import acquire.app.R;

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

/**
 * Binds R.layout.app_item_order_content, one order row of the orders list.
 */
public final class AppItemOrderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMoreTenderFlag;

  @NonNull
  public final ImageView ivTender;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private AppItemOrderContentBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView ivMoreTenderFlag, @NonNull ImageView ivTender, @NonNull TextView tvAmount, @NonNull TextView tvOrderNo, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMoreTenderFlag = ivMoreTenderFlag;
    this.ivTender = ivTender;
    this.tvAmount = tvAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually means the binding's root is the row itself
    // even when a parent is given. addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_item_order_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemOrderContentBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups, each reassigning id first. For a layout missing only tv_status, the
    // first five succeed and the exception names tv_status; tv_time is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_more_tender_flag;
      ImageView ivMoreTenderFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTenderFlag == null) {
        break missingId;
      }

      id = R.id.iv_tender;
      ImageView ivTender = ViewBindings.findChildViewById(rootView, id);
      if (ivTender == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding works only on views whose top element is
      // one.
      return new AppItemOrderContentBinding((LinearLayout) rootView, divider, ivMoreTenderFlag, ivTender, tvAmount, tvOrderNo, tvStatus, tvTime);
    }
    // Only reached by a break; the resource name gives a readable message in place of the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
