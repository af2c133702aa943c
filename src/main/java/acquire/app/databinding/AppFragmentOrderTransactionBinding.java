/*
 * Binds the layout app_fragment_order_transaction to an object holding thirteen typed child views,
 * two of them buttons and one a RecyclerView, under a LinearLayout root. Control always runs the
 * same way: an inflate overload builds the tree, then bind looks up each required ID and only then
 * calls the private constructor. bind also accepts a tree inflated elsewhere, as long as its root
 * is a LinearLayout holding every listed ID. Nothing here is mutable after construction, so one
 * binding serves one view tree for its whole life.
 */
package acquire.app.databinding;

import acquire.app.R;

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

public final class AppFragmentOrderTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOption1;

  @NonNull
  public final MaterialButton btnOption2;

  @NonNull
  public final ImageView ivTransactionCard;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llTransactionCard;

  @NonNull
  public final LinearLayout llTransactionHeader;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionCard;

  @NonNull
  public final TextView tvTransactionCardNo;

  @NonNull
  public final TextView tvTransactionOrder;

  @NonNull
  public final TextView tvTransactionOrderNo;

  /**
   * Only bind calls this, after checking each view for null. Many parameters share a type, such as
   * the six TextViews, so swapping two in the call would still compile yet point fields at the
   * wrong views.
   */
  private AppFragmentOrderTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOption1, @NonNull MaterialButton btnOption2,
      @NonNull ImageView ivTransactionCard, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llTransactionCard,
      @NonNull LinearLayout llTransactionHeader, @NonNull RecyclerView rvTransactions,
      @NonNull TextView tvTitle, @NonNull TextView tvTransactionCard,
      @NonNull TextView tvTransactionCardNo, @NonNull TextView tvTransactionOrder,
      @NonNull TextView tvTransactionOrderNo) {
    this.rootView = rootView;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.ivTransactionCard = ivTransactionCard;
    this.llMore = llMore;
    this.llOptions = llOptions;
    this.llTransactionCard = llTransactionCard;
    this.llTransactionHeader = llTransactionHeader;
    this.rvTransactions = rvTransactions;
    this.tvTitle = tvTitle;
    this.tvTransactionCard = tvTransactionCard;
    this.tvTransactionCardNo = tvTransactionCardNo;
    this.tvTransactionOrder = tvTransactionOrder;
    this.tvTransactionOrderNo = tvTransactionOrderNo;
  }

  /**
   * Hands back the very LinearLayout passed to bind, so this is the view a fragment returns or a
   * caller adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentOrderTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root keeps default layout params until some container
    // adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentOrderTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching through the inflater would make it return
    // parent rather than the layout root that bind expects. The manual addView below does the
    // attaching instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_order_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentOrderTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break from this labeled block leaves it
    // naming the view that was not found. Lookups run top to bottom and stop at the first null; if
    // both btn_option1 and tv_title are absent, only btn_option1 is reported.
    missingId: {
      // Each call searches inside rootView by ID and returns null rather than throwing when
      // nothing matches, which is why each result is tested before use.
      id = R.id.btn_option1;
      MaterialButton btnOption1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption1 == null) {
        break missingId;
      }

      id = R.id.btn_option2;
      MaterialButton btnOption2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOption2 == null) {
        break missingId;
      }

      id = R.id.iv_transaction_card;
      ImageView ivTransactionCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionCard == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_transaction_card;
      LinearLayout llTransactionCard = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionCard == null) {
        break missingId;
      }

      id = R.id.ll_transaction_header;
      LinearLayout llTransactionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHeader == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_card;
      TextView tvTransactionCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCard == null) {
        break missingId;
      }

      id = R.id.tv_transaction_card_no;
      TextView tvTransactionCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCardNo == null) {
        break missingId;
      }

      id = R.id.tv_transaction_order;
      TextView tvTransactionOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionOrder == null) {
        break missingId;
      }

      id = R.id.tv_transaction_order_no;
      TextView tvTransactionOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionOrderNo == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass; the cast fails with ClassCastException if bind
      // is given a root that is not a LinearLayout.
      return new AppFragmentOrderTransactionBinding((LinearLayout) rootView, btnOption1, btnOption2,
          ivTransactionCard, llMore, llOptions, llTransactionCard, llTransactionHeader,
          rvTransactions, tvTitle, tvTransactionCard, tvTransactionCardNo, tvTransactionOrder,
          tvTransactionOrderNo);
    }
    // Only a break reaches here. The numeric ID is turned into its package:type/entry resource
    // name so the NullPointerException message names the missing view, for instance ending in
    // id/rv_transactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
