/*
 * Binds one transaction detail row, a LinearLayout with a print ImageView, a contents RecyclerView
 * and TextViews for error, status, total and transaction type, to typed fields. inflate builds the
 * row from R.layout.app_transaction_item_detail and passes it to bind, or a caller binds an
 * existing row view. bind looks up the six views in a fixed order and builds the binding only when
 * all six are found. The first missing view stops the lookups and is named in a
 * NullPointerException. The fields are final and keep the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppTransactionItemDetailBinding implements ViewBinding {
  /**
   * The row root that bind received and getRoot returns; the six views are looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTxnType;

  private AppTransactionItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrint, @NonNull RecyclerView rvContents, @NonNull TextView tvError,
      @NonNull TextView tvStatus, @NonNull TextView tvTotal, @NonNull TextView tvTxnType) {
    this.rootView = rootView;
    this.ivPrint = ivPrint;
    this.rvContents = rvContents;
    this.tvError = tvError;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTxnType = tvTxnType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTransactionItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTransactionItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row root, not the parent, reaches bind; attaching is
    // done by addView only when asked.
    View root = inflater.inflate(R.layout.app_transaction_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTransactionItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first; each later lookup runs only if every earlier one found its view.
      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_txn_type;
      TextView tvTxnType = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnType == null) {
        break missingId;
      }

      // Built only when all six views exist; the root must be a LinearLayout for the cast.
      return new AppTransactionItemDetailBinding((LinearLayout) rootView, ivPrint, rvContents,
          tvError, tvStatus, tvTotal, tvTxnType);
    }
    // Example: if tv_total is missing, the first four lookups succeed, id holds R.id.tv_total, and
    // tv_txn_type is never looked up; the message names tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
