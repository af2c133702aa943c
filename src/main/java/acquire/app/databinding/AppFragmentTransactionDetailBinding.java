/*
 * Holds typed references to the transaction detail screen's RecyclerView and PrimaryToolbar under
 * a LinearLayout root. inflate builds the view tree from its layout resource and hands it to bind.
 * bind checks for the two children in order, rv_transactions then toolbar, and throws a
 * NullPointerException with the resource name of the first one that is absent.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final PrimaryToolbar toolbar;

  /**
   * Private, so callers get instances only through inflate or bind, where both child references
   * have already been checked for null.
   */
  private AppFragmentTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTransactions, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so layout params can be derived; attaching is done by hand below so
    // that the flag decides it.
    View root = inflater.inflate(R.layout.app_fragment_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTransactionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new AppFragmentTransactionDetailBinding((LinearLayout) rootView, rvTransactions,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
