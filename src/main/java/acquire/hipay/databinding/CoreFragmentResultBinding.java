/*
 * Gives typed access to the views of the core_fragment_result layout: a done button, a result
 * image, a receipts container with a RecyclerView, two text views, and a card and a divider that
 * may be absent. Both inflate overloads end in bind. bind looks up eight ids in a fixed order,
 * throws for the first required one that is missing, and passes cv_container and v_divider through
 * even when null. The root must be a LinearLayout because bind casts it before building the
 * object.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

public final class CoreFragmentResultBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Null when cv_container is absent; bind does not check it, so callers must.
   */
  @Nullable
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView ivResult;

  /**
   * A LinearLayout held next to the RecyclerView rvReceiptsButtons; both are required by bind.
   */
  @NonNull
  public final LinearLayout llReceipts;

  @NonNull
  public final RecyclerView rvReceiptsButtons;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvResult;

  /**
   * Null when v_divider is absent; it is the last lookup in bind and is never checked.
   */
  @Nullable
  public final MaterialDivider vDivider;

  /**
   * Private; all arguments except cvContainer and vDivider have passed null checks in bind.
   */
  private CoreFragmentResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @Nullable MaterialCardView cvContainer, @NonNull ImageView ivResult,
      @NonNull LinearLayout llReceipts, @NonNull RecyclerView rvReceiptsButtons,
      @NonNull TextView tvAmount, @NonNull TextView tvResult, @Nullable MaterialDivider vDivider) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cvContainer = cvContainer;
    this.ivResult = ivResult;
    this.llReceipts = llReceipts;
    this.rvReceiptsButtons = rvReceiptsButtons;
    this.tvAmount = tvAmount;
    this.tvResult = tvResult;
    this.vDivider = vDivider;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; with attachToParent true
    // and a null parent, addView fails.
    View root = inflater.inflate(R.layout.core_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the first missing required
    // view; for example, with btn_done and iv_result present but ll_receipts absent, the exception
    // names ll_receipts and rv_receipts_buttons is never looked up.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_container;
      // No null check follows, so a layout without cv_container still binds.
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_receipts;
      LinearLayout llReceipts = ViewBindings.findChildViewById(rootView, id);
      if (llReceipts == null) {
        break missingId;
      }

      id = R.id.rv_receipts_buttons;
      RecyclerView rvReceiptsButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptsButtons == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Also unchecked; the object is built right after this lookup.
      MaterialDivider vDivider = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException for a root that is not a LinearLayout, after every
      // required child has been found.
      return new CoreFragmentResultBinding((LinearLayout) rootView, btnDone, cvContainer, ivResult,
          llReceipts, rvReceiptsButtons, tvAmount, tvResult, vDivider);
    }
    // Reached only through a break; getResourceName renders the failed id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
