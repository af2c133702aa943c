/*
 * Binds the hipay_fragment_result layout, rooted in a LinearLayout, to a MaterialButton, an
 * ImageView, a LinearLayout, a RecyclerView and two TextViews. The inflate overloads create the
 * tree and delegate to bind. bind looks up all six children by id. It returns a fully populated
 * instance only when each is present, and otherwise throws naming the first one that is absent.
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

public final class HipayFragmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llReceipts;

  @NonNull
  public final RecyclerView rvReceiptsButtons;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvResult;

  /**
   * tvAmount and tvResult are adjacent TextView parameters, so swapping them in bind's call would
   * compile and show text in the wrong view.
   */
  private HipayFragmentResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView ivResult,
      @NonNull LinearLayout llReceipts, @NonNull RecyclerView rvReceiptsButtons,
      @NonNull TextView tvAmount, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivResult = ivResult;
    this.llReceipts = llReceipts;
    this.rvReceiptsButtons = rvReceiptsButtons;
    this.tvAmount = tvAmount;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HipayFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HipayFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params
    // without adding it; this method attaches it itself, and only when attachToParent is true with
    // a non-null parent.
    View root = inflater.inflate(R.layout.hipay_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HipayFragmentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is btn_done, iv_result, ll_receipts, rv_receipts_buttons, tv_amount, tv_result;
    // the first null stops the search and fixes which id is reported.
    missingId: {
      // btn_done is also looked up by CorePresentationSignatureBinding; because the search is
      // limited to this rootView, each binding gets the button from its own layout.
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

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
      // A view with this id that is not a RecyclerView makes the assignment throw
      // ClassCastException instead of breaking out.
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

      // Casting to LinearLayout assumes the layout root type; a different root throws here after
      // all lookups succeed.
      return new HipayFragmentResultBinding((LinearLayout) rootView, btnDone, ivResult, llReceipts,
          rvReceiptsButtons, tvAmount, tvResult);
    }
    // Only the break path reaches this line; it reports the one id that failed, with no list of
    // any others missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
