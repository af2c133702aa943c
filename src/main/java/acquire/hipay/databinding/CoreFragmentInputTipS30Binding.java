/*
 * Binds the core_fragment_input_tip_s30 layout, keeping its back image, a RecyclerView and three
 * TextViews as final fields. Creation goes through inflate and then bind, which resolves each of
 * the five ids, all required, and throws naming the first one not found. Otherwise bind wraps the
 * LinearLayout root in an immutable holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreFragmentInputTipS30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPercent;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private CoreFragmentInputTipS30Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPercent, @NonNull TextView tvCustom, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPercent = rvPercent;
    this.tvCustom = tvCustom;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentInputTipS30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView, so the binding wraps the inflated root rather
   * than the parent. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CoreFragmentInputTipS30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_input_tip_s30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentInputTipS30Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_percent;
      RecyclerView rvPercent = ViewBindings.findChildViewById(rootView, id);
      if (rvPercent == null) {
        break missingId;
      }

      // This id keeps its mixed-case entry name tv_Custom, unlike the other ids. Resource names
      // are case-sensitive, so it must match the layout exactly.
      id = R.id.tv_Custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoreFragmentInputTipS30Binding((LinearLayout) rootView, ivBack, rvPercent, tvCustom,
          tvSkip, tvTitle);
    }
    // Reached only through a break, with id set to the failed lookup. For example, a missing
    // tv_skip yields a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
