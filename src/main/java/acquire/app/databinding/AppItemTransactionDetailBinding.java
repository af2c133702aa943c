/*
 * Binds the app_item_transaction_detail layout, a LinearLayout root with two RecyclerViews and
 * four TextViews, to typed fields. inflate builds the tree and passes it to bind, which resolves
 * all six children in order before constructing the binding, so each field is non-null once bind
 * returns.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is set on it by this
   * class.
   */
  @NonNull
  public final RecyclerView rvButtons;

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

  private AppItemTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvButtons, @NonNull RecyclerView rvContents, @NonNull TextView tvError,
      @NonNull TextView tvStatus, @NonNull TextView tvTotal, @NonNull TextView tvTxnType) {
    this.rootView = rootView;
    this.rvButtons = rvButtons;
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
  public static AppItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the inflated root. Attaching is left to addView, so a
    // null parent cannot be used with attachToParent true.
    View root = inflater.inflate(R.layout.app_item_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTransactionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps out of this block with id kept at that view, so the exception
    // after it names the first missing child. For example, it names rv_contents if rv_buttons was
    // found and rv_contents was not.
    missingId: {
      id = R.id.rv_buttons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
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

      // Reached only after every lookup succeeded. The LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new AppItemTransactionDetailBinding((LinearLayout) rootView, rvButtons, rvContents,
          tvError, tvStatus, tvTotal, tvTxnType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
