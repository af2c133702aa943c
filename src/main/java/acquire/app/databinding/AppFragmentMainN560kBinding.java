/*
 * Binds the app_fragment_main_n560k layout, whose root must be a LinearLayout, to nine typed
 * fields, including a ChargeKeyboard from the app's charge widgets and the TextViews tvAmount,
 * tvTaxCount and tvTaxDesc. bind requires all nine ids, checks them in a fixed order starting with
 * btn_charge, and throws naming the first absent one, so a returned binding never holds a null
 * field. Both inflate overloads create the layout root and hand it to bind.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.fragment.main.charge.widgets.ChargeKeyboard;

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

import com.google.android.material.button.MaterialButton;

public final class AppFragmentMainN560kBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCharge;

  @NonNull
  public final ImageView ivBannerLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ChargeKeyboard keyboard;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTaxCount;

  @NonNull
  public final TextView tvTaxDesc;

  private AppFragmentMainN560kBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCharge, @NonNull ImageView ivBannerLogo,
      @NonNull ImageView ivMore, @NonNull ImageView ivOrder, @NonNull ChargeKeyboard keyboard,
      @NonNull LinearLayout llTax, @NonNull TextView tvAmount, @NonNull TextView tvTaxCount,
      @NonNull TextView tvTaxDesc) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.ivBannerLogo = ivBannerLogo;
    this.ivMore = ivMore;
    this.ivOrder = ivOrder;
    this.keyboard = keyboard;
    this.llTax = llTax;
    this.tvAmount = tvAmount;
    this.tvTaxCount = tvTaxCount;
    this.tvTaxDesc = tvTaxDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMainN560kBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMainN560kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params for parent, yet
    // leaves it detached until the addView below.
    View root = inflater.inflate(R.layout.app_fragment_main_n560k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMainN560kBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_charge;
      // findChildViewById returns null when rootView is not a ViewGroup, so binding a lone view
      // fails at this first check, with btn_charge named in the message.
      MaterialButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.iv_banner_logo;
      ImageView ivBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The lookup's generic result is cast to ChargeKeyboard on assignment, so a view with id
      // keyboard of another class throws ClassCastException here instead of the missing-view
      // exception.
      ChargeKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_count;
      TextView tvTaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCount == null) {
        break missingId;
      }

      id = R.id.tv_tax_desc;
      TextView tvTaxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxDesc == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the LinearLayout cast is the last step that
      // can throw.
      return new AppFragmentMainN560kBinding((LinearLayout) rootView, btnCharge, ivBannerLogo,
          ivMore, ivOrder, keyboard, llTax, tvAmount, tvTaxCount, tvTaxDesc);
    }
    // No binding object exists when this throws, but if attachToParent was true, inflate has
    // already added the root to parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
