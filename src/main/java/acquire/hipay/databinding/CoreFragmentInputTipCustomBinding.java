/*
 * Binds the core_fragment_input_tip_custom layout: a LinearLayout root plus ivBack, a
 * NumberKeyboard and three TextViews, all required. inflate creates the tree and passes its root
 * to bind. bind resolves the five ids in order and either returns the holder with every field set
 * or throws for the first absent child.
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

import com.selveto.hapay.uikit.widget.keyboard.NumberKeyboard;

public final class CoreFragmentInputTipCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NumberKeyboard keyboard;

  @NonNull
  public final TextView tvTipAmount;

  @NonNull
  public final TextView tvTipCurrency;

  @NonNull
  public final TextView tvTotalAmount;

  private CoreFragmentInputTipCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull NumberKeyboard keyboard, @NonNull TextView tvTipAmount,
      @NonNull TextView tvTipCurrency, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.keyboard = keyboard;
    this.tvTipAmount = tvTipAmount;
    this.tvTipCurrency = tvTipCurrency;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and has no layout params from a
   * container.
   */
  @NonNull
  public static CoreFragmentInputTipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does that afterwards, so bind receives the new root
   * instead of the parent. parent must not be null when attachToParent is true.
   */
  @NonNull
  public static CoreFragmentInputTipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_input_tip_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentInputTipCustomBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyboard;
      NumberKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.tv_tip_amount;
      TextView tvTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip_currency;
      TextView tvTipCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new CoreFragmentInputTipCustomBinding((LinearLayout) rootView, ivBack, keyboard,
          tvTipAmount, tvTipCurrency, tvTotalAmount);
    }
    // id names the failing lookup. For example, with tv_tip_amount found and tv_tip_currency
    // missing, the message carries the resource name of tv_tip_currency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
