/*
 * Inflates or wraps the app_dialog_select_charg_method layout and keeps typed references to
 * eighteen child views under a LinearLayout root. bind resolves them by id in declaration order.
 * Fourteen of them are required and stop construction with a NullPointerException naming the first
 * missing id. ivClose, tvNote, viewBottom and viewTop are looked up without a check and may be
 * null. Callers can rely on the @NonNull fields but must null-check those four before use.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class AppDialogSelectChargMethodBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to LinearLayout only after all required lookups pass, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbServiceFee;

  @NonNull
  public final MaterialCardView cvAmountDetails;

  /**
   * May be null: bind stores whatever the iv_close lookup returned, so callers must check it
   * before setting listeners or visibility.
   */
  @Nullable
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final RelativeLayout rlTax;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvMethods;

  /**
   * Nullable even though the neighbouring llNote is required; bind accepts a layout that has
   * ll_note but no tv_note.
   */
  @Nullable
  public final TextView tvNote;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceFeeTitle;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  /**
   * These two plain views come from unchecked lookups and are null whenever view_bottom or
   * view_top is not found under the root.
   */
  @Nullable
  public final View viewBottom;

  @Nullable
  public final View viewTop;

  private AppDialogSelectChargMethodBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbServiceFee, @NonNull MaterialCardView cvAmountDetails,
      @Nullable ImageView ivClose, @NonNull ImageView ivDot, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llServiceFee, @NonNull RelativeLayout rlTax,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvMethods, @Nullable TextView tvNote,
      @NonNull TextView tvServiceFee, @NonNull TextView tvServiceFeeTitle,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTax, @NonNull TextView tvTip,
      @NonNull TextView tvTotal, @Nullable View viewBottom, @Nullable View viewTop) {
    this.rootView = rootView;
    this.cbServiceFee = cbServiceFee;
    this.cvAmountDetails = cvAmountDetails;
    this.ivClose = ivClose;
    this.ivDot = ivDot;
    this.llNote = llNote;
    this.llServiceFee = llServiceFee;
    this.rlTax = rlTax;
    this.rlTip = rlTip;
    this.rvMethods = rvMethods;
    this.tvNote = tvNote;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeTitle = tvServiceFeeTitle;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogSelectChargMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogSelectChargMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. With attachToParent
    // true the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_select_charg_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogSelectChargMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere inside jumps to the error path below with id still set to the lookup
    // that failed, because each id is assigned just before its own lookup.
    missingId: {
      id = R.id.cb_service_fee;
      MaterialCheckBox cbServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (cbServiceFee == null) {
        break missingId;
      }

      id = R.id.cv_amount_details;
      MaterialCardView cvAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountDetails == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.iv_close;
      // No check follows, so id is simply overwritten by the next assignment. A missing iv_close
      // can therefore never be the id named in the exception.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_dot;
      // Example of the order: if cb_service_fee and cv_amount_details resolve but iv_dot does not,
      // the break leaves id as R.id.iv_dot and the later lookups never run.
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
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

      id = R.id.rv_methods;
      RecyclerView rvMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvMethods == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.tv_note;
      // tvNote goes to the constructor unchecked. A later failure, such as a missing
      // tv_service_fee, reports that id and not tv_note.
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_service_fee_title;
      TextView tvServiceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeTitle == null) {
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

      // Optional views: may be absent in some layout variants
      id = R.id.view_bottom;
      // The last two lookups are unchecked, so once tv_total is found the block always reaches the
      // constructor.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);

      return new AppDialogSelectChargMethodBinding((LinearLayout) rootView, cbServiceFee,
          cvAmountDetails, ivClose, ivDot, llNote, llServiceFee, rlTax, rlTip, rvMethods, tvNote,
          tvServiceFee, tvServiceFeeTitle, tvSubtotal, tvTax, tvTip, tvTotal, viewBottom, viewTop);
    }
    // The numeric id is turned into its resource name for the message. If the resources do not
    // know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
