/*
 * Binds the cashback amount screen to its LinearLayout root and its views: purchase and cashback
 * cards with their amounts, a keyboard, a toolbar, and an optional back icon and base-amount
 * label. The inflate overloads inflate the layout, attach it if requested, and call bind. bind
 * looks up every view in declaration order. It stops at the first missing required one and reports
 * its resource name, while the two optional views are stored even when absent.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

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

import com.google.android.material.card.MaterialCardView;
import com.selveto.hapay.uikit.widget.PrimaryToolbar;
import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

/**
 * 布局 core_fragment_amount_cashback.xml 封装类
 */
public final class CoreFragmentAmountCashbackBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * This is required by bind, as is cvPurchase; an absent card aborts binding.
   */
  @NonNull public final MaterialCardView cvCashback;

  @NonNull public final MaterialCardView cvPurchase;

  /**
   * This is nullable because bind performs the lookup but never breaks on a null result.
   */
  @Nullable public final ImageView ivBack;

  @NonNull public final NumberKeyboard keyboardNumber;

  @NonNull public final PrimaryToolbar toolbar;

  /**
   * This is also optional; callers must null-check it before setting text.
   */
  @Nullable public final TextView tvBaseAmount;

  @NonNull public final TextView tvCashbackAmount;

  @NonNull public final TextView tvPurchaseAmount;

  private CoreFragmentAmountCashbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvCashback, @NonNull MaterialCardView cvPurchase,
      @Nullable ImageView ivBack, @NonNull NumberKeyboard keyboardNumber,
      @NonNull PrimaryToolbar toolbar, @Nullable TextView tvBaseAmount,
      @NonNull TextView tvCashbackAmount, @NonNull TextView tvPurchaseAmount) {
    this.rootView = rootView;
    this.cvCashback = cvCashback;
    this.cvPurchase = cvPurchase;
    this.ivBack = ivBack;
    this.keyboardNumber = keyboardNumber;
    this.toolbar = toolbar;
    this.tvBaseAmount = tvBaseAmount;
    this.tvCashbackAmount = tvCashbackAmount;
    this.tvPurchaseAmount = tvPurchaseAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentAmountCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentAmountCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_amount_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentAmountCashbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // There are seven required lookups and two optional ones. The check order follows the lookups,
    // so with both cards missing only cv_cashback is reported.
    missingId: {
      id = R.id.cv_cashback;
      MaterialCardView cvCashback = ViewBindings.findChildViewById(rootView, id);
      if (cvCashback == null) {
        break missingId;
      }

      id = R.id.cv_purchase;
      MaterialCardView cvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cvPurchase == null) {
        break missingId;
      }

      // The optional lookup still overwrites id. That is harmless, because the next break can only
      // occur after id is reset to keyboard_number.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keyboard_number;
      NumberKeyboard keyboardNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // There is no null check here, so a missing base-amount view still lets binding continue to
      // the two amount text views.
      id = R.id.tv_base_amount;
      TextView tvBaseAmount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_cashback_amount;
      TextView tvCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackAmount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_amount;
      TextView tvPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmount == null) {
        break missingId;
      }

      return new CoreFragmentAmountCashbackBinding((LinearLayout) rootView, cvCashback, cvPurchase,
          ivBack, keyboardNumber, toolbar, tvBaseAmount, tvCashbackAmount, tvPurchaseAmount);
    }
    // id is the last ID assigned before the break. For example, if only tv_purchase_amount is
    // absent, the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
