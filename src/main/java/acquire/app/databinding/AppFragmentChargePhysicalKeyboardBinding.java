/*
 * Gives typed references to the views of the app_fragment_charge_physical_keyboard layout so
 * callers need not look each one up. The inflate methods build the view tree from that layout and
 * hand its root to bind. bind searches the tree once per id and stores each view it finds in a
 * final field. Ten of these views must exist or bind throws, while six may be absent and stay
 * null, so callers must null-check those before use. The root view must be a LinearLayout.
 */
package acquire.app.databinding;

import acquire.app.R;
import acquire.app.fragment.main.charge.widgets.ChargeKeyboard;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * and never changes afterwards.
 */
public final class AppFragmentChargePhysicalKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated tree has no view with this id; bind does not fail in that case, so
   * check before setting listeners or text.
   */
  @Nullable
  public final MaterialButton btnCharge;

  @NonNull
  public final MaterialCardView cardAmount;

  @Nullable
  public final MaterialCardView cvCart;

  @NonNull
  public final ImageView ivPlus;

  /**
   * The app's own keyboard widget; if the view with this id is of another class, the generic
   * lookup fails with a ClassCastException at assignment inside bind.
   */
  @NonNull
  public final ChargeKeyboard keyboard;

  @Nullable
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final RelativeLayout rlProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAmount;

  @Nullable
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvTaxCount;

  @NonNull
  public final TextView tvTaxDesc;

  @Nullable
  public final View vAmtLeft;

  @Nullable
  public final View vAmtRight;

  /**
   * Receives views that bind has already checked, so the parameters marked NonNull are non-null
   * here, while the Nullable ones may arrive as null.
   */
  private AppFragmentChargePhysicalKeyboardBinding(@NonNull LinearLayout rootView,
      @Nullable MaterialButton btnCharge, @NonNull MaterialCardView cardAmount,
      @Nullable MaterialCardView cvCart, @NonNull ImageView ivPlus, @NonNull ChargeKeyboard keyboard,
      @Nullable LinearLayout llAmount, @NonNull LinearLayout llNothing, @NonNull LinearLayout llTax,
      @NonNull RelativeLayout rlProducts, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvAmount, @Nullable TextView tvCartCount, @NonNull TextView tvTaxCount,
      @NonNull TextView tvTaxDesc, @Nullable View vAmtLeft, @Nullable View vAmtRight) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.cardAmount = cardAmount;
    this.cvCart = cvCart;
    this.ivPlus = ivPlus;
    this.keyboard = keyboard;
    this.llAmount = llAmount;
    this.llNothing = llNothing;
    this.llTax = llTax;
    this.rlProducts = rlProducts;
    this.rvProducts = rvProducts;
    this.tvAmount = tvAmount;
    this.tvCartCount = tvCartCount;
    this.tvTaxCount = tvTaxCount;
    this.tvTaxDesc = tvTaxDesc;
    this.vAmtLeft = vAmtLeft;
    this.vAmtRight = vAmtRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentChargePhysicalKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no container to build LayoutParams
    // from, and the tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentChargePhysicalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent, when given, only supplies layout
    // params for the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.app_fragment_charge_physical_keyboard, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static AppFragmentChargePhysicalKeyboardBinding bind(@NonNull View rootView) {
    // Views that are only present in some layout variants are not checked for null.
    int id;
    // Labeled block: a missing required view breaks out to the code after it with id still holding
    // that view's id; reaching the return means all ten required views were found.
    missingId: {
      id = R.id.btn_charge;
      // Optional view, so there is no null check, and a null result simply becomes a null field.
      MaterialButton btnCharge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.card_amount;
      MaterialCardView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cv_cart;
      MaterialCardView cvCart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ChargeKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_nothing;
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.rl_products;
      RelativeLayout rlProducts = ViewBindings.findChildViewById(rootView, id);
      if (rlProducts == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.v_amt_left;
      View vAmtLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_amt_right;
      View vAmtRight = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new AppFragmentChargePhysicalKeyboardBinding((LinearLayout) rootView, btnCharge,
          cardAmount, cvCart, ivPlus, keyboard, llAmount, llNothing, llTax, rlProducts, rvProducts,
          tvAmount, tvCartCount, tvTaxCount, tvTaxDesc, vAmtLeft, vAmtRight);
    }
    // id holds the first missing required view in lookup order. For example, if both card_amount
    // and iv_plus are absent, the break happens at card_amount, so the message names only that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
