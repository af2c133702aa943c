/*
 * Binds the app_item_transaction layout, a LinearLayout root with two ImageViews, a nested
 * LinearLayout and five TextViews, to typed fields. inflate creates the tree and delegates to
 * bind, and bind can also wrap a tree that already exists. bind finds all eight children before
 * calling the private constructor, so a returned binding is complete, and a missing child ends in
 * an exception that names it.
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

public final class AppItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScheme;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Bound as a LinearLayout container, so whatever it holds is reached through this view, not
   * through a field of this class.
   */
  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTxnNo;

  @NonNull
  public final TextView tvType;

  /**
   * Five adjacent TextView parameters share one type, so their order must match the call in bind,
   * or values would be swapped without any error.
   */
  private AppItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScheme,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llPaymentMethod,
      @NonNull TextView tvAmount, @NonNull TextView tvCard, @NonNull TextView tvTime,
      @NonNull TextView tvTxnNo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivScheme = ivScheme;
    this.ivStatus = ivStatus;
    this.llPaymentMethod = llPaymentMethod;
    this.tvAmount = tvAmount;
    this.tvCard = tvCard;
    this.tvTime = tvTime;
    this.tvTxnNo = tvTxnNo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only for layout parameters.
    // The addView below does the attaching and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the view just looked up. With iv_scheme present and iv_status
    // absent, bind stops at the second lookup and never checks the other six.
    missingId: {
      id = R.id.iv_scheme;
      ImageView ivScheme = ViewBindings.findChildViewById(rootView, id);
      if (ivScheme == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_txn_no;
      TextView tvTxnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnNo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new AppItemTransactionBinding((LinearLayout) rootView, ivScheme, ivStatus,
          llPaymentMethod, tvAmount, tvCard, tvTime, tvTxnNo, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
