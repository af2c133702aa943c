/*
 * Inflates or wraps the view tree of layout app_fragment_order_summary and holds typed references
 * to twelve views inside it, with the root card reached through getRoot. Both inflate overloads
 * end in bind, so every instance has passed the same lookup of all twelve IDs. Callers that
 * already have an inflated tree can call bind directly. The fields are final, so an instance stays
 * tied to the one tree it was built from.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AppFragmentOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llAmountDetail;

  @NonNull
  public final RelativeLayout rlCashback;

  @NonNull
  public final RelativeLayout rlServiceCharge;

  @NonNull
  public final RelativeLayout rlTax;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which has already rejected every null. Arguments
   * are positional and several share a type, so their order must match the call in bind.
   */
  private AppFragmentOrderSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llAmountDetail, @NonNull RelativeLayout rlCashback,
      @NonNull RelativeLayout rlServiceCharge, @NonNull RelativeLayout rlTax,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvItems,
      @NonNull TextView tvCashback, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTax, @NonNull TextView tvTip,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llAmountDetail = llAmountDetail;
    this.rlCashback = rlCashback;
    this.rlServiceCharge = rlServiceCharge;
    this.rlTax = rlTax;
    this.rlTip = rlTip;
    this.rvItems = rvItems;
    this.tvCashback = tvCashback;
    this.tvServiceCharge = tvServiceCharge;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same card object bind was given, so changes to it show in the live tree.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach it returns parent instead of the
    // layout root, and bind would then search the wrong view. Attaching is done by hand below, and
    // a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.app_fragment_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still holds the missing view's ID. Checks stop at the first gap, so only
    // that view is reported even if later ones are absent too.
    missingId: {
      id = R.id.ll_amount_detail;
      LinearLayout llAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAmountDetail == null) {
        break missingId;
      }

      id = R.id.rl_cashback;
      RelativeLayout rlCashback = ViewBindings.findChildViewById(rootView, id);
      if (rlCashback == null) {
        break missingId;
      }

      id = R.id.rl_service_charge;
      RelativeLayout rlServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceCharge == null) {
        break missingId;
      }

      id = R.id.rl_tax;
      RelativeLayout rlTax = ViewBindings.findChildViewById(rootView, id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_cashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a MaterialCardView.
      return new AppFragmentOrderSummaryBinding((MaterialCardView) rootView, llAmountDetail,
          rlCashback, rlServiceCharge, rlTax, rlTip, rvItems, tvCashback, tvServiceCharge,
          tvSubtotal, tvTax, tvTip, tvTotal);
    }
    // Reached only by a break. getResourceName gives the ID as package:type/entry, so a missing
    // tv_total yields a message ending in id/tv_total rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
