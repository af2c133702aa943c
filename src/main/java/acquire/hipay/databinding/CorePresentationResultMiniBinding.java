/*
 * Binds the core_presentation_result_mini layout. Its RelativeLayout root holds a result image, a
 * LinearLayout at ll_simple_result, a RecyclerView at rv_receipts_buttons, and two text views. The
 * inflate overloads build the tree and pass it to bind, which also accepts a view inflated
 * elsewhere. bind resolves the five ids in a fixed order and throws NullPointerException naming
 * the first absent one. The fields are final and set once, so the binding stays tied to the tree
 * it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CorePresentationResultMiniBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResult;

  /**
   * Container found by its own id, so it can be reached as a block apart from the views listed
   * beside it.
   */
  @NonNull
  public final LinearLayout llSimpleResult;

  /**
   * RecyclerView found by id only; this class sets no adapter or layout manager on it, so the
   * caller must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView rvReceiptsButtons;

  @NonNull
  public final TextView tvDetailPrompt;

  @NonNull
  public final TextView tvResult;

  private CorePresentationResultMiniBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResult, @NonNull LinearLayout llSimpleResult,
      @NonNull RecyclerView rvReceiptsButtons, @NonNull TextView tvDetailPrompt,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.llSimpleResult = llSimpleResult;
    this.rvReceiptsButtons = rvReceiptsButtons;
    this.tvDetailPrompt = tvDetailPrompt;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationResultMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationResultMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the binding wraps the root, not the parent. Attachment is done by
    // addView and needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.core_presentation_result_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationResultMiniBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_simple_result;
      LinearLayout llSimpleResult = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleResult == null) {
        break missingId;
      }

      id = R.id.rv_receipts_buttons;
      RecyclerView rvReceiptsButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptsButtons == null) {
        break missingId;
      }

      id = R.id.tv_detail_prompt;
      TextView tvDetailPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPrompt == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new CorePresentationResultMiniBinding((RelativeLayout) rootView, ivResult,
          llSimpleResult, rvReceiptsButtons, tvDetailPrompt, tvResult);
    }
    // id holds the last id tried, so if ll_simple_result and tv_result are both absent, the
    // message names ll_simple_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
