/*
 * Binds a layout with a LinearLayout root and six text views, one per bound field. Whether a view
 * comes from inflate or is passed in directly, bind validates every child before constructing the
 * binding. The result is an immutable set of non-null view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemReportOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvRefunds;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTransactions;

  private AppItemReportOperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNet,
      @NonNull TextView tvOperator, @NonNull TextView tvRefunds, @NonNull TextView tvSales,
      @NonNull TextView tvTip, @NonNull TextView tvTransactions) {
    this.rootView = rootView;
    this.tvNet = tvNet;
    this.tvOperator = tvOperator;
    this.tvRefunds = tvRefunds;
    this.tvSales = tvSales;
    this.tvTip = tvTip;
    this.tvTransactions = tvTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemReportOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemReportOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; addView then runs only
    // when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_report_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemReportOperatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The six lookups run in the order tv_net, tv_operator, tv_refunds, tv_sales, tv_tip,
    // tv_transactions. Example: if tv_sales and tv_tip are both absent, the break happens at
    // tv_sales, so only that ID appears in the exception.
    missingId: {
      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_refunds;
      TextView tvRefunds = ViewBindings.findChildViewById(rootView, id);
      if (tvRefunds == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_transactions;
      TextView tvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppItemReportOperatorBinding((LinearLayout) rootView, tvNet, tvOperator, tvRefunds,
          tvSales, tvTip, tvTransactions);
    }
    // getResourceName supplies a readable name for the missing ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
