/*
 * Holds typed references to the views of the core_item_dcc layout, whose LinearLayout root
 * contains an icon, a currency row, a divider, a rate/fee block and four text views. Both inflate
 * overloads end in bind, which looks up each required child by id. bind either returns a fully
 * populated instance or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so a binding always points at the same view tree it was
 * built from.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

public final class CoreItemDccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is the same object as the root view. bind takes it from the root cast, not from an id
   * lookup, so anything done to it also affects the view returned by getRoot().
   */
  @NonNull
  public final LinearLayout llDccCurrency;

  @NonNull
  public final MaterialDivider mdLine;

  @NonNull
  public final RelativeLayout rlRateFee;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  private CoreItemDccBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDccCurrency, @NonNull MaterialDivider mdLine,
      @NonNull RelativeLayout rlRateFee, @NonNull TextView tvAmount, @NonNull TextView tvFee,
      @NonNull TextView tvName, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llDccCurrency = llDccCurrency;
    this.mdLine = mdLine;
    this.rlRateFee = rlRateFee;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemDccBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root then gets no layout params from a
    // container, and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemDccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit the parent's
    // type. Attachment is always done by the addView below, so attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.core_item_dcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemDccBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Lookups run in a fixed order, so if several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llDccCurrency = (LinearLayout) rootView;

      id = R.id.md_line;
      MaterialDivider mdLine = ViewBindings.findChildViewById(rootView, id);
      if (mdLine == null) {
        break missingId;
      }

      id = R.id.rl_rate_fee;
      RelativeLayout rlRateFee = ViewBindings.findChildViewById(rootView, id);
      if (rlRateFee == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new CoreItemDccBinding((LinearLayout) rootView, ivIcon, llDccCurrency, mdLine,
          rlRateFee, tvAmount, tvFee, tvName, tvRate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing divider yields a message ending in id/md_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
