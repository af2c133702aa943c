/*
 * Holds typed references to the views of the transaction filter dialog layout, so callers reach
 * them as fields instead of repeating id lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind resolves every id once and stops at the first absent view, so once an instance
 * exists all thirteen view fields are non-null and getRoot returns the LinearLayout the lookups
 * started from.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selveto.hapay.uikit.dialog.date.DateSpinner;

public final class AppDialogTransactionFilterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final DateSpinner endSpinner;

  @NonNull
  public final FrameLayout flSpinnerContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDateDelete;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlDateFrom;

  @NonNull
  public final RelativeLayout rlDateTo;

  @NonNull
  public final RecyclerView rvCheckGroup;

  @NonNull
  public final DateSpinner startSpinner;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateTo;

  /**
   * Private so instances come only from bind, which passes in only views it has already checked
   * for null.
   */
  private AppDialogTransactionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnReset,
      @NonNull DateSpinner endSpinner, @NonNull FrameLayout flSpinnerContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivDateDelete,
      @NonNull NestedScrollView nestedScroll, @NonNull RelativeLayout rlDateFrom,
      @NonNull RelativeLayout rlDateTo, @NonNull RecyclerView rvCheckGroup,
      @NonNull DateSpinner startSpinner, @NonNull TextView tvDateFrom,
      @NonNull TextView tvDateTo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.endSpinner = endSpinner;
    this.flSpinnerContainer = flSpinnerContainer;
    this.ivClose = ivClose;
    this.ivDateDelete = ivDateDelete;
    this.nestedScroll = nestedScroll;
    this.rlDateFrom = rlDateFrom;
    this.rlDateTo = rlDateTo;
    this.rvCheckGroup = rvCheckGroup;
    this.startSpinner = startSpinner;
    this.tvDateFrom = tvDateFrom;
    this.tvDateTo = tvDateTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no parent to resolve
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // always left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.app_dialog_transaction_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the root is added before bind runs, but
      // bind only searches within the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTransactionFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. For example, if btn_apply is found but btn_reset is not, id equals R.id.btn_reset,
    // and the lookups from endSpinner onward never run.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.endSpinner;
      DateSpinner endSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endSpinner == null) {
        break missingId;
      }

      id = R.id.fl_spinner_container;
      FrameLayout flSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_date_delete;
      ImageView ivDateDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDelete == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rl_date_from;
      RelativeLayout rlDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlDateFrom == null) {
        break missingId;
      }

      id = R.id.rl_date_to;
      RelativeLayout rlDateTo = ViewBindings.findChildViewById(rootView, id);
      if (rlDateTo == null) {
        break missingId;
      }

      id = R.id.rv_check_group;
      RecyclerView rvCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckGroup == null) {
        break missingId;
      }

      id = R.id.startSpinner;
      DateSpinner startSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startSpinner == null) {
        break missingId;
      }

      id = R.id.tv_date_from;
      TextView tvDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AppDialogTransactionFilterBinding((LinearLayout) rootView, btnApply, btnReset,
          endSpinner, flSpinnerContainer, ivClose, ivDateDelete, nestedScroll, rlDateFrom, rlDateTo,
          rvCheckGroup, startSpinner, tvDateFrom, tvDateTo);
    }
    // getResourceName turns the numeric id into its full resource name, and the message carries
    // that name so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
