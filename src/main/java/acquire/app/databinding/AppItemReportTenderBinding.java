/*
 * Binds the app_item_report_tender layout, a LinearLayout root with five TextViews: tv_net,
 * tv_refunds, tv_sales, tv_tender and tv_transactions. inflate creates the view and hands it to
 * bind, which resolves the five labels in that order and throws at the first one not found; only
 * when all five exist is an instance built.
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

public final class AppItemReportTenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvRefunds;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTender;

  @NonNull
  public final TextView tvTransactions;

  /**
   * Takes the five labels in the same order bind finds them, so argument positions match the
   * lookup sequence.
   */
  private AppItemReportTenderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNet,
      @NonNull TextView tvRefunds, @NonNull TextView tvSales, @NonNull TextView tvTender,
      @NonNull TextView tvTransactions) {
    this.rootView = rootView;
    this.tvNet = tvNet;
    this.tvRefunds = tvRefunds;
    this.tvSales = tvSales;
    this.tvTender = tvTender;
    this.tvTransactions = tvTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemReportTenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemReportTenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching with addView below keeps the parent's layout params while
    // honoring the caller's flag; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_item_report_tender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemReportTenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and each sets id first; if only tv_sales is absent, tv_net
      // and tv_refunds succeed, the break leaves id at R.id.tv_sales, and tv_tender and
      // tv_transactions are never searched.
      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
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

      id = R.id.tv_tender;
      TextView tvTender = ViewBindings.findChildViewById(rootView, id);
      if (tvTender == null) {
        break missingId;
      }

      id = R.id.tv_transactions;
      TextView tvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactions == null) {
        break missingId;
      }

      return new AppItemReportTenderBinding((LinearLayout) rootView, tvNet, tvRefunds, tvSales,
          tvTender, tvTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
