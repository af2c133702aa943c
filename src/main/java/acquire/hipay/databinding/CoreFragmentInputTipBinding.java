/*
 * Binds the core_fragment_input_tip layout and exposes its six required children as final fields,
 * two of them FrameLayouts and one a RecyclerView. Inflation goes through the inflate overloads
 * into bind, which checks each id in turn. bind throws a NullPointerException for the first
 * missing child, so a returned instance never has a null field.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreFragmentInputTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llCustom;

  @NonNull
  public final FrameLayout llSkip;

  @NonNull
  public final RecyclerView rvPercent;

  @NonNull
  public final TextView tvBaseAmount;

  @NonNull
  public final TextView tvBaseDesc;

  private CoreFragmentInputTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout llCustom, @NonNull FrameLayout llSkip,
      @NonNull RecyclerView rvPercent, @NonNull TextView tvBaseAmount,
      @NonNull TextView tvBaseDesc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCustom = llCustom;
    this.llSkip = llSkip;
    this.rvPercent = rvPercent;
    this.tvBaseAmount = tvBaseAmount;
    this.tvBaseDesc = tvBaseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static CoreFragmentInputTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, then calls addView itself, so bind always receives the
   * inflated root rather than the parent. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static CoreFragmentInputTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_input_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets every failed check jump to a single error path. The cast below requires
   * the root view to be a LinearLayout.
   */
  @NonNull
  public static CoreFragmentInputTipBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      FrameLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      FrameLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.rv_percent;
      RecyclerView rvPercent = ViewBindings.findChildViewById(rootView, id);
      if (rvPercent == null) {
        break missingId;
      }

      id = R.id.tv_base_amount;
      TextView tvBaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAmount == null) {
        break missingId;
      }

      id = R.id.tv_base_desc;
      TextView tvBaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseDesc == null) {
        break missingId;
      }

      return new CoreFragmentInputTipBinding((LinearLayout) rootView, ivBack, llCustom, llSkip,
          rvPercent, tvBaseAmount, tvBaseDesc);
    }
    // For a layout with ll_custom but no ll_skip, the break at that check leaves id as
    // R.id.ll_skip, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
