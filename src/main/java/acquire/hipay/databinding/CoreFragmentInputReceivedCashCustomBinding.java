/*
 * Binds the core_fragment_input_received_cash_custom layout, a LinearLayout root with five
 * required children. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches, and calls bind. bind resolves every child by id and either returns a fully
 * populated holder or throws, naming the first child it could not find.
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

public final class CoreFragmentInputReceivedCashCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NumberKeyboard keyboard;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvReceivedAmount;

  private CoreFragmentInputReceivedCashCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull NumberKeyboard keyboard, @NonNull TextView tvChange,
      @NonNull TextView tvDue, @NonNull TextView tvReceivedAmount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.keyboard = keyboard;
    this.tvChange = tvChange;
    this.tvDue = tvDue;
    this.tvReceivedAmount = tvReceivedAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentInputReceivedCashCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied through addView rather than through the inflater, because attaching
   * inside inflate would return the parent instead of the new root. A null parent is not allowed
   * when attachToParent is true.
   */
  @NonNull
  public static CoreFragmentInputReceivedCashCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_input_received_cash_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup here is required, so a returned binding has all five fields non-null. The checks
   * run in the order iv_back, keyboard, tv_change, tv_due, tv_received_amount, and only the first
   * gap is reported.
   */
  @NonNull
  public static CoreFragmentInputReceivedCashCustomBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_due;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tv_received_amount;
      TextView tvReceivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      return new CoreFragmentInputReceivedCashCustomBinding((LinearLayout) rootView, ivBack,
          keyboard, tvChange, tvDue, tvReceivedAmount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, if tv_due is absent, the entry in the message is tv_due.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
